/* Stand-in for the framework's preferences: a properties file in the storage folder, kept across
 * runs. */
package com.codename1.f;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class r {

    public static String b(String key, String defaultValue) {
        return load().getProperty(key, defaultValue);
    }

    public static void a(String key, String value) {
        Properties preferences = load();
        preferences.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file())) {
            preferences.store(out, null);
        } catch (IOException ex) {
            l.a(ex);
        }
    }

    private static Properties load() {
        Properties preferences = new Properties();
        try (InputStream in = new FileInputStream(file())) {
            preferences.load(in);
        } catch (IOException ex) {
            // none kept yet
        }
        return preferences;
    }

    private static File file() {
        return new File(com.codename1.o.q.storage(), "preferences.properties");
    }
}
