// Stand-in for libGDX I18NBundleLoader: builds an I18NBundle (utils.m) from the classpath; a_2 is its parameter (locale, encoding).
package c.a.a.r.f;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.utils.m;

import java.util.Locale;

public class f {
    /** I18NBundleParameter */
    public static class a_2 extends AssetLoaderParameters<m> {
        public final Locale locale;
        public final String encoding;

        public a_2(Locale locale, String encoding) {
            this.locale = locale;
            this.encoding = encoding;
        }
    }

    /** Loads the bundle at fileName ("i18n/language"); without a parameter: default locale, UTF-8. */
    public static m load(String fileName, a_2 parameter) {
        Locale locale = parameter == null || parameter.locale == null ? Locale.getDefault() : parameter.locale;
        String encoding = parameter == null || parameter.encoding == null ? "UTF-8" : parameter.encoding;
        return m.createBundle(fileName, locale, encoding);
    }
}
