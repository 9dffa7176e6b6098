package com.galnovo.calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;
import org.junit.jupiter.api.Test;

/** One test a job of shared/JOBS.md, typed as a user would. */
class CalendarJobsTest extends AppRun {

    @Test
    void startShowsFormInOrderAndAddsPlaceholderRow() throws Exception {
        String screen = run("screen");
        assertTrue(screen.startsWith("form: Another Calendar\nside menu: label \" Settings\" uiid=LabelTopBar, command \" Clear appointments\","
                + " command \" Set notifications\", command \" About\"\n"), screen);
        int[] order = {number(screen, "\" Save\""), number(screen, "date picker \"" + day(0) + "\" uiid=DatePicker "),
            number(screen, "\"new Appointment\""), number(screen, "calendar"),
            number(screen, "button \"" + LocalDate.now().getDayOfMonth() + "\" uiid=CalendarDaySelected"),
            number(screen, "\" show 10\""), number(screen, "\"DATE\" uiid=ButtonTableHeader"),
            number(screen, "\"UP TOs \" uiid=ButtonTableHeader"), number(screen, "\"" + day(0) + "\" uiid=ButtonTableToday"),
            number(screen, "\"tap to open ...\""), number(screen, "uiid=LabelFinal")};
        for (int i = 1; i < order.length; i++) {
            assertTrue(order[i - 1] < order[i], screen);
        }
        assertEquals(List.of(day(0) + " tap to open ..."), rows());
    }
}
