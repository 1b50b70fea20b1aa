// Stand-in for libGDX Preferences: one java.util.Properties file <dir>/<name>.properties (dir: -Dbiathlon2020.prefs.dir, default ~/.prefs), written on flush().
package c.a.a;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

public class p {
    private final File file;
    private final Properties properties = new Properties();

    public p(String name) {
        String dir = System.getProperty("biathlon2020.prefs.dir", System.getProperty("user.home") + File.separator + ".prefs");
        file = new File(dir, name + ".properties");
        if (file.isFile()) {
            try (InputStream in = Files.newInputStream(file.toPath())) {
                properties.load(in);
            } catch (IOException ex) {
                // A file that cannot be read throws here, whereas libGDX's desktop preferences
                // print the error and start empty.
                throw new RuntimeException("Error reading preferences: " + file, ex);
            }
        }
    }

    /** putString */
    public p a(String key, String value) {
        properties.setProperty(key, value);
        return this;
    }

    /** putInteger */
    public p c(String key, int value) {
        properties.setProperty(key, Integer.toString(value));
        return this;
    }

    /** putBoolean */
    public p f(String key, boolean value) {
        properties.setProperty(key, Boolean.toString(value));
        return this;
    }

    /** getString */
    public String e(String key, String defValue) {
        return properties.getProperty(key, defValue);
    }

    /** getInteger */
    public int d(String key, int defValue) {
        try {
            return Integer.parseInt(properties.getProperty(key, Integer.toString(defValue)));
        } catch (NumberFormatException ex) {
            // A stored value that is not an integer yields the default here; libGDX's desktop
            // preferences let the NumberFormatException through.
            return defValue;
        }
    }

    /** getBoolean */
    public boolean b(String key, boolean defValue) {
        return Boolean.parseBoolean(properties.getProperty(key, Boolean.toString(defValue)));
    }

    public void flush() {
        try {
            file.getParentFile().mkdirs();
            try (OutputStream out = Files.newOutputStream(file.toPath())) {
                properties.store(out, null);
            }
        } catch (IOException ex) {
            throw new RuntimeException("Error writing preferences: " + file, ex);
        }
    }
}
