// Stand-in for libGDX I18NBundle: reads NAME(_lang(_COUNTRY)).properties from the classpath with fallback to the default file; get throws on a missing key, format fills {0} placeholders through MessageFormat.
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class I18NBundle {
    private final Properties properties = new Properties();
    private I18NBundle parent;
    private Locale locale = Locale.ROOT;

    /** Same as I18NBundle.createBundle: basePath like "i18n/language" (no extension). */
    public static <T extends I18NBundle> T createBundle(T bundle, String basePath, Locale locale, String encoding) {
        I18NBundle tail = bundle;
        tail.locale = locale;
        boolean found = false;
        String[] suffixes = {"_" + locale.getLanguage() + "_" + locale.getCountry(), "_" + locale.getLanguage(), ""};
        for (String suffix : suffixes) {
            if (suffix.endsWith("_")) continue; // no language or no country
            String path = basePath + suffix + ".properties";
            InputStream in = I18NBundle.class.getClassLoader().getResourceAsStream(path);
            if (in == null) continue;
            I18NBundle target = found ? new I18NBundle() : tail;
            if (found) {
                tail.parent = target;
                tail = target;
            }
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

    public String get(String key) {
        String result = properties.getProperty(key);
        if (result == null && parent != null) result = parent.get(key);
        if (result == null) throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
        return result;
    }

    /** libGDX's default TextFormatter: MessageFormat in the bundle's locale, apostrophes literal, "{{" a literal '{'. */
    public String format(String key, Object... args) {
        String pattern = get(key).replace("'", "''").replace("{{", "'{'");
        return new MessageFormat(pattern, locale).format(args);
    }
}
