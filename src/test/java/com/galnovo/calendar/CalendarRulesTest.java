/*
 * Tests of the rules under the jobs, run through the same AppRun harness: refusing past days, the
 * row-count cycle, month and year repeats, the repeat code of each notification choice and the
 * cleanup of old rows at start.
 */
package com.galnovo.calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on. */
class CalendarRulesTest extends AppRun {

    @Test
    void dayBeforeTodayIsRefusedAndTodayAcceptedForSaveAndMove() throws Exception {
        seed(2, "A");
        String screen = run("screen");
        String pickDay = "pick " + number(screen, "uiid=DatePicker ") + " ";
        String save = "tap " + number(screen, "\" Save\"");
        String move = "pick " + number(screen, "uiid=DatePickerTable") + " ";
        String out = run(pickDay + day(-1), save, move + day(-1));
        // The toast prints its newline as a literal backslash-n, hence the escaped pattern; split
        // pieces minus one gives two refusals, one from save and one from move.
        assertEquals(2, out.split("toast: That didn't work. \\\\nYou have chosen a date prior to today.").length - 1, out);
        assertEquals(List.of(day(2) + " A"), rows());
        // Today is accepted for both moving A and saving B, and both rows land on today.
        run(move + day(0), pickDay + day(0), "type " + number(screen, "\"new Appointment\"") + " B", save);
        assertEquals(List.of(day(0) + " A", day(0) + " B"), rows());
    }

    @Test
    void rowLabelCyclesAndLimitsTheTableOldestFirst() throws Exception {
        for (int i = 1; i <= 35; i++) {
            seed(i, "E" + i);
        }
        String tap = "tap " + number(run("screen"), "\" show 10\"");
        // Splitting on "form: " leaves the text before the first form in index 0, so screen i sits
        // at index i + 1.
        String[] screens = run("screen", tap, "screen", tap, "screen", tap, "screen", tap, "screen").split("form: ");
        String[] labels = {" show 10", " show 20", " show 30", " show all", " show 10"};
        // The label cycles back to 10 after all; with 35 rows, "all" shows 35.
        int[] shown = {10, 20, 30, 35, 10};
        for (int i = 0; i < labels.length; i++) {
            assertTrue(screens[i + 1].contains(tap.substring(4) + " button \"" + labels[i] + "\""), screens[i + 1]);
            assertEquals(shown[i], screens[i + 1].split("uiid=DatePickerTable").length - 1, screens[i + 1]);
        }
        // The first screen shows E1 to E10, so the oldest rows are kept, not the latest.
        assertTrue(screens[1].contains("\"E10\"") && !screens[1].contains("\"E11\""));
    }

    @Test
    void repeatByMonthsClampsToTheMonthAndByYearsKeepsTheDay() throws Exception {
        LocalDate today = LocalDate.now();
        int last = 1;
        // Finds the first coming 31st whose next month is shorter: from July 20 it skips July 31
        // (August 31 exists) and stops at August 31, which becomes September 30.
        while (today.plusDays(last).getDayOfMonth() != 31 || today.plusDays(last).plusMonths(1).getDayOfMonth() == 31) {
            last++;
        }
        seed(last, "Rent");
        seed(4, "Birthday");
        String screen = run("screen");
        // Interval 1, Month(s), count 2; the second copy follows the clamped day, so August 31
        // gives September 30 then October 30.
        run("tap " + number(screen, "\"Rent\""), "tap 5", "pick 2 1", "pick 3 Month(s)", "pick 5 2", "tap 6");
        run("tap " + number(screen, "\"Birthday\""), "tap 5", "pick 2 1", "pick 3 Year(s)", "pick 5 1", "tap 6");
        LocalDate clamped = today.plusDays(last).plusMonths(1);
        assertTrue(rows().containsAll(List.of(clamped.format(DAY) + " Rent", clamped.plusMonths(1).format(DAY) + " Rent",
                today.plusDays(4).plusYears(1).format(DAY) + " Birthday")), rows().toString());
        // Two seeded rows plus two Rent copies plus one Birthday copy; no placeholder, since rows
        // existed.
        assertEquals(5, rows().size());
    }

    @Test
    void eachNotificationChoiceGivesItsRepeat() throws Exception {
        assertTrue(run("tap Set notifications", "pick 2 every minute", "tap 3").contains(" repeat 1\n"));
        assertTrue(run("tap Set notifications", "pick 2 every day", "tap 3").contains(" repeat 4\n"));
        String none = run("tap Set notifications", "pick 2 don't repeat", "tap 3");
        // "don't repeat" cancels the pending notification before scheduling again, and its repeat
        // 0 is the last line printed.
        assertTrue(none.contains("cancel notification Calendar-Notification\nnotification Calendar-Notification") && none.endsWith(" repeat 0\n"), none);
    }

    @Test
    void startRemovesRowsMoreThanTwoDaysPast() throws Exception {
        long now = System.currentTimeMillis();
        seed(now - 50 * HOUR, "Old");
        // 50 h ago is removed and 47 h ago kept, so the cutoff lies between them.
        seed(now - 47 * HOUR, "Recent");
        run();
        assertEquals(List.of(dayOf(now - 47 * HOUR) + " Recent"), rows());
    }
}
