/*
 * End-to-end tests of the user jobs, each typing commands through AppRun.run and checking the
 * printed screen and the stored rows. Many tests first run "screen" only to learn component
 * numbers, then start a second run that uses them. That works because both runs show the same data
 * from the shared storage folder. Numbers such as 2 to 8 in later commands address components of
 * an open dialog.
 */
package com.galnovo.calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** One test a job of shared/JOBS.md, typed as a user would. */
class CalendarJobsTest extends AppRun {

    @Test
    void startShowsFormInOrderAndAddsPlaceholderRow() throws Exception {
        String screen = run("screen");
        // The form title comes first, then the side menu with its label and three commands in that
        // order.
        assertTrue(screen.startsWith("form: Another Calendar\nside menu: label \" Settings\" uiid=LabelTopBar, command \" Clear appointments\","
                + " command \" Set notifications\", command \" About\"\n"), screen);
        // Each entry is a component's screen number; the loop below requires them to rise
        // strictly, which checks the top-to-bottom order of form and table.
        int[] order = {number(screen, "\" Save\""), number(screen, "date picker \"" + day(0) + "\" uiid=DatePicker "),
            number(screen, "\"new Appointment\""), number(screen, "calendar"),
            number(screen, "button \"" + LocalDate.now().getDayOfMonth() + "\" uiid=CalendarDaySelected"),
            number(screen, "\" show 10\""), number(screen, "\"DATE\" uiid=ButtonTableHeader"),
            number(screen, "\"UP TOs \" uiid=ButtonTableHeader"), number(screen, "\"" + day(0) + "\" uiid=ButtonTableToday"),
            number(screen, "\"tap to open ...\""), number(screen, "uiid=LabelFinal")};
        for (int i = 1; i < order.length; i++) {
            assertTrue(order[i - 1] < order[i], screen);
        }
        // An empty database gains one placeholder row for today at start.
        assertEquals(List.of(day(0) + " tap to open ..."), rows());
    }

    @Test
    void saveStoresAndShowsAppointment() throws Exception {
        String screen = run("screen");
        // Picks a day three days ahead, types Dentist and taps Save, using numbers from the first
        // run.
        String after = run("pick " + number(screen, "uiid=DatePicker ") + " " + day(3),
                "type " + number(screen, "\"new Appointment\"") + " Dentist", "tap " + number(screen, "\" Save\""), "screen");
        // The placeholder row stays; the new row sorts after it by Date.
        assertEquals(List.of(day(0) + " tap to open ...", day(3) + " Dentist"), rows());
        // In the table the Dentist button is the line right after the date picker for that day.
        assertTrue(after.contains("\"" + day(3) + "\" uiid=DatePickerTable\n" + number(after, "button \"Dentist\"") + " button \"Dentist\""), after);
        // The notification body names today, not the appointment's day.
        assertTrue(after.contains("notification Calendar-Notification \"New appointment ... \" \"on " + day(0) + "\""), after);
    }

    @Test
    void rowButtonLabelIsKeptAcrossRuns() throws Exception {
        int button = number(run("screen"), "\" show 10\"");
        // One tap moves the label from " show 10" to " show 20"; the preference and the third run
        // show it is saved and restored.
        assertTrue(run("tap " + button, "screen").contains(button + " button \" show 20\""));
        assertEquals(" show 20", preference("tableLines"));
        assertTrue(run("screen").contains(button + " button \" show 20\""));
    }

    @Test
    void editChangesTheRowsWithThatTextOnThatDay() throws Exception {
        seed(2, "A");
        seed(3, "A");
        seed(2, "B");
        String screen = run("screen");
        // The first "A" on screen is the day-2 one, since rows show in Date order; typing C into
        // dialog field 2 and tapping 3 changes only that day's A, and B stays put because Dates
        // are untouched.
        run("tap " + number(screen, "\"A\""), "type 2 C", "tap 3");
        assertEquals(List.of(day(2) + " C", day(2) + " B", day(3) + " A"), rows());
    }

    @Test
    void deleteRemovesTheRowsWithThatTextOnThatDay() throws Exception {
        seed(2, "A");
        seed(3, "A");
        seed(3, "B");
        String screen = run("screen");
        // Dialog button 4 removes the day-2 A only; the day-3 A with the same text survives.
        run("tap " + number(screen, "\"A\""), "tap 4");
        assertEquals(List.of(day(3) + " A", day(3) + " B"), rows());
    }

    @Test
    void repeatPickersEnableInTurnAndSaveCopiesByDays() throws Exception {
        seed(1, "Gym");
        String screen = run("screen");
        // Each step is refused until the one before it is set: unit before interval ("3 is
        // disabled"), count before unit (5), save before count (6 twice). The refused unit pick is
        // ignored, so Day(s) is picked again. Interval 2 and count 3 then copy day 1 to days 3, 5
        // and 7.
        String out = run("tap " + number(screen, "\"Gym\""), "tap 5", "pick 3 Day(s)", "pick 2 2", "pick 5 3", "tap 6",
                "pick 3 Day(s)", "tap 6", "pick 5 3", "tap 6");
        assertTrue(out.contains("3 is disabled\n5 is disabled\n6 is disabled\n6 is disabled\n"), out);
        assertEquals(List.of(day(1) + " Gym", day(3) + " Gym", day(5) + " Gym", day(7) + " Gym"), rows());
    }

    @Test
    void closeInEitherDialogChangesNothing() throws Exception {
        seed(1, "Gym");
        String screen = run("screen");
        String text = "tap " + number(screen, "\"Gym\"");
        // Typing Swim then closing with 7, and picking 1 then closing with 8, both return to a
        // form screen and leave the row unchanged.
        String out = run(text, "type 2 Swim", "tap 7", "screen", text, "tap 5", "pick 2 1", "tap 8", "screen");
        assertTrue(out.startsWith("form:") && out.contains("\nform:"), out);
        assertEquals(List.of(day(1) + " Gym"), rows());
    }

    @Test
    void pickingALaterDayMovesTheRow() throws Exception {
        seed(2, "A");
        seed(3, "B");
        String screen = run("screen");
        // Picking on the day-2 table date picker rewrites that row's date, so A now sorts after B.
        run("pick " + number(screen, "\"" + day(2) + "\" uiid=DatePickerTable") + " " + day(5));
        assertEquals(List.of(day(3) + " B", day(5) + " A"), rows());
    }

    @Test
    void clearAllDeletesOnOkOnly() throws Exception {
        seed(2, "A");
        // Button 3 of the confirmation keeps the rows; button 2 deletes them, and the placeholder
        // row for today comes back.
        run("tap Clear appointments", "tap 3");
        assertEquals(List.of(day(2) + " A"), rows());
        run("tap Clear appointments", "tap 2");
        assertEquals(List.of(day(0) + " tap to open ..."), rows());
    }

    @Test
    void notificationChoiceIsKeptAndReschedules() throws Exception {
        String out = run("tap Set notifications", "pick 2 every hour", "tap 3");
        // The choice is stored under "token" and the reschedule shows repeat 3 for every hour.
        assertEquals("every hour", preference("token"));
        assertTrue(out.contains("\"on " + day(0) + "\" at ") && out.contains(" repeat 3\n"), out);
    }

    @Test
    void notificationsGoToAppointmentsAtMostOneDayAheadTenSecondsFromNow() throws Exception {
        long now = System.currentTimeMillis();
        // Soon is 23 h ahead, Later 25 h ahead and Past 1 h ago; only Past and Soon may be
        // notified.
        seed(now + 23 * HOUR, "Soon");
        seed(now + 25 * HOUR, "Later");
        seed(now - HOUR, "Past");
        String out = run("tap Set notifications", "tap 3");
        long end = System.currentTimeMillis();
        Matcher notification = Pattern.compile("notification Calendar-Notification \"New appointment ... \" \"on (.+)\" at (.+) repeat 1\n")
                .matcher(out);
        List<String> days = new ArrayList<>();
        while (notification.find()) {
            days.add(notification.group(1));
            long at = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(notification.group(2)).getTime();
            // The printed time drops milliseconds, so the bounds allow a little under ten seconds
            // after now and up to ten seconds after the run ends.
            assertTrue(at > now + 8000 && at <= end + 10000, out);
        }
        // Notifications follow Date order and include the past row, while the row more than a day
        // ahead gets none.
        assertEquals(List.of(dayOf(now - HOUR), dayOf(now + 23 * HOUR)), days, out);
    }

    @Test
    void aboutMailsTheContactAndCloses() throws Exception {
        // About opens a dialog; 3 mails the contact and 4 closes without mailing.
        String out = run("tap About", "screen", "tap 3", "tap About", "tap 4", "screen");
        assertTrue(out.startsWith("dialog: About Sample Studio\n1 text area \"Another Calendar\\nby SAMPLE STUDIO"), out);
        assertTrue(out.contains("GNU General Public License"));
        // The mail line is followed directly by the form, so mailing also leaves the dialog.
        assertTrue(out.contains("mail to [contact@sample-studio.example] subject \"Contact\": Hi Sample Studio ....\nform:"), out);
    }
}
