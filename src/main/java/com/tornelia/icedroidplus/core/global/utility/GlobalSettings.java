/*
 * Keeps app-wide settings in one shared instance. loadFromContext stores the app context, reads
 * the device 12/24-hour setting and restores values cached in IceCache; loadFromJson then copies a
 * JSON configuration into raw string fields and derives typed flags, URLs, counts and timeouts
 * from them, each with its own default, and writes inRoom and icsUrl back to the cache.
 * loadFromJson needs the appContext set by loadFromContext for the tablet check and cache access.
 * The remaining getters read user overrides from the cache, and getLocale falls back to the
 * current language's code.
 */
package com.tornelia.icedroidplus.core.global.utility;

import android.content.Context;
import android.provider.Settings;

import com.tornelia.icedroidplus.core.global.domain.PropertyLanguage;

import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application-wide settings singleton, read from the device, the cache and a JSON configuration.
 */
public class GlobalSettings {
    /**
     * Only set from the device setting; is24Hour lets a cached value override it.
     */
    private boolean time24Hour;
    private static GlobalSettings instance;
    public Context appContext;
    public int maxRetries = 5;
    public boolean playWelcomeVideo;
    public boolean alwaysPlayWelcomeVideo;
    public boolean publicVenue;
    public boolean inRoom;
    public boolean smsFieldEnabled;
    public boolean legacySmsField;
    public boolean guestMessageType;
    public boolean dashboardEnabled;
    public boolean nameAuthentication;
    public boolean codeAuthentication;
    public boolean roomControlsEnabled;
    public boolean printeronEnabled;
    public boolean featureToggleOn;
    public boolean darkOnTimeoutEnabled;
    public boolean brightnessControlOn;
    public boolean radioOn;
    public boolean openMainActivityDirectly;
    public boolean broadcastAppReminder;
    public String icsUrl;
    public String gatewayBaseUrl;
    public String feedsBaseUrl;
    public String deviceName;
    public String userSid;
    public String passcodeValue;
    public String roomControlsServerUrl;
    public String roomControlsRoom;
    public String currency;

    /**
     * Five minutes, 300000 ms, until the configuration supplies a value in seconds.
     */
    public long completeDimTimeoutMs = TimeUnit.MINUTES.toMillis(5);

    public String icsUrlSetting;

    public String messageType;

    public String tabletDeviceName;

    public String completeDimTimeout;

    public String idleDimTimeout;

    public String updateIntervalSeconds;

    public String printeronSearchDistanceKm;

    /**
     * Kilometres; replaced from printeron_search_distance_in_km when that value is numeric.
     */
    public int printeronSearchDistance = 100;

    public String authentication;

    public String dashboard;


    private Locale locale;
    public String feedsUrl;
    public String brightnessControlEnabled;
    public String passcode;
    public String currencyCode;
    public String sid;
    public String phoneDeviceName;
    public String welcomeVideoPlayFrequency;
    public String webServiceRetries;
    public String gatewayUrl;
    public String tabletDeviceNameOverride;
    public String phoneDeviceNameOverride;
    public String featureToggle;
    public String smsField;
    public String radioEnabled;
    public String darkOnTimeout;
    public String venue;
    public String defaultBrightnessLevel;
    public int defaultBrightness = 100;
    public String printeronApiKey;
    public String roomControlsServer;
    /**
     * Five minutes in ms; idle dimming below defaults to 30 seconds.
     */
    public long updateIntervalMs = 300000;
    public long idleDimTimeoutMs =  30000;

    public GlobalSettings() {
    }

    public final GlobalSettings loadFromContext(Context context) {
        appContext = context;
        IceLogger.logDebug("GlobalSettings", "System time: "+Settings.System.getString(context.getContentResolver(),Settings.System.TIME_12_24));
        String use24Hour = Settings.System.getString(context.getContentResolver(),Settings.System.TIME_12_24);
        // When the device has no 12/24 setting, time24Hour keeps its previous value; any value
        // other than "24" means 12-hour.
        if (use24Hour != null) {
            this.time24Hour = use24Hour.equals("24");
        }
        // The current field is the fallback, so a missing cache entry keeps the in-memory value;
        // loadFromJson later recomputes and re-caches inRoom.
        inRoom = IceCache.getBoolean(context, "inRoom", inRoom);
        roomControlsRoom = IceCache.getString(context, "roomControlsRoom", null);
        icsUrl = IceCache.getString(context, "icsUrl", null);
        userSid = IceCache.getString(context, "userSID", null);
        // Returns the static shared instance, which is this object when it was obtained through
        // getInstance.
        return instance;
    }

    public final void setLocaleCode(String localeCode){
        if (!Utility.isNullOrEmpty(localeCode)) {
            // "en-US" splits into Locale("en", "US"); a null or empty code leaves the locale
            // unchanged.
            String[] code = localeCode.split("-");
            locale = new Locale(code[0],code[1]);
        }
    }

    private static boolean isValidCurrency(String currency_code) {
        boolean found = false;

        try {
            // Currency.getInstance throws IllegalArgumentException for codes that are not ISO
            // 4217, which maps to false here.
            Currency currency = Currency.getInstance(currency_code);
            if (currency != null)
                found = true;
        }catch (IllegalArgumentException e) {

        }

        return found;

    }

    public final void loadFromJson(String config) {
        try {
            JSONObject jsonConfig = new JSONObject(config);
            // optString returns an empty string for a missing key, so absent settings become empty
            // rather than null.
            icsUrlSetting       = jsonConfig.optString("ics_url");
            feedsUrl            = jsonConfig.optString("feeds_url");
            brightnessControlEnabled = jsonConfig.optString("brightness_control_enabled");
            defaultBrightnessLevel = jsonConfig.optString("default_brightness_level");
            tabletDeviceName   = jsonConfig.optString("tablet_device_name");
            phoneDeviceName        = jsonConfig.optString("phone_device_name");
            roomControlsServer  = jsonConfig.optString("room_controls_server");
            printeronApiKey        = jsonConfig.optString("printeron_api_key");
            darkOnTimeout = jsonConfig.optString("dark_on_timeout");
            radioEnabled = jsonConfig.optString("radio_enabled");
            sid             = jsonConfig.optString("sid");
            passcode            = jsonConfig.optString("passcode");
            updateIntervalSeconds         = jsonConfig.optString("update_interval_in_seconds");
            messageType         = jsonConfig.optString("message_type");
            completeDimTimeout  = jsonConfig.optString("complete_dim_timeout");
            printeronSearchDistanceKm = jsonConfig.optString("printeron_search_distance_in_km");
            authentication      = jsonConfig.optString("authentication");
            dashboard           = jsonConfig.optString("dashboard");
            smsField            = jsonConfig.optString("sms_field");
            webServiceRetries   = jsonConfig.optString("web_service_retries");
            currencyCode        = jsonConfig.optString("currency_code");
            welcomeVideoPlayFrequency = jsonConfig.optString("welcome_video_play_frequency");
            venue               = jsonConfig.optString("venue");
            idleDimTimeout      = jsonConfig.optString("idle_dim_timeout");

            // A trailing slash is ensured so paths can be appended: "base/ics" becomes
            // "base/ics/". An empty setting keeps the cached icsUrl.
            if (!Utility.isNullOrEmpty(icsUrlSetting)) {
                icsUrl = icsUrlSetting;
                if (!icsUrl.endsWith("/"))
                    icsUrl = icsUrl + "/";
            }

            if (!Utility.isNullOrEmpty(gatewayUrl)) {
                gatewayBaseUrl = gatewayUrl;
                if (!gatewayBaseUrl.endsWith("/"))
                    gatewayBaseUrl += "/";
            }

            // Unlike the ICS and gateway URLs, no trailing slash is added here.
            if (!Utility.isNullOrEmpty(feedsUrl))
                feedsBaseUrl = feedsUrl;

            // device name, depending on tablet or phone
            if (Utility.isTablet(appContext)) {
                // Preference order: the override field, then the configured name, then "android";
                // the phone branch below follows the same order.
                if(!Utility.isNullOrEmpty(tabletDeviceNameOverride))
                    deviceName = tabletDeviceNameOverride;
                else if (!Utility.isNullOrEmpty(tabletDeviceName))
                    deviceName = tabletDeviceName;
                else
                    deviceName = "android";
            } else {
                if(!Utility.isNullOrEmpty(phoneDeviceNameOverride))
                    deviceName = phoneDeviceNameOverride;
                else if (!Utility.isNullOrEmpty(phoneDeviceName))
                    deviceName = phoneDeviceName;
                else
                    deviceName = "android";
            }

            // The cached user SID wins; the configured sid is only the fallback when nothing is
            // cached.
            if (!Utility.isNullOrEmpty(sid))
                userSid = IceCache.getString(appContext, "userSID", sid);

            // Defaults to on; a present value is parsed, and anything other than "true" in any
            // case means off.
            if (!Utility.isNullOrEmpty(featureToggle))
                featureToggleOn = Boolean.parseBoolean(featureToggle);
            else
                featureToggleOn = true;

            // "once" plays the video without repeating, "always" plays it every time; any other or
            // empty value turns both off.
            if (!Utility.isNullOrEmpty(welcomeVideoPlayFrequency)) {
                if (welcomeVideoPlayFrequency.equalsIgnoreCase("once")) {
                    playWelcomeVideo = true;
                    alwaysPlayWelcomeVideo = false;
                } else if (welcomeVideoPlayFrequency.equalsIgnoreCase("always")) {
                    playWelcomeVideo = true;
                    alwaysPlayWelcomeVideo = true;
                } else {
                    playWelcomeVideo = false;
                    alwaysPlayWelcomeVideo = false;
                }
            } else {
                playWelcomeVideo = false;
                alwaysPlayWelcomeVideo = false;
            }

            // dashboard
            if (!Utility.isNullOrEmpty(dashboard))
                dashboardEnabled = Boolean.parseBoolean(dashboard);
            else
                dashboardEnabled = false;

            // authentication
            if (!Utility.isNullOrEmpty(authentication)) {
                // "both", "code" or "name" in any case choose the sign-in methods; any other value
                // disables both.
                if (authentication.equalsIgnoreCase("both")) {
                    nameAuthentication = true;
                    codeAuthentication = true;
                } else if (authentication.equalsIgnoreCase("code")) {
                    nameAuthentication = false;
                    codeAuthentication = true;
                } else if (authentication.equalsIgnoreCase("name")) {
                    nameAuthentication = true;
                    codeAuthentication = false;
                } else {
                    nameAuthentication = false;
                    codeAuthentication = false;
                }
            } else {
                nameAuthentication = false;
                codeAuthentication = false;
            }

            // venue/stay
            if (!Utility.isNullOrEmpty(venue) && !venue.equalsIgnoreCase("public")) {
                if (venue.equalsIgnoreCase("inroom")) {
                    publicVenue = false;
                    inRoom = true;
                } else {
                    publicVenue = true;
                    inRoom = false;
                }
            } else {
                publicVenue = true;
                inRoom = false;
            }

            // sms field
            if (!Utility.isNullOrEmpty(smsField)) {
                // "on" enables the current SMS field, "legacy" enables it in legacy mode, anything
                // else disables it.
                if (smsField.equalsIgnoreCase("on")) {
                    smsFieldEnabled = true;
                    legacySmsField = false;
                } else if (smsField.equalsIgnoreCase("legacy")) {
                    smsFieldEnabled = true;
                    legacySmsField = true;
                } else {
                    smsFieldEnabled = false;
                    legacySmsField = false;
                }
            } else {
                smsFieldEnabled = false;
                legacySmsField = false;
            }

            // message type
            if (!Utility.isNullOrEmpty(messageType)) {
                if (messageType.equalsIgnoreCase("guest"))
                    guestMessageType = true;
                else
                    guestMessageType = false;
            } else {
                guestMessageType = false;
            }

            // passcode
            if (!Utility.isNullOrEmpty(passcode))
                passcodeValue = passcode;

            // web service retries
            if (!Utility.isNullOrEmpty(webServiceRetries))
                maxRetries      = Integer.parseInt(webServiceRetries);
            else
                maxRetries      = 5;

            // currency code
            if (!Utility.isNullOrEmpty(currencyCode) && isValidCurrency(currencyCode))
                currency = currencyCode;
            else
                currency = "USD";

            // room controls server
            if (!Utility.isNullOrEmpty(roomControlsServer)) {
                // An empty server clears only the flag. roomControlsServerUrl keeps its previous value.
                roomControlsServerUrl = roomControlsServer;
                roomControlsEnabled = true;
            } else {
                roomControlsEnabled = false;
            }

            // Any non-empty API key enables the printeron feature.
            printeronEnabled = !Utility.isNullOrEmpty(printeronApiKey);

            // isNumeric guards the parse, so bad text falls back to 100 instead of throwing.
            if (!Utility.isNullOrEmpty(printeronSearchDistanceKm) && Utility.isNumeric(printeronSearchDistanceKm))
                printeronSearchDistance = Integer.parseInt(printeronSearchDistanceKm);
            else
                printeronSearchDistance = 100;

            // Seconds to ms: "60" gives 60000; unset gives five minutes, 300000.
            if (!Utility.isNullOrEmpty(updateIntervalSeconds))
                updateIntervalMs = Long.parseLong(updateIntervalSeconds) * 1000;
            else
                updateIntervalMs = TimeUnit.MINUTES.toMillis(5);

            // dimming
            if(!Utility.isNullOrEmpty(darkOnTimeout))
                darkOnTimeoutEnabled = Boolean.parseBoolean(darkOnTimeout);
            else
                darkOnTimeoutEnabled = true;

            // "45" seconds becomes 45000 ms; unset means 30 seconds.
            if(!Utility.isNullOrEmpty(idleDimTimeout))
                idleDimTimeoutMs = TimeUnit.SECONDS.toMillis(Long.parseLong(idleDimTimeout));
            else
                idleDimTimeoutMs = 30000;

            // Unset means 300000 ms, five minutes, matching the field initializer.
            if(!Utility.isNullOrEmpty(completeDimTimeout))
                completeDimTimeoutMs = TimeUnit.SECONDS.toMillis(Long.parseLong(completeDimTimeout));
            else
                completeDimTimeoutMs = 300000;

            // Brightness control and radio default to on when unset; a present value is on only if
            // it reads "true" in any case.
            if(Utility.isNullOrEmpty(brightnessControlEnabled))
                brightnessControlOn = true;
            else
                brightnessControlOn = Boolean.parseBoolean(brightnessControlEnabled);

            // Unset means brightness 100; like the retry count, non-numeric text throws
            // NumberFormatException.
            if(!Utility.isNullOrEmpty(defaultBrightnessLevel))
                defaultBrightness = Integer.parseInt(defaultBrightnessLevel);
            else
                defaultBrightness = 100;

            // radio enabled
            if(Utility.isNullOrEmpty(radioEnabled))
                radioOn = true;
            else
                radioOn = Boolean.parseBoolean(radioEnabled);

            // Persisted so a later loadFromContext call restores inRoom and icsUrl before the
            // configuration is read again.
            IceCache.put(appContext, "inRoom", inRoom);
            IceCache.putString(appContext, "icsUrl", icsUrl);
        } catch (JSONException e) {
            // Reached only when config is not a JSON object; every field then keeps its previous
            // value.
            e.printStackTrace();
        }
    }

    /**
     * Created lazily on the first call and shared by every caller afterwards.
     */
    public static GlobalSettings getInstance() {
        if (instance == null) {
            instance = new GlobalSettings();
        }
        return instance;
    }

    /**
     * A cached debug flag; false when no context has been loaded.
     */
    public final boolean isDebugICEDescriptions() {
        if (this.appContext != null)
            return IceCache.getBoolean(this.appContext, "debugICEDescriptions", false);
        else
            return false;
    }

    public final boolean is24Hour() {
        if (this.appContext != null) {
            // A cached "time24Hour" value overrides the device setting; without a context the
            // device value is used.
            return IceCache.getBoolean(this.appContext, "time24Hour", this.time24Hour);
        } else {
            return this.time24Hour;
        }
    }

    /**
     * Cached flag that defaults to true, with or without a context.
     */
    public final boolean isWeatherUnit() {
        if (this.appContext != null)
            return IceCache.getBoolean(this.appContext, "weatherUnit", true);
        else
            return true;
    }

    public final Locale getLocale() {
        // With no locale set, one is built from the current language code on each call, e.g.
        // "en-US" to Locale("en", "US"), without being stored; with no context and no locale set,
        // null is returned.
        if (this.appContext != null && locale == null){
            String[] code = PropertyLanguage.getInstance().getCurrentCode(appContext).split("-");
            return new Locale(code[0],code[1]);
        }
        return this.locale;
    }


}
