/*
 * Abstract base for language entries: each holds a code, names, a flag reference and a guid, and
 * keeps the concrete Class that subclasses pass in so entries of that type can be created
 * reflectively.
 */
package com.tornelia.icedroidplus.core.global.domain;

import java.util.HashSet;
import java.util.List;

public abstract class Language {
    public Language defaultLanguage;
    public String code;
    public String name;
    public String flag;
    public String guid;
    public String displayName;
    public List languages;

    Class languageClass;
    protected static HashSet registry;

    /**
     * Subclasses must specify their Class in the Language constructor: "super(MyLanguage.class)"
     */
    public Language(Class languageClass) {
        this.languageClass = languageClass;
    }

    public static void flushRegistry() {
        if (registry != null) {
            for (Object lang: registry) {
            }
        }
    }
}
