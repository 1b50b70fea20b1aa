// Stand-in for libGDX I18NBundle: reads NAME(_lang(_COUNTRY)).properties from the classpath with fallback to the default file; get throws on a missing key, format fills {0} placeholders.
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class I18NBundle {
    private final Properties properties = new Properties();
    private I18NBundle parent;
    private Locale locale;

    /** Same as I18NBundle.createBundle: basePath like "i18n/language" (no extension). */
    public static <T extends I18NBundle> T createBundle(T bundle, String basePath, Locale locale, String encoding) {
        I18NBundle tail = bundle;
        boolean found = false;
        String[] suffixes = {"_" + locale.getLanguage() + "_" + locale.getCountry(), "_" + locale.getLanguage(), ""};
        for (String suffix : suffixes) {
            if (suffix.endsWith("_") && !suffix.isEmpty()) continue;
            String path = basePath + suffix + ".properties";
            InputStream in = I18NBundle.class.getClassLoader().getResourceAsStream(path);
            if (in == null) continue;
            I18NBundle target = found ? new I18NBundle() : tail;
            if (found) {
                tail.parent = target;
                tail = target;
            }
            target.locale = suffix.isEmpty() ? Locale.ROOT : locale;
            try (Reader reader = new InputStreamReader(in, encoding)) {
                target.properties.load(reader);
            } catch (IOException ex) {
                throw new RuntimeException("Error reading " + path, ex);
            }
            found = true;
        }
        if (!found) throw new MissingResourceException("Can't find bundle for base file handle " + basePath + ", locale " + locale, basePath + "_" + locale, "");
        return bundle;
    }

    public Locale getLocale() {
        return locale;
    }

    public String get(String key) {
        String result = properties.getProperty(key);
        if (result == null && parent != null) result = parent.get(key);
        if (result == null) throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
        return result;
    }

    /** libGDX's simple TextFormatter: {n} takes args[n].toString(), "{{" is a literal '{'. */
    public String format(String key, Object... args) {
        String pattern = get(key);
        StringBuilder buffer = new StringBuilder();
        int placeholder = -1;
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            if (placeholder < 0) {
                if (ch == '{') {
                    if (i + 1 < pattern.length() && pattern.charAt(i + 1) == '{') {
                        buffer.append(ch);
                        i++;
                    } else {
                        placeholder = 0;
                    }
                } else {
                    buffer.append(ch);
                }
            } else if (ch == '}') {
                if (placeholder >= args.length) throw new IllegalArgumentException("Argument index out of bounds: " + placeholder);
                if (pattern.charAt(i - 1) == '{') throw new IllegalArgumentException("Missing argument index after a left curly brace");
                buffer.append(String.valueOf(args[placeholder]));
                placeholder = -1;
            } else {
                if (ch < '0' || ch > '9') throw new IllegalArgumentException("Unexpected '" + ch + "' while parsing argument index");
                placeholder = placeholder * 10 + (ch - '0');
            }
        }
        if (placeholder >= 0) throw new IllegalArgumentException("Unclosed placeholder in pattern: " + pattern);
        return buffer.toString();
    }
}
