/*
 * Static date and time helpers that parse text with Joda formatters and print through
 * SimpleDateFormat, mostly in the hotel's time zone. getHotelTimeZone resolves that zone from
 * HotelInformation's time zone id, falling back to the device default, and the other methods call
 * it on each use, so a changed id takes effect at once. Output locale comes from
 * GlobalSettings.getLocale, except where Locale.US is fixed.
 */
package com.tornelia.icedroidplus.core.global.utility;

import com.tornelia.icedroidplus.core.domain.HotelInformation;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Date/time helpers that work in the hotel's time zone.
 */
public class IceCalendarManager  {

    /**
     * Parses with the same pattern in the US locale, then prints in the settings locale, so words
     * such as month names come out translated; e.g. "March 05" with "MMMM dd" prints in the
     * current language.
     */
    public static String reformatDate(String reformat, String format) {
        DateTime formatted = getFormatter(format).parseDateTime(reformat);
        SimpleDateFormat formatter2 = new SimpleDateFormat(format,
                GlobalSettings.getInstance().getLocale());
        formatter2.setTimeZone(IceCalendarManager.getHotelTimeZone());
        return formatter2.format(formatted.toDate());
    }

    public static String reformat(String reformat, SimpleDateFormat formatter2) {
        String format = formatter2.toPattern();
        // The formatter's own pattern drives the parse, while output uses whatever zone and locale
        // the given formatter already has.
        DateTime formatted = getFormatter(format).parseDateTime(reformat);
        return formatter2.format(formatted.toDate());
    }

    public static String formatFullDateTime(DateTime date) {
        // Fixed US locale so the text is the same in every language.
        SimpleDateFormat formatFull = new SimpleDateFormat("MMMM dd, yyyy h:mm:ss:S a z", Locale.US);
        formatFull.setTimeZone(IceCalendarManager.getHotelTimeZone());
        return formatFull.format(date.toDate());
    }

    public static String formatDateTime(DateTime date, String format) {
        SimpleDateFormat formatter2 = new SimpleDateFormat(format, GlobalSettings.getInstance()
                .getLocale());
        formatter2.setTimeZone(IceCalendarManager.getHotelTimeZone());
        return formatter2.format(date.toDate());
    }

    public static String format(DateTime date, SimpleDateFormat formatter) {
        // No zone is applied here; the formatter's own zone decides the output.
        return formatter.format(date.toDate());
    }

    public static SimpleDateFormat createDateFormat(String format) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format,
                GlobalSettings.getInstance().getLocale());
        dateFormatter.setTimeZone(IceCalendarManager.getHotelTimeZone());

        return dateFormatter;
    }

    /**
     * Current time in the hotel time zone, with seconds and millis zeroed out.
     */
    public static DateTime now() {
        // Seconds and millis are cleared so times compare per minute: 14:37:52.318 becomes
        // 14:37:00.000.
        return new DateTime(DateTimeZone.forTimeZone(IceCalendarManager.getHotelTimeZone()))
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
    }

    /**
     * Current time in the given zone with seconds and millis zeroed out, or {@link #now()} if the
     * zone is <code>null</code>.
     */
    public static DateTime nowInZone(TimeZone zone) {
        if (zone != null)
            return new DateTime(DateTimeZone.forTimeZone(zone))
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
        return now();
    }

    public static String formatLocalDateTime(DateTime formatted, String format) {
        SimpleDateFormat formatter2 = new SimpleDateFormat(format, GlobalSettings.getInstance()
                .getLocale());
        formatter2.setTimeZone(IceCalendarManager.getHotelTimeZone());
        return formatter2.format(formatted.toDate());
    }

    public static DateTime utcNow() {
      // Same minute truncation as now(), but in UTC rather than the hotel zone.
      return new DateTime(DateTimeZone.UTC)
              .withSecondOfMinute(0)
              .withMillisOfSecond(0);
    }

    // Joda formatter for the pattern, in the hotel time zone and US locale
    public static DateTimeFormatter getFormatter(String format) {
        return DateTimeFormat.forPattern(format).withZone(
                DateTimeZone.forTimeZone(IceCalendarManager.getHotelTimeZone())).withLocale(Locale.US);
    }

    public static String localizeAmPm(String pAmPm) {
        // Parses the marker with Joda's default locale, then prints it in the settings locale, so
        // "PM" becomes that language's afternoon marker.
        return DateTimeFormat.forPattern("a").withLocale(GlobalSettings.getInstance().getLocale()).
                print(DateTimeFormat.forPattern("a").parseDateTime(pAmPm));
    }

    public static String formatUsLocale(DateTime joda, String format) {
        SimpleDateFormat formatter3 = new SimpleDateFormat(format, Locale.US);
        formatter3.setTimeZone(IceCalendarManager.getHotelTimeZone());
        return formatter3.format(joda.toDate());
    }

    public static DateTimeZone getJodaZone() {
        return DateTimeZone.forTimeZone(IceCalendarManager.getHotelTimeZone());
    }

    public static TimeZone getHotelTimeZone() {
        if (HotelInformation.getInstance().timeZoneId != null) {
            // TimeZone.getTimeZone returns GMT for an id it does not know; setID then labels that
            // GMT zone with the configured id.
            TimeZone zone = TimeZone.getTimeZone(HotelInformation.getInstance().timeZoneId);
            zone.setID(HotelInformation.getInstance().timeZoneId);
            return zone;
        } else
            return TimeZone.getDefault();
    }
}
