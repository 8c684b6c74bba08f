/*
 * Start and end of one serving period; Store.getCurrentMenuTime treats the start as inclusive and
 * the end as exclusive.
 */
package com.tornelia.icedroidplus.core.domain;

import org.joda.time.DateTime;

/**
 * When a store's menu is served.
 */
public class StoreMenuTime {
    public DateTime startTime;
    public DateTime endTime;

    public StoreMenuTime(DateTime startTime, DateTime endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
