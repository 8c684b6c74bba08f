package com.tornelia.icedroidplus.core.global.domain;

/**
 * A hotel web service answer: {"successful": true, "body": ...}. The body is kept as JSON text.
 */
public class ServiceResponse {
    public boolean successful;
    public String body;

    public boolean isSuccessful() {
        return successful;
    }
}
