/*
 * Base for the calendar's UI tests. Before each test it points the calendar.storage system
 * property at a fresh folder. Run feeds typed commands, then quit, to the host launcher on
 * standard input while capturing what it prints. The helpers then read that same folder's MyDB.db
 * and preferences.properties, so state carries over between runs inside one test. Seeding writes
 * Termine rows straight through sqlite-jdbc, and rows reads them back in Date order.
 */
package com.galnovo.calendar;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the app as the README does (start class through the host) on a fresh storage folder. */
abstract class AppRun {
    /**
     * One hour in milliseconds, for seeding rows at exact offsets from now.
     */
    static final long HOUR = 3600000L;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /**
     * JUnit makes a new directory for every test, so each test starts with no database and no
     * preferences.
     */
    @TempDir
    Path storage;
    /**
     * Added in milliseconds to each day-based seed, so rows seeded for the same day get distinct
     * Dates and keep their seeding order under "order by Date": seeds 0, 1 and 2 get +0, +1 and +2
     * ms.
     */
    private int seeded;

    @BeforeEach
    void useStorage() {
        // Must be set before run starts the app, so the app and the helpers use the same folder.
        System.setProperty("calendar.storage", storage.toString());
    }

    /** Types the commands, then quit; returns what was printed. */
    String run(String... commands) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Commands go one per line and quit is always appended, so the host's input ends even for
        // run() with no commands, which only starts the app and quits.
        System.setIn(new ByteArrayInputStream((String.join("\n", commands) + "\nquit\n").getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            host.Launcher.main(new String[] {"com.galnovo.calendar.CalendarApp"});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        // The leading newline lets a log line at the very start match too; any "log: " line fails
        // the test and shows the whole output.
        assertFalse(("\n" + text).contains("\nlog: "), text);
        return text;
    }

    /** The number the screen gives the first component whose line holds the text. */
    static int number(String screen, String text) {
        for (String line : screen.split("\n")) {
            // Only lines shaped "<number> <text>" count, and the first match wins, so callers pass
            // quoted or uiid-qualified text: a line "12 button \" Save\"" gives 12.
            if (line.matches("\\d+ .*") && line.contains(text)) {
                return Integer.parseInt(line.split(" ")[0]);
            }
        }
        throw new AssertionError(text + " is not on the screen:\n" + screen);
    }

    static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).format(DAY);
    }

    static String dayOf(long when) {
        // Same pattern and default time zone as DAY, so a seeded row's Date_String equals what the
        // tests compare against.
        return new java.text.SimpleDateFormat("dd/MM/yyyy").format(new Date(when));
    }

    /** Stores an appointment as the app does: Date in ms, Event, Date_String. */
    void seed(long when, String event) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + storage.resolve("MyDB.db"))) {
            // Creating the table here lets a test seed before the app has ever run on this folder.
            db.createStatement().execute("CREATE TABLE IF NOT EXISTS Termine (Date NOT NULL,Event NOT NULL, Date_String NOT NULL)");
            PreparedStatement insert = db.prepareStatement("insert into Termine values(?, ?, ?)");
            insert.setLong(1, when);
            insert.setString(2, event);
            insert.setString(3, dayOf(when));
            insert.execute();
        }
    }

    /** Stores an appointment at noon of the day, a millisecond after the one stored before it. */
    void seed(int daysFromToday, String event) throws Exception {
        // Noon in the system zone keeps the instant well inside the day, so Date_String is the
        // intended day.
        seed(LocalDate.now().plusDays(daysFromToday).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                + seeded++, event);
    }

    /** The stored rows in Date order, as "Date_String Event". */
    List<String> rows() throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + storage.resolve("MyDB.db"));
                ResultSet all = db.createStatement().executeQuery("select Date_String, Event from Termine order by Date")) {
            while (all.next()) {
                rows.add(all.getString(1) + " " + all.getString(2));
            }
        }
        return rows;
    }

    String preference(String key) throws Exception {
        Properties preferences = new Properties();
        // Throws when nothing has been saved yet, because the file is missing.
        try (Reader in = Files.newBufferedReader(storage.resolve("preferences.properties"))) {
            preferences.load(in);
        }
        return preferences.getProperty(key);
    }
}
