/*
 * Tests Money formatting and arithmetic, language selection, and hotel time zone dates, using the
 * settings.json and languages.json assets the app ships. Before each test the settings are
 * reloaded from the context and then from the asset, and the language list is loaded. The selected
 * language is the GUID stored under "language" in IceCache. Changing that GUID changes both money
 * formatting and the current language code.
 */
package com.tornelia.icedroidplus.core.global;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.tornelia.icedroidplus.AppTestSupport;
import com.tornelia.icedroidplus.core.global.domain.Money;
import com.tornelia.icedroidplus.core.global.domain.PropertyLanguage;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceCache;
import com.tornelia.icedroidplus.core.global.utility.IceCalendarManager;
import com.tornelia.icedroidplus.core.global.utility.Utility;

import java.math.BigDecimal;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Money, languages and hotel dates, with the settings, languages and hotel details the app ships. */
@RunWith(RobolectricTestRunner.class)
public class CoreLibraryTest {
    /**
     * The GUID stored under "language" to select the French entry.
     */
    private static final String FRENCH = "2b8d4f10-7c3a-4e6b-8d21-9f0e1a2b3c4d";
    private Context context;

    @Before
    public void loadShippedData() throws Exception {
        context = RuntimeEnvironment.getApplication();
        GlobalSettings settings = GlobalSettings.getInstance().loadFromContext(context);
        settings.loadFromJson(Utility.readAsset(context, "settings.json"));
        PropertyLanguage.getInstance().load(context, Utility.readAsset(context, "languages.json"));
    }

    @Test
    public void moneyFormatsInSettingsCurrencyAndLocale() {
        // Money uses the settings currency: 1234.5 shows grouping and two decimals, "$1,234.50",
        // while a whole 7 shows as "$7".
        assertEquals("$1,234.50", new Money("1234.5").format());
        assertEquals("$7", new Money(7).format());
        // 1.25 × 1.25 = 1.5625, which is rounded to two places, 1.56.
        assertEquals(new BigDecimal("1.56"), new Money("1.25").multiply(new Money("1.25")));
        // 1.005 + 2 = 3.005, and the half rounds up to 3.01, not to the even 3.00.
        assertEquals(new BigDecimal("3.01"), new Money("1.005").add(new Money(new BigDecimal("2"))));

        IceCache.putString(context, "language", FRENCH);
        // In French the grouping separator is a narrow no-break space, a no-break space comes
        // before the currency, and the symbol is "$AU".
        assertEquals("1\u202f234,50\u00a0$AU", new Money("1234.50").format());
    }

    @Test
    public void languagesLoadFromServiceResponse() {
        PropertyLanguage languages = PropertyLanguage.getInstance();
        assertEquals(2, languages.count());
        assertEquals("en-AU", languages.getCurrentCode(context));
        // An unknown GUID falls back to the en-AU entry.
        assertEquals("en-AU", languages.findByGuid("unknown").code);

        IceCache.putString(context, "language", FRENCH);
        assertEquals("fr-FR", languages.getCurrentCode(context));
        assertEquals("Fran\u00e7ais", languages.findByGuid(FRENCH).displayName);

        // An unsuccessful answer keeps the list already loaded
        languages.load(context, "{\"successful\": false}");
        assertEquals(2, languages.count());
    }

    @Test
    public void datesAreInHotelTimeZone() throws Exception {
        // The app's start sets the hotel time zone used by IceCalendarManager.
        AppTestSupport.startApp(new Intent());
        DateTime newYearUtc = new DateTime(2026, 1, 1, 0, 0, DateTimeZone.UTC);
        // Midnight UTC on 1 January is 11:00 in Sydney, which is then on daylight time, UTC+11.
        assertEquals("11:00", IceCalendarManager.formatDateTime(newYearUtc, "HH:mm"));
        assertEquals("Australia/Sydney", IceCalendarManager.now().getZone().getID());
        // now() always shows zero seconds, so it is truncated to the minute.
        assertEquals(0, IceCalendarManager.now().getSecondOfMinute());
        // A date already written in the given pattern is returned unchanged.
        assertEquals("January 01, 2026", IceCalendarManager.reformatDate("January 01, 2026", "MMMM dd, yyyy"));
    }
}
