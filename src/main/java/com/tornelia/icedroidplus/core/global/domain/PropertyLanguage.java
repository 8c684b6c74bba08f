/*
 * Holds the app's list of available languages in a shared instance: load parses a service response
 * into language entries and marks the one whose guid matches the default-guid string resource, and
 * the lookup methods resolve the guid cached under "language" against that list, falling back to
 * the default entry. Entries are created through the class passed to the Language constructor, so
 * each is a PropertyLanguage; only the shared instance holds the list.
 */
package com.tornelia.icedroidplus.core.global.domain;

import android.content.Context;

import com.tornelia.icedroidplus.core.R;
import com.tornelia.icedroidplus.core.global.utility.IceCache;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.Utility;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyLanguage extends Language {
    public PropertyLanguage() {
        super(PropertyLanguage.class);
    }

    /**
     * Factory-like method to access this as if it's a singleton. Use instead of a constructor
     */
    private static PropertyLanguage instance;
    /**
     * Created lazily on the first call; all callers share this instance and its loaded list.
     */
    public static PropertyLanguage getInstance() {
        if (instance == null) {
            instance = new PropertyLanguage();
        }
        return instance;
    }

    /**
     * Requires load to have run, since the list starts unset.
     */
    public final int count() {
        return languages.size();
    }

    /**
     * Set up the currently available languages.
     */
    public final void load(Context context, String json) {
        // The JSON array of languages is read from the response body only when the parsed response
        // reports success; otherwise the previous list stays.
        ServiceResponse response = Utility.parseResponse(json, "{}");
        if (response.isSuccessful()) {
            json = response.body;
            // A fresh list replaces any earlier one; if parsing fails partway, entries added
            // before the failure are kept.
            languages = new ArrayList();
            try {
                JSONArray root = new JSONArray(json);
                for(int i = 0; i < root.length(); ++i) {
                    JSONObject jsonLang = root.getJSONObject(i);
                    Language lang = (Language) languageClass.newInstance();
                    lang.guid = jsonLang.optString("languageId");
                    lang.code = jsonLang.optString("LanguageCode");
                    lang.name = jsonLang.optString("LanguageName");
                    lang.flag = jsonLang.optString("LanguageFlag");
                    lang.displayName = jsonLang.optString("LanguageDisplayName");
                    // Entries without a display name show their plain name instead.
                    if (Utility.isNullOrEmpty(lang.displayName)) {
                        lang.displayName = lang.name;
                    }
                    languages.add(lang);
                }
            } catch (JSONException e) {
                IceLogger.logError("Language", e.getMessage());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Runs after every load, so the default comes from whichever list is current; if several
        // entries match, the last one wins.
        if (languages != null) {
            for (int i = 0; i < languages.size(); ++i) {
                if (((PropertyLanguage) languages.get(i)).guid.equals(context.getResources().getString(R.string.language_default_guid))) {
                    defaultLanguage = (Language) languages.get(i);
                }
            }
        }
    }

    public final String getCurrentCode(Context context) {
        if (context != null) {
            // With no cached choice the default guid resource is looked up; an unknown guid yields
            // the default entry's code through findByGuid.
            PropertyLanguage lang = findByGuid(IceCache.getString(context, "language", context.getString(R.string.language_default_guid)));
            if (lang != null) {
                return lang.code;
            }
        }
        return null;
    }

    public final String getCurrentGuid(Context context) {
        if (context != null) {
            String guid = IceCache.getString(context, "language", context.getString(R.string.language_default_guid));
            PropertyLanguage lang = findByGuid(guid);
            if (lang != null) {
                // A cached guid with no match becomes the default entry's guid when one exists;
                // with no default it is returned as cached.
                guid = lang.guid;
            }
            return guid;
        }
        return null;
    }

    public final PropertyLanguage findByGuid(String guid) {
        if (languages != null) {
            Iterator iterator = languages.iterator();
            while (iterator.hasNext()) {
                PropertyLanguage lang = (PropertyLanguage) iterator.next();
                if (lang.guid.equals(guid)) {
                    return lang;
                }
            }
        }
        // Linear scan by exact guid; null when nothing matches and load set no default.
        return (PropertyLanguage) defaultLanguage;
    }

}
