/* Stand-in for the framework's display, the device: opens SQLite files in the storage folder
 * (system property calendar.storage), and prints local notifications, cancellations and mails. */
package com.codename1.o;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class q {
    private static final q INSTANCE = new q();

    public static q c() {
        return INSTANCE;
    }

    public com.codename1.e.b c(String name) throws IOException {
        return new com.codename1.e.b(new File(storage(), name));
    }

    public int z() {
        return 1080;
    }

    public void A() {
    }

    public void a(com.codename1.i.a notification, long firstTime, int repeat) {
        System.out.println("notification " + notification + " at "
                + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(firstTime)) + " repeat " + repeat);
    }

    public void d(String notificationId) {
        System.out.println("cancel notification " + notificationId);
    }

    public void a(String[] recipients, String subject, com.codename1.h.a message) {
        System.out.println("mail to " + Arrays.toString(recipients) + " subject \"" + subject + "\": " + message);
    }

    // The host's side: the folder that holds database files and preferences.

    public static File storage() {
        File folder = new File(System.getProperty("calendar.storage",
                System.getProperty("user.home") + File.separator + ".calendar-app"));
        folder.mkdirs();
        return folder;
    }
}
