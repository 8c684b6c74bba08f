/*
 * Hashes text with SHA-256 and returns the digest as lower-case hex, the form the password checks
 * compare against.
 */
package com.tornelia.icedroidplus.core.global.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way encryption of passwords.
 */
public class EncryptionUtils {
    /** The SHA-256 digest of the text, as lower-case hex. */
    public static String encrypt(String text) {
        // The 32-byte digest gives 64 characters. %02x pads each byte to two digits and prints a
        // negative byte unsigned, e.g. -1 becomes "ff".
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is rethrown unchecked rather than
            // declared.
            throw new IllegalStateException(e);
        }
    }
}
