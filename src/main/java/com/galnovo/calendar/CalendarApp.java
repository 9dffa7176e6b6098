package com.galnovo.calendar;

import java.io.IOException;

/**
 * Start class the host calls: builds the form, restores the stored row label, removes old
 * appointments, makes sure the Termine table holds a row, fills calendar and table, adds the side
 * menu and shows the form.
 */
public class CalendarApp {

    public void start() throws IOException, com.codename1.g.e {
        AppointmentCalendarForm form = new AppointmentCalendarForm();
        form.restoreViewState();
        form.removePastEvents();
        new TerminDatabase().initialize(form);
        form.rebuildCalendarGrid();
        form.reloadAppointmentTable();
        form.addFinalSeparator();
        form.showSettingsMenu();
        form.cL();
    }
}
