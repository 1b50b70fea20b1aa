// Stand-in for libGDX I18NBundle under its obfuscated name: f=get, e=format (the work is in I18NBundle).
package com.badlogic.gdx.utils;

import java.util.Locale;

public class m extends I18NBundle {
    /** Loads basePath ("i18n/language") for the locale; what the AssetManager's bundle loader does. */
    public static m createBundle(String basePath, Locale locale, String encoding) {
        return createBundle(new m(), basePath, locale, encoding);
    }

    /** get */
    public String f(String key) {
        return get(key);
    }

    /** format */
    public String e(String key, Object... args) {
        return format(key, args);
    }
}
