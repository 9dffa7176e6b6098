/*
 * Runs an appointment calendar screen. New entries come from datePicker and appointmentTextArea,
 * calendarGrid highlights days that have an entry, and calendarTable lists entries with a
 * changeable row limit. Every change follows one order: reach the Termine table through
 * TerminDatabase or the database named by its databaseName, change rows, close with database.a()
 * and cursor.b(), then refresh with rebuildCalendarGrid, reloadAppointmentTable and
 * addFinalSeparator, often with scheduleNotifications too. Termine rows hold a millisecond
 * timestamp in Date, the text in Event and a dd/MM/yyyy string in Date_String. The cursor,
 * database, eventText, eventDate and settingsDialog fields are shared by these methods and by
 * CalendarTableModel.
 */
package com.galnovo.calendar;

import com.codename1.f.r;
import com.codename1.o.ak;
import com.codename1.o.am;
import com.codename1.o.d_2;
import com.codename1.o.h_2;
import com.codename1.o.j_2;
import com.codename1.o.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class AppointmentCalendarForm extends com.codename1.o.u {

    public com.codename1.o.q display;

    /**
     * Several methods reassign these two fields, and CalendarTableModel.saveEvent does too.
     * Methods that call TerminDatabase.open read cursor right after that call without assigning it
     * themselves, so they depend on open leaving a usable cursor here.
     */
    public com.codename1.e.a cursor = null;
    public com.codename1.e.b database = null;

    /**
     * One edit dialog object is kept for the life of the form. showEditEventDialog fills it, and
     * showNotificationSettingsDialog, deleteAllEventsTask and closeTask also call bP on it.
     */
    com.codename1.o.p settingsDialog = new com.codename1.o.p("Appointment Settings");
    /**
     * addFinalSeparator replaces this label on every refresh, after calling ac on the previous
     * one.
     */
    private y finalSeparatorLabel = new y();

    /**
     * createRepeatedAppointments reads the current choices of these three pickers, and
     * showRepeatDialog swaps in new instances each time it opens.
     */
    com.codename1.o.h.f repeatUnitPicker = new com.codename1.o.h.f();
    com.codename1.o.h.f repeatIntervalPicker = new com.codename1.o.h.f();
    com.codename1.o.h.f repeatCountPicker = new com.codename1.o.h.f();

    /**
     * eventDate and eventText hold the date string and text of the row last clicked in the
     * appointment table. CalendarTableModel's click handler sets them. updateAppointmentText,
     * deleteAppointment and createRepeatedAppointments use them to find the rows they change.
     */
    String eventDate = new String();
    String eventText = new String();

    /**
     * reloadAppointmentTable swaps this field for a new CalendarTableModel. cellClick and
     * saveEvent read the selected row and column from whatever instance is here at click time.
     */
    public com.codename1.o.i.c calendarTable = new com.codename1.o.i.c();
    /**
     * CalendarTableModel fills this with the clicked appointment's text before showEditEventDialog
     * runs. updateAppointmentText reads its edited content as the new Event value.
     */
    ak eventTextArea = new ak(3, 150);

    /**
     * Delegates to the main constructor with the object returned by com.codename1.o.j.d.e() as the
     * resource object.
     */
    public AppointmentCalendarForm(){
        this(com.codename1.o.j.d.e());
    }

    public AppointmentCalendarForm(com.codename1.o.j.d resourceObjectInstance) {
        buildUi(resourceObjectInstance);
    }

    /**
     * A single instance handles both saveButton and showRowsButton and picks the handler by object
     * identity, so a new button needs both a listener registration in addActionListeners and a
     * branch here.
     */
    class ActionDispatcher implements com.codename1.o.b.b, com.codename1.o.b.d {

        public ActionDispatcher() {}

        @Override
        public void a(com.codename1.o.b.a event) {
            // When the source's ad().r() is a com.codename1.d.c or com.codename1.d.d, that
            // component is compared instead of the raw source.
            com.codename1.o.l newSource = event.f();
            if(newSource.ad().r() != null && (newSource.ad().r() instanceof com.codename1.d.c || newSource.ad().r() instanceof com.codename1.d.d)){
                newSource = newSource.ad().r();
            }
            // Both ifs run independently; at most one matches, because newSource is a single
            // object.
            if(newSource == saveButton) { onSaveClicked(event); }
            if(newSource == showRowsButton) { onToggleTableLines(event); }
        }

        /**
         * This second callback of the implemented interfaces does nothing.
         */
        @Override
        public void a(int type, int change) {
        }
    }

    /**
     * buildUi calls this first, before the buttons are configured, so the dispatcher is attached
     * to the field instances created at construction.
     */
    private void addActionListeners() {
        ActionDispatcher actionDispatcher = new ActionDispatcher();
        saveButton.a(actionDispatcher);
        showRowsButton.a(actionDispatcher);
    }


    // Form fields ---------------------------------------------------------------------

    private com.codename1.o.n contentContainer = new com.codename1.o.n(new com.codename1.o.e.b(2));
    private d_2 saveButton = new d_2();
    private y separatorLabel = new y();
    private com.codename1.o.h.f datePicker = new com.codename1.o.h.f();
    private ak appointmentTextArea = new ak();
    private d_2 showRowsButton = new d_2();

    private h_2 calendarGrid = new h_2();


    /**
     * Configures the form and contentContainer, then styles each child. Only the children added
     * here exist until the refresh methods run.
     */
    private void buildUi(com.codename1.o.j.d resourceObject){
            addActionListeners();


        // Form ----------------------------------------------------------
        a(new com.codename1.o.e.e());
        a(resourceObject);
        C(false);
            a(resourceObject);
        b("Another Calender");
            g("Another_Calendar");
        // contentContainer -----------------------------------------------
        a(contentContainer);
        contentContainer.B(false);
            contentContainer.C(true);
            contentContainer.a_("boxlayout");
            contentContainer.a(resourceObject);
            contentContainer.g("Box_Layout_Y");

        ((com.codename1.o.e.e) contentContainer.ad().f()).
                a(contentContainer, "0.0mm -4.723668E-6mm 0.0mm 0.0mm").
                b(contentContainer, "-1 -1 -1 -1").
                c(contentContainer, "0.0 0.0 0.0 0.0");

            // Child order: save button, separator image, date picker, text area for the new
            // appointment, row-limit toggle, calendar grid.
            contentContainer.a(saveButton);
            contentContainer.a(separatorLabel);
            contentContainer.a(datePicker);
            contentContainer.a(appointmentTextArea);
            contentContainer.a(showRowsButton);
            contentContainer.a(calendarGrid);
        // ---- contentContainer --------------------------------------------

        // saveButton ------------------------------------------------------
        saveButton.b(" Save");
            saveButton.a(resourceObject);
            saveButton.g("button_Save");
            saveButton.e(resourceObject.e("kalender05.png"));
            saveButton.d(com.codename1.o.t.a('\ue161', saveButton.aT()));

        // separatorLabel -----------------------------------------------------
        separatorLabel.e(false);
            separatorLabel.a_("LabelFlower");
            separatorLabel.a(resourceObject);
            separatorLabel.g("Label");
            separatorLabel.e(resourceObject.e("seperator_elegant.png"));

        // datePicker ------------------------------------------------------
        datePicker.b("...");
            datePicker.a_("DatePicker");
            datePicker.a(resourceObject);
            datePicker.g("date_Picker");
            datePicker.v(4);

        // APPOINTMENTTEXTAREA ---------------------------------------------
        appointmentTextArea.b("new Appointment");
            appointmentTextArea.a(resourceObject);
            appointmentTextArea.g("text_Area");
            appointmentTextArea.s(8);
            appointmentTextArea.t(3);

        // SHOWROWSBUTTON -------------------------------------------
        showRowsButton.b(" show 10");
            showRowsButton.a(resourceObject);
            showRowsButton.g("Button_Table_Lines");
            com.codename1.o.t.a(showRowsButton, '\ue8ef');

        // calendarGrid ------------------------------------------------------
        calendarGrid.a(resourceObject);
            calendarGrid.g("Calendar");

            contentContainer.B(false);
        contentContainer.C(true);
        contentContainer.a_("boxlayout");
            contentContainer.a(resourceObject);
            contentContainer.g("Box_Layout_Y");

        ((com.codename1.o.e.e) contentContainer.ad().f()).
                a(contentContainer, "0.0mm -4.723668E-6mm 0.0mm 0.0mm").
                b(contentContainer, "-1 -1 -1 -1").
                c(contentContainer, "0.0 0.0 0.0 0.0");
    }

    /**
     * Reads the saved row-limit label under "tableLines". The first time, there is no value, so it
     * writes " show 10". reloadAppointmentTable relies on that key holding one of the four toggle
     * labels.
     */
    public void restoreViewState() throws IOException {

        // Title label
        y titleLabel = new y("Another Calendar");
        titleLabel.b("Another Calendar");
            cK().c(titleLabel);
            titleLabel.a_("LabelTitle");

        //Buttons

        saveButton.a_("ButtonSave");
        showRowsButton.a_("ButtonTableLines");
        String s_tokenValue2 = r.b("tableLines", null);
        if(s_tokenValue2 == null){
            r.a("tableLines", " show 10");
            showRowsButton.b(" show 10");
            s_tokenValue2 = " show 10";
        }
        // The button text always ends as the stored label, so it matches the value
        // reloadAppointmentTable maps to a LIMIT.
        showRowsButton.b(s_tokenValue2);

        int screenWidth = com.codename1.o.q.c().z();
        // The third argument is half the width returned by com.codename1.o.q.c().z().
        showRowsButton.L().b(60, 0 , screenWidth / 2, 75);


        // Picker
        datePicker.v(1);
            datePicker.a_("DatePicker");
            datePicker.a(new Date());

        separatorLabel.a_("LabelFront");
            calendarTable.a_("Table");
            d_2.c(false);

    }


    /**
     * Builds the about dialog with two text areas and two buttons. Both buttons call
     * aboutDialog.bP(), and the mail button then hands a message with subject "Contact" to
     * com.codename1.o.q.c().a.
     */
    public void showAboutDialog(){
        com.codename1.o.p aboutDialog = new com.codename1.o.p("About Sample Studio");
        aboutDialog.a(new com.codename1.o.e.b(2));
            aboutDialog.E(true);
            aboutDialog.C(true);
            aboutDialog.s(true);

        // Dialog comnpoments
        d_2 closeDialogButton = new d_2(" Close");
            closeDialogButton.a_("ButtonDialogClose");
            closeDialogButton.e(com.codename1.o.t.a('\ue5ca', "TitleCommand", 3));
            closeDialogButton.a((com.codename1.o.b.a evt) -> aboutDialog.bP());

        d_2 sendMailButton = new d_2(" E-mail Sample Studio");
        sendMailButton.a_("ButtonDialog");
        sendMailButton.e(com.codename1.o.t.a('\ue0be', "TitleCommand", 3));
        sendMailButton.a((com.codename1.o.b.a evt) -> {
            aboutDialog.bP();
            com.codename1.h.a message = new com.codename1.h.a("Hi Sample Studio ....");
            com.codename1.o.q.c().a(new String[]{"contact@sample-studio.example"}, "Contact", message);
        });

        ak shortDescriptionTextArea = new ak();
            shortDescriptionTextArea.a_("TextAraDialogOne");
            shortDescriptionTextArea.c(false);
            shortDescriptionTextArea.b("Another Calendar\nby SAMPLE STUDIO\n"
                    +"for information or suggestions please contact us at contact@sample-studio.example");

        ak licenseTextArea = new ak();
            licenseTextArea.a_("TextAreaDialogTwo");
            licenseTextArea.c(false);
            licenseTextArea.b("This program is free software: you can redistribute it and/or modify it under the terms"
                    + " of the GNU General Public License as published by the Free Software Foundation, either version 3"
                    + " of the License, or any later version.\n\n"

                    + "This program is distributed in the hope that it will be useful but WITHOUT ANY WARRANTY;"
                    + " without even the implied warranty of MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.\n"
                    + "See the GNU General Public License for more details.\n\n"

                    + "You should have received a copy of the GNU General Public License along with this program."
                    + "  If not, see <http://www.gnu.org/licenses/>.");

        // add Dialom components
        aboutDialog.n(shortDescriptionTextArea);
        aboutDialog.n(licenseTextArea);
        aboutDialog.n(sendMailButton);
        aboutDialog.n(closeDialogButton);

        aboutDialog.a(20,20,20,20);
    }

    /**
     * Replaces calendarGrid with a subclass whose per-day callback styles a day that has a stored
     * appointment. It then passes the grid and showRowsButton to contentContainer.n and closes
     * database and cursor.
     */
    public void rebuildCalendarGrid() throws IOException, com.codename1.g.e {
        showRowsButton.ac();
        calendarGrid.ac();

        // Created once, outside the override, so every day callback of this grid shares the same
        // list of dd/MM/yyyy strings.
        final ArrayList events = new ArrayList();
        final com.codename1.g.f dateFormat = new com.codename1.g.f("dd/MM/yyyy");

        TerminDatabase terminDatabase = new TerminDatabase();
        terminDatabase.open(AppointmentCalendarForm.this);
        // rowArray is taken from cursor once, before any callback runs, and the loop below reads
        // its column 2, the Date_String value.
        final com.codename1.e.c rowArray = cursor.c();

        // The callback receives year, month and day for each cell and compares them with every
        // collected date string.
        calendarGrid = new h_2(){
            @Override
            protected void a(com.codename1.o.l cmp, int year, int month, int day) {
                super.a(cmp, month, day);
                // collect the date strings of all stored events
                try {
                    // Each row's Date_String is appended to events, so a day matches if any stored
                    // appointment falls on it.
                    while(cursor.a()) {
                        String event = rowArray.a(2);
                        events.add(event);
                    }
                } catch (IOException ex) {
                    com.codename1.f.l.a(ex);
                }
                // mark the day if an event falls on it
                Iterator <String> iterator = events.iterator();
                while(iterator.hasNext()) {
                    String str = iterator.next();
                    try {
                        // Day, month and year are extracted with three separate formats. For
                        // example, "07/03/Y" gives ddInt 7, mmInt 3 and yyyyInt Y.
                        Date date = dateFormat.b(str);

                        com.codename1.g.f formatterDD = new com.codename1.g.f();
                        formatterDD.c("dd");
                        String ddString = formatterDD.a(date);
                        int ddInt = Integer.parseInt(ddString);

                        com.codename1.g.f formatterMM = new com.codename1.g.f();
                        formatterMM.c("MM");
                        String mmString = formatterMM.a(date);
                        int mmInt = Integer.parseInt(mmString);

                        com.codename1.g.f formatterYYYY = new com.codename1.g.f();
                        formatterYYYY.c("yyyy");
                        String yyyyString = formatterYYYY.a(date);
                        int yyyyInt = Integer.parseInt(yyyyString);

                        cmp.v(false);

                        // month is treated as counted from zero. A stored MM of 03 matches month
                        // 2, so mmInt is compared with month+1.
                        if(ddInt == day  && mmInt == month+1 && yyyyInt == year){
                            cmp.a_("CalendarDaySelected");
                        }

                    } catch (com.codename1.g.e ex) {
                        com.codename1.f.l.a(ex);
                    }
                }
            }
        };
        // The grid is styled "Calendar" and added again, with showRowsButton after it, which keeps
        // the button below the grid.
        calendarGrid.a_("Calendar");
        contentContainer.n(calendarGrid);

        contentContainer.n(showRowsButton);

        database.a();
        cursor.b();
    }

    // removePastEvents() ------------------------------------------------
    public void removePastEvents(){

        try{
            TerminDatabase terminDatabase = new TerminDatabase();
            terminDatabase.open(AppointmentCalendarForm.this);
            final com.codename1.e.c rowArray = cursor.c();

            // delete events that are more than two days in the past
            while(cursor.a()) {
                // Column 0 holds the Date timestamp as text and is parsed in base 10.
                String timeStamp = rowArray.a(0);

                Long timeStampInt2 = Long.parseLong(timeStamp, 10);
                Long sqlDate2 = new Date().getTime();

                // 172800000 ms is 2 × 24 × 60 × 60 × 1000, which is two days.
                Long twoDays = Long.valueOf(172800000);

                sqlDate2 -= twoDays ;

                // An appointment stamped three days ago is older than now minus two days and is
                // deleted. One stamped yesterday is kept.
                if(sqlDate2 > timeStampInt2){
                    terminDatabase.deleteEvent(AppointmentCalendarForm.this, new Object[]{timeStampInt2});
                }

            }

            database.a();
            cursor.b();

        } catch (IOException ex ){
            com.codename1.f.l.a(ex);
        }
    }

    /**
     * Calls ac on the previous label and adds a new one loaded from "/separator_three.png", so the
     * image sits after whatever the refresh just added.
     */
    public void addFinalSeparator() throws IOException {
        finalSeparatorLabel.ac();
        finalSeparatorLabel = new y();

        // End label in the form (separator)
        com.codename1.o.w image1 = com.codename1.o.w.a("/separator_three.png");
        finalSeparatorLabel.e(image1);
        finalSeparatorLabel.a_("LabelFinal");


        contentContainer.n(finalSeparatorLabel);
    }

    /* scheduleNotifications() --------------------------------------------------------------------- */
    public void scheduleNotifications() throws IOException{

        Long nowTime = new Date().getTime();
        com.codename1.g.f dateFormat = new com.codename1.g.f("dd/MM/yyyy");

        TerminDatabase terminDatabase = new TerminDatabase();
        terminDatabase.open(AppointmentCalendarForm.this);

        while (cursor.a()) {
            com.codename1.e.c row = cursor.c();
            String timeStamp = row.a(0);
            Long timeStamp_long = Long.parseLong(timeStamp);
            // 86400000 ms is one day. The condition below therefore holds once now reaches 24
            // hours before the appointment's timestamp.
            Long timeStamp_long_oneday = timeStamp_long - 86400000 ;
            String date = dateFormat.a(new Date(timeStamp_long));
            // An appointment 30 hours ahead is skipped. One 10 hours ahead, or in the past, gets a
            // notification.
            if (nowTime >= timeStamp_long_oneday ) {
                // schedule a local notification for the event
                com.codename1.i.a localNotification = new com.codename1.i.a();
                localNotification.d("Calendar-Notification");
                localNotification.b("New appointment ... ");
                localNotification.a("on " + date);

                // The four token strings match the options of the picker in
                // showNotificationSettingsDialog: "every minute" gives 1, "every hour" 3, "every
                // day" 4, and anything else, null included, gives 0.
                String token2 = r.b("token", null);
                int type;
                if ("every minute".equals(token2)) {
                    type = 1;
                } else if ("every hour".equals(token2)) {
                    type = 3;
                } else if ("every day".equals(token2)) {
                    type = 4;
                }
                else {
                    // Only for "don't repeat" is com.codename1.o.q.c().d called with the
                    // notification id before scheduling with type 0.
                    if ("don't repeat".equals(token2)) {
                        com.codename1.o.q.c().d("Calendar-Notification");
                    }
                    type = 0;
                }
                // The time argument is 10000 ms after the current clock.
                com.codename1.o.q.c().a(localNotification, System.currentTimeMillis() + 10000, type);
            }

        }
        database.a();
        cursor.b();
    }

    /**
     * Lets the user pick how notifications repeat. Saving stores the choice under "token",
     * reschedules through scheduleNotifications, and calls bP on this dialog and on
     * settingsDialog.
     */
    public void showNotificationSettingsDialog() throws IOException {

        final com.codename1.o.p notificationDialog = new com.codename1.o.p();
        notificationDialog.b("Repeat notifications .... ");

        // Layout
        com.codename1.o.e.b layout = new com.codename1.o.e.b(2);
        notificationDialog.a(layout);

        // Dialog options
        notificationDialog.C(true);

        // The options must keep the exact strings scheduleNotifications compares. Any other string
        // falls into its type 0 branch.
        final j_2 notificationsPicker = new j_2("every minute", "every hour", "every day", "don't repeat");
            notificationsPicker.a(r.b("token", null));

        // Buttons
        d_2 saveNotificationButton = new d_2("  Save notifications");
        saveNotificationButton.a_("ButtonDialogClose");
        saveNotificationButton.e(com.codename1.o.t.a('\ue161', "TitleCommand", 3));

        // Separator
        y separator = new y();
            separator.e(com.codename1.o.w.a("/separator_flower.png"));
            separator.a_("LabelDialogSeparator");

        // Add ------------------------------------------
        notificationDialog.n(separator);
        notificationDialog.n(notificationsPicker);
        notificationDialog.n(saveNotificationButton);

        com.codename1.o.q.c().A();

        // Event handler
        saveNotificationButton.a((com.codename1.o.b.a evt) -> {
            // Stores the text of the picker's selected entry, so scheduleNotifications sees the
            // new choice when it runs on the next line.
            r.a("token", (String) notificationsPicker.F().a(notificationsPicker.F().b()));
            try {
                scheduleNotifications();
            } catch (IOException ex) {
                com.codename1.f.l.a(ex);
            }
            saveNotificationButton.ac();
            separator.ac();
            notificationsPicker.ac();
            notificationDialog.bP();
            settingsDialog.bP();
        });

        // Show dialog
            notificationDialog.a(80,80,20,20);
    }


    /**
     * Accepts only today or a later day. It inserts timestamp, text and dd/MM/yyyy string through
     * TerminDatabase, then reschedules notifications and refreshes grid, table and separator in
     * that order.
     */
    public void onSaveClicked(com.codename1.o.b.a event){

            // Check if today / today or future
        com.codename1.g.f yearMonthDD = new com.codename1.g.f("yyyyMMdd");
        // yyyyMMdd read as an integer keeps calendar order, because the digits run year, month,
        // day. For example, 1231 of one year is smaller than 0101 of the next year once the year
        // digits are prefixed.
        int todayInt = Integer.parseInt(yearMonthDD.a(new Date()));
        // Check if date iust picked is today or later
        String pickedDay  = yearMonthDD.a(datePicker.bO());
        int pickedDayInt = Integer.parseInt(pickedDay);
        if(pickedDayInt >= todayInt) {

            com.codename1.g.f dateFormat = new com.codename1.g.f("dd/MM/yyyy");
            String eventText = appointmentTextArea.r();
            Long eventTimeStamp = datePicker.bO().getTime();
            String eventString = dateFormat.a(datePicker.bO());

            try {

                // Insert event
                TerminDatabase terminDatabase = new TerminDatabase();
                // The order timestamp, text, date string follows the Date, Event, Date_String
                // reading used elsewhere. reloadAppointmentTable parses column 0 as a long, and
                // rebuildCalendarGrid reads column 2.
                Object[] values = new Object[]{eventTimeStamp, eventText, eventString};
                terminDatabase.open(AppointmentCalendarForm.this);

                terminDatabase.insertEvent(AppointmentCalendarForm.this, values);

                // database and cursor are closed before scheduleNotifications and
                // rebuildCalendarGrid, because each of those reopens the store itself.
                database.a();
                cursor.b();
                scheduleNotifications();
                rebuildCalendarGrid();

                reloadAppointmentTable();
                addFinalSeparator();

            } catch (IOException | com.codename1.g.e ex) {
                com.codename1.f.l.a(ex);
            }
        }
        else{
            // An earlier day leaves the store untouched and only shows this message through
            // com.codename1.d.e.a.
            com.codename1.d.e.a("That didn't work. \nYou have chosen a date prior to today. Please pick a later day ...");
        }

    }

    /**
     * Cycles the label " show 10" → " show 20" → " show 30" → " show all" → " show 10" and stores
     * it under "tableLines". A label outside this set is left as it is. The table is then reloaded
     * with the new limit.
     */
    public void onToggleTableLines(com.codename1.o.b.a event){

        String currentButtonValue = showRowsButton.bz();

        if(currentButtonValue.equals(" show 10")){
            showRowsButton.b(" show 20");
            r.a("tableLines", " show 20");
        }
        else if(currentButtonValue.equals(" show 20")){
            showRowsButton.b(" show 30");
            r.a("tableLines", " show 30");
        }
        else if(currentButtonValue.equals(" show 30")){
            showRowsButton.b(" show all");
            r.a("tableLines", " show all");
        }
        else if(currentButtonValue.equals(" show all")){
            showRowsButton.b(" show 10");
            r.a("tableLines", " show 10");
        }

        try {

            reloadAppointmentTable();
            addFinalSeparator();

        } catch (IOException e) {
            com.codename1.f.l.a(e);
        }
    }


    /**
     * Replaces the Event text of the row clicked in the table, matched by its old text and
     * Date_String. It then clears eventTextArea through ac and refreshes grid, table and
     * separator.
     */
    public void updateAppointmentText(){


        try {

            TerminDatabase terminDatabase = new TerminDatabase();
            // The values follow the three placeholders of the UPDATE below: new text, old text,
            // old date string.
            Object[] values = new Object[]{
                    eventTextArea.r(),
                    eventText,
                    eventDate,
            };

            database = com.codename1.o.q.c().c(terminDatabase.databaseName);

            String createTableQuery =  "CREATE TABLE IF NOT EXISTS Termine " +
                    "(Date NOT NULL," +
                    "Event NOT NULL)";
            database.a(createTableQuery);

            // getAppointment
            String query = "select * from Termine ; ";
            cursor = database.b(query);


            // Replace the text of the selected appointment
            String updateEvent = "UPDATE Termine set Event = ? where Event=? and Date_String=? ;";
            // The same UPDATE runs once per cursor step. After the first run, no row carries the
            // old text any more, so later runs match nothing unless the new text equals the old.
            while (cursor.a()) {
                database.a(updateEvent, values);
            }

            database.a();
            cursor.b();
            eventTextArea.ac();


            rebuildCalendarGrid();

            reloadAppointmentTable();
            addFinalSeparator();

        } catch (IOException | com.codename1.g.e ex) {
            com.codename1.f.l.a(ex);
        }
    }

    /**
     * Deletes the clicked appointment, found by eventText and eventDate, then calls
     * TerminDatabase.initialize, the grid refresh, scheduleNotifications and the table refresh.
     */
    public void deleteAppointment() throws IOException{

        try {
            TerminDatabase terminDatabase = new TerminDatabase();
            Object[] values = new Object[]{
                    eventText,
                    eventDate,
            };

            database = com.codename1.o.q.c().c(terminDatabase.databaseName);

            terminDatabase.open(AppointmentCalendarForm.this);

            // Delete appointment
            String updateEvent = "delete from Termine where Event=? and Date_String=?";


            // The DELETE runs on each cursor step. Its WHERE removes every matching row on the
            // first run, and later runs find none.
            while (cursor.a()) {

                database.a(updateEvent, values);

            }

            database.a();
            cursor.b();
            terminDatabase.initialize(AppointmentCalendarForm.this);


            rebuildCalendarGrid();
            scheduleNotifications();

            reloadAppointmentTable();
            addFinalSeparator();

        } catch (IOException | com.codename1.g.e ex) {
            com.codename1.f.l.a(ex);
        }

    }


    /**
     * Inserts repeatCount copies of the clicked appointment. Each copy moves the running date
     * forward by the chosen interval in days, months or years from eventDate.
     */
    public void createRepeatedAppointments() throws IOException, com.codename1.g.e{

        TerminDatabase terminDatabase2 = new TerminDatabase();
        terminDatabase2.open(AppointmentCalendarForm.this);
        Object[] values = new Object[]{
            eventText,
            eventDate,
        };

        String repeatUnit = repeatUnitPicker.bP();

        String repeatInterval = repeatIntervalPicker.bP();

        com.codename1.g.f dateFormat = new com.codename1.g.f("dd/MM/yyyy");
        // eventDate is the dd/MM/yyyy text of the clicked row, as set by cellClick.
        Date startDate = dateFormat.b(eventDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        // parse interval
        int triggerInterval = 0;

        // No need to calculate. Just create one instance of interval
        if(repeatInterval == "  just once"){
            triggerInterval = 0;
        }
        else{
            // The interval picker offers "1" to "10", so this parses to 1–10.
            triggerInterval = Integer.parseInt(repeatInterval);
        }

        // parse how often to add
        String repeatCountString = repeatCountPicker.bP();
            int repeatCount = Integer.parseInt(repeatCountString);



        // calendar is never reset inside the loop, so the offsets add up. With interval 2, unit
        // Day(s) and count 3 from day D, the copies fall on D+2, D+4 and D+6.
        for (int i = 1; i <= repeatCount ; i++){

            // Days
            if(repeatUnit.indexOf("Day")>-1){
                int numberOfDaysToAdd = triggerInterval;
                calendar.add(Calendar.DATE, numberOfDaysToAdd);

                // generate values
                Date triggerDate = calendar.getTime();
                Long timeStamp = triggerDate.getTime();
                String dateString2 = dateFormat.a(triggerDate);

                // set values
                values = new Object[]{
                    timeStamp,
                        eventText,
                        dateString2,
                };
                terminDatabase2.insertEvent(AppointmentCalendarForm.this, values);



            }
            // Months
            if (repeatUnit.indexOf("Month")>-1){

                int numberOfMonthToAdd = triggerInterval;
                calendar.add(Calendar.MONTH, numberOfMonthToAdd);

                // generate values
                Date triggerDate = calendar.getTime();
                Long timeStamp = triggerDate.getTime();
                String dateString2 = dateFormat.a(triggerDate);

                // set values
                values = new Object[]{
                    timeStamp,
                        eventText,
                        dateString2,
                };
                terminDatabase2.insertEvent(AppointmentCalendarForm.this, values);
            }
            // Years
            if (repeatUnit.indexOf("Year")>-1){
                int numberOfYearsToAdd = triggerInterval;
                calendar.add(Calendar.YEAR, numberOfYearsToAdd);

                // generate values
                Date triggerDate = calendar.getTime();
                Long timeStamp = triggerDate.getTime();
                String dateString2 = dateFormat.a(triggerDate);

                // set values
                values = new Object[]{
                    timeStamp,
                        eventText,
                        dateString2,
                };
                terminDatabase2.insertEvent(AppointmentCalendarForm.this, values);
            }
          }

        // The store is closed before the refreshes, which reopen it themselves.
        database.a();
        cursor.b();


        rebuildCalendarGrid();
        scheduleNotifications();

        reloadAppointmentTable();
        addFinalSeparator();


    }

    /* DELETE ALL  ----------------------------------------------------------------------------*/
    public void showDeleteAllDialog() throws IOException, com.codename1.g.e{



        final com.codename1.o.p deleteAllDialog = new com.codename1.o.p("Delete All?");
        deleteAllDialog.a_("DialogCheck");

        // Layout
        com.codename1.o.e.b layout = new com.codename1.o.e.b(2);
        deleteAllDialog.a(layout);


        // Dialog options
        deleteAllDialog.C(true);
        deleteAllDialog.s(true);

        // Buttons
        d_2 cancelDeleteAllButton = new d_2(" Cancel");
        d_2 okDeleteAllButton = new d_2(" Ok");

        cancelDeleteAllButton.a_("ButtonDialogClose");
        cancelDeleteAllButton.e(com.codename1.o.t.a('\ue5cd', "TitleCommand", 3));

        okDeleteAllButton.e(com.codename1.o.t.a('\ue5ca', "TitleCommand", 3));
        okDeleteAllButton.a_("ButtonDialog");

        cancelDeleteAllButton.a(ClearEventsCallback.create(this, deleteAllDialog));

        TerminDatabase terminDatabase = new TerminDatabase();

        // terminDatabase is created here so the Ok handler and the initialize call below share one
        // instance.
        okDeleteAllButton.a(LoadEventsCallback.create(this, terminDatabase, deleteAllDialog));


        // Labels
        ak deleteAllTextArea = new ak(6, 20);
        deleteAllTextArea.c(false);
        deleteAllTextArea.a_("TextAreaDialog");
        deleteAllTextArea.b(
                        "\n"
                        +"This will permanentely delete all your appointments.\n\nDo you wish to proceed?"
                        +" \n"
        );

        // ADD
        deleteAllDialog.n(deleteAllTextArea);
        deleteAllDialog.n(okDeleteAllButton);
        deleteAllDialog.n(cancelDeleteAllButton);

        deleteAllDialog.a(80,80,20,20);

        // After the dialog call returns, the store is initialized and the grid, notifications,
        // table and separator are rebuilt.
        terminDatabase.initialize(AppointmentCalendarForm.this);
        rebuildCalendarGrid();
        scheduleNotifications();

        reloadAppointmentTable();
        addFinalSeparator();
    }

    /**
     * The three pickers are fields, made anew on every opening so that no handler of an earlier
     * dialog stays on them; their options and styles are set here.
     * Interval offers 1 to 10 and count 1 to 24. Each handler below acts on the next control only
     * once its own picker no longer shows "select".
     */
    public void showRepeatDialog() throws IOException{

        repeatIntervalPicker = new com.codename1.o.h.f();
        repeatUnitPicker = new com.codename1.o.h.f();
        repeatCountPicker = new com.codename1.o.h.f();
        final com.codename1.o.p repeatDialog = new com.codename1.o.p();
        repeatDialog.b("Define interval");

        // Layout
        com.codename1.o.e.b layout = new com.codename1.o.e.b(2);
        repeatDialog.a(layout);

        // Dialog options
        repeatDialog.C(true);
        repeatDialog.s(true);

        // Buttons
        d_2 closeRepeatButton = new d_2("Close (do nothing)");
        closeRepeatButton.a_("ButtonDialogRepeatClose");
        closeRepeatButton.e(com.codename1.o.t.a('\ue5cd', "TitleCommand", 3.0f));

        d_2 saveRepeatButton = new d_2("  Save Repeat");
        saveRepeatButton.a_("ButtonDialogTypeThree");
        saveRepeatButton.e(com.codename1.o.t.a('\ue161', "TitleCommand", 3.0f));
        // Save starts disabled, and the unit and count pickers start disabled too, so the user has
        // to fill the three pickers in order.
        saveRepeatButton.v(false);


        // Labels
        y textAreaDialog = new y("Repeat event every ...");
        textAreaDialog.a_("LabelDialog");
        y textAreaDialog2 = new y("and stop after ... repetitions");
        textAreaDialog2.a_("LabelDialogStopAfter");


        // Separator
        y separator = new y();
        separator.e(com.codename1.o.w.a("/separator_flower.png"));
        separator.a_("LabelDialogSeparator");

        // repeatIntervalPicker
        repeatIntervalPicker.a_("DatePickerDialog");
        repeatIntervalPicker.v(4);
        repeatIntervalPicker.a("1", "2", "3", "4", "5", "6", "7", "8", "9", "10");
        repeatIntervalPicker.c("select");

        // repeatUnitPicker
        repeatUnitPicker.a_("DatePickerDialog");
        repeatUnitPicker.v(4);
        repeatUnitPicker.a("Day(s)", "Month(s)", "Year(s)");
        repeatUnitPicker.c("select");
        repeatUnitPicker.v(false);

        // repeatCountPicker
        repeatCountPicker.a_("DatePickerDialog");
        repeatCountPicker.v(4);
        repeatCountPicker.a("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16","17", "18", "19", "20", "21", "22", "23", "24");
        repeatCountPicker.c("select");
        repeatCountPicker.v(false);


            // Add ------------------------------------------

           repeatDialog.n(textAreaDialog);
            repeatDialog.n(repeatIntervalPicker);
            repeatDialog.n(repeatUnitPicker);
            repeatDialog.n(textAreaDialog2);
            repeatDialog.n(repeatCountPicker);
            repeatDialog.n(saveRepeatButton);
            repeatDialog.n(separator);
            repeatDialog.n(closeRepeatButton);


        // Event handler
        // Close button
            closeRepeatButton.a(RefreshEventsCallback.create(this, repeatDialog));

        // Save button
        saveRepeatButton.a((com.codename1.o.b.a evt) -> {
            // createRepeatedAppointments reads the three picker fields, which is why they are
            // fields and not locals.
            try {
                createRepeatedAppointments();
            } catch (IOException | com.codename1.g.e ex) {
                com.codename1.f.l.a(ex);
            }
            repeatDialog.bP();
        });

        // Interval Picker: enables the unit picker once chosen
        repeatIntervalPicker.a((com.codename1.o.b.a evt) -> {
            if (!repeatIntervalPicker.bP().equals("select")) {
                repeatUnitPicker.v(true);
            }
        });

        // Unit Picker: enables the count picker once chosen
        repeatUnitPicker.a((com.codename1.o.b.a evt) -> {
            if (!repeatUnitPicker.bP().equals("select")) {
                repeatCountPicker.v(true);
            }
        });

        // Count Picker: enables the save button once chosen
        repeatCountPicker.a((com.codename1.o.b.a evt) -> {
            if (!repeatCountPicker.bP().equals("select")) {
                saveRepeatButton.v(true);
            }
        });


        // Show dialog
        repeatDialog.a(80,80,20,20);



        // Clean up
        textAreaDialog.ac();
        repeatIntervalPicker.ac();
        repeatUnitPicker.ac();
        repeatCountPicker.ac();
        saveRepeatButton.ac();
        separator.ac();
        closeRepeatButton.ac();

        repeatDialog.bP();

    }

    /**
     * Works on the shared settingsDialog field and expects eventText, eventDate and eventTextArea
     * to have been filled by a table click. Save Changes leads to updateAppointmentText, Delete event
     * to deleteAppointment and Repeat event to showRepeatDialog.
     */
    public void showEditEventDialog() throws IOException{

        settingsDialog.a(new com.codename1.o.e.b(2));
        settingsDialog.E(true);
        settingsDialog.C(true);
        settingsDialog.s(true);

        // Buttons
        d_2 closeDialogButton = new d_2(" Close (do nothing)");
        closeDialogButton.e(com.codename1.o.t.a('\ue5cd', "TitleCommand", 3));
        closeDialogButton.a_("ButtonDialogClose");

        d_2 deleteEventButton = new d_2("  Delete event");
        deleteEventButton.e(com.codename1.o.t.a('\ue872', "TitleCommand", 3));
        deleteEventButton.a_("ButtonDialog");

        d_2 repeatEventButton = new d_2("  Repeat event");
        repeatEventButton.e(com.codename1.o.t.a('\ue040', "TitleCommand", 3));
        repeatEventButton.a_("ButtonDialog");

        d_2 saveChangesButton = new d_2("  Save Changes");
        saveChangesButton.a_("ButtonDialog");
        saveChangesButton.e(com.codename1.o.t.a('\ue161', "TitleCommand", 3));

        // Labels
        y textAreaDialog = new y("Change text or Delete event");
        textAreaDialog.a_("LabelDialogChangeTextOrDelete");

        // Separator
        y separator = new y();
        separator.e(com.codename1.o.w.a("/separator_flower.png"));
        separator.a_("LabelDialogSeparator");

            eventTextArea.a_("TextAreaDialog");

        settingsDialog.n(textAreaDialog);
        settingsDialog.n(eventTextArea);
        settingsDialog.n(saveChangesButton);
        settingsDialog.n(deleteEventButton);
        settingsDialog.n(repeatEventButton);
        settingsDialog.n(separator);
        settingsDialog.n(closeDialogButton);

        // event handler
        closeDialogButton.a(CloseFormCallback.create(this));
        // Each action handler ends with settingsDialog.bP() after its work, including when the
        // work raised an IOException.
        deleteEventButton.a((com.codename1.o.b.a evt) -> {
            try {
                deleteAppointment();
            } catch (IOException ex) {
                com.codename1.f.l.a(ex);
            }
            settingsDialog.bP();
        });
        repeatEventButton.a((com.codename1.o.b.a evt) -> {
            try {
                showRepeatDialog();
            } catch (IOException ex) {
                com.codename1.f.l.a(ex);
            }
            settingsDialog.bP();
        });
        saveChangesButton.a((com.codename1.o.b.a evt) -> {
            updateAppointmentText();
            settingsDialog.bP();
        });


        // Show dialog
        com.codename1.o.q.c().A();
        settingsDialog.a(50, 50, 20, 20);


        // Clean up
        closeDialogButton.ac();
        deleteEventButton.ac();
        saveChangesButton.ac();
        repeatEventButton.ac();
        textAreaDialog.ac();
        separator.ac();
        repeatUnitPicker.ac();
        repeatIntervalPicker.ac();
        repeatCountPicker.ac();
        eventTextArea.ac();
    }

    /**
     * Puts a titled bar on top with three menu entries. Their handlers open the delete-all,
     * notification and about dialogs and pass any exception to com.codename1.f.l.a.
     */
    public void showSettingsMenu() throws IOException{

        am topMenuBar = cK();
        // Title Label
        com.codename1.o.t icon = com.codename1.o.t.a('\ue896', "TitleCommand", 3);
        y titleLabel = new y(" Settings");
        titleLabel.e(icon);
        titleLabel.a_("LabelTopBar");

        topMenuBar.v(com.codename1.o.e.a.f(titleLabel));

        topMenuBar.a(" Clear appointments", '\ue92b', (com.codename1.o.b.a evt) -> {
            try {
                showDeleteAllDialog();
            } catch (IOException | com.codename1.g.e ex) {
                com.codename1.f.l.a(ex);
            }
        });
        topMenuBar.a(" Set notifications", '\ue7f4', (com.codename1.o.b.a evt) -> {
            try {
                showNotificationSettingsDialog();
            } catch (IOException ex) {
                com.codename1.f.l.a(ex);
            }
        });
        topMenuBar.a(" About", '\ue88e', (com.codename1.o.b.a evt) -> showAboutDialog());
    }

    /**
     * The edit dialog's close button: disposes it and refreshes grid, table and separator.
     */
    public void closeTask(com.codename1.o.b.a evt) {
        settingsDialog.bP();
        try {
            rebuildCalendarGrid();
            reloadAppointmentTable();
            addFinalSeparator();
        } catch (IOException | com.codename1.g.e ex) {
            com.codename1.f.l.a(ex);
        }
    }

    /**
     * The repeat dialog's close button: disposes it and refreshes grid, table and separator.
     */
    public void refreshEventsTask(com.codename1.o.p repeatDialog, com.codename1.o.b.a evt) {
        repeatDialog.bP();
        try {
            rebuildCalendarGrid();
            reloadAppointmentTable();
            addFinalSeparator();
        } catch (IOException | com.codename1.g.e ex) {
            com.codename1.f.l.a(ex);
        }
    }

    /**
     * The "Delete All?" dialog's Ok button: removes every row, then disposes the dialogs.
     */
    public void deleteAllEventsTask(TerminDatabase terminDatabase, com.codename1.o.p deleteAllDialog, com.codename1.o.b.a evt) {
        try {
            database = com.codename1.o.q.c().c(terminDatabase.databaseName);
            database.a("CREATE TABLE IF NOT EXISTS Termine (Date NOT NULL,Event NOT NULL, Date_String NOT NULL)");
            cursor = database.b("select * from Termine ORDER BY Date ASC; ");
            // DELETE without a WHERE clause clears the whole table on the first cursor step. Later
            // steps have nothing left to delete.
            while (cursor.a()) {
                database.a("delete from Termine");
            }
            database.a();
            cursor.b();
            deleteAllDialog.bP();
            settingsDialog.bP();
        } catch (IOException ex) {
            com.codename1.f.l.a(ex);
        }
    }

    /**
     * The "Delete All?" dialog's Cancel button.
     */
    public void cancelDeleteAllTask(com.codename1.o.p deleteAllDialog, com.codename1.o.b.a evt) {
        deleteAllDialog.bP();
    }

    /**
     * Rebuilds calendarTable from the Termine rows. The rows are ordered by Date ascending and
     * limited by the "tableLines" label, and the result is shown with CalendarTableModel.
     */
    public void reloadAppointmentTable() throws IOException{

        calendarTable.ac();

        final com.codename1.g.f dateFormat = new com.codename1.g.f("dd/MM/yyyy");

        // The model starts with two headers and one empty row, new Object[0], ahead of the loaded
        // rows. CalendarTableModel gives row 0 no date picker.
        com.codename1.o.i.a tableSource = new com.codename1.o.i.a(
                    // final table headers
                    new String[]{"DATE", "UP TOs "},
                    new Object[][]{
                        new Object[0]
                }
        ){
            // Returns true for every column but 0.
            @Override
            public boolean a(int row, int column) {
                if (column != 0){
                    return true;
                }
                else
                    return false;

            }};



        TerminDatabase terminDatabase = new TerminDatabase();
        database = com.codename1.o.q.c().c(terminDatabase.databaseName);

        String s_tokenValue2 = r.b("tableLines", null);
        String createTableQuery =  "CREATE TABLE IF NOT EXISTS Termine " +
                    "(Date NOT NULL," +
                    "Event NOT NULL, " +
                    "Date_String NOT NULL)";
            database.a(createTableQuery);

        // The four toggle labels map to SQL tails. " show all" drops the LIMIT, and an unknown
        // label would be pasted into the query unchanged.
        if(s_tokenValue2.equals(" show 10")) {
            s_tokenValue2 = "ASC LIMIT 10;";
        }
        else if(s_tokenValue2.equals(" show 20")) {
            s_tokenValue2 = "ASC LIMIT 20;";
        }
        else if(s_tokenValue2.equals(" show 30")) {
        s_tokenValue2 = "ASC LIMIT 30;";
        }
        else if(s_tokenValue2.equals(" show all")) {
            s_tokenValue2 = "ASC;";
        }

        // For " show 20" the query becomes "SELECT * FROM Termine ORDER BY Date ASC LIMIT 20;".
        String query  = "SELECT * FROM Termine ORDER BY Date " + s_tokenValue2;
        cursor = database.b(query);


        while(cursor.a()) {
            com.codename1.e.c row1 = cursor.c();

            String s_timeStamp = row1.a(0);
            String s_event = row1.a(1);

            // Column 0 holds the millisecond timestamp as text. It is shown as dd/MM/yyyy, the
            // same format cellClick and saveEvent parse back.
            Long l_timeStamp = Long.parseLong(s_timeStamp, 10);

            tableSource.a(new Object[]{ dateFormat.a (new Date(l_timeStamp)), s_event});

        }


        // calendarTable is replaced here, so CalendarTableModel's handlers always read selections
        // from the table currently shown.
        calendarTable = new CalendarTableModel(AppointmentCalendarForm.this, tableSource, dateFormat, terminDatabase);

        contentContainer.n(calendarTable);

        database.a();
        cursor.b();
    }


}
