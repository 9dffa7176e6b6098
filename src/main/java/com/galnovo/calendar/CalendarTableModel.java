/*
 * Draws the appointment table and turns clicks into edits. Text cells open
 * AppointmentCalendarForm's edit dialog, and date cells become date pickers that move an
 * appointment to a new day. The render override builds each cell from its value: color by first
 * letter, header and today styles, and a click handler. cellClick and saveEvent read the current
 * selection from calendarForm.calendarTable and write back through calendarForm's database and
 * cursor fields. Every change ends by rebuilding the form's grid, table and separator.
 */
package com.galnovo.calendar;

import com.codename1.o.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

 class CalendarTableModel extends com.codename1.o.i.c {
    final AppointmentCalendarForm calendarForm;
    final com.codename1.g.f dateFormat;
    final TerminDatabase terminDatabase;

    /**
     * The dateFormat passed in is the dd/MM/yyyy format used to fill the model, so parsing a
     * cell's text back with it round-trips.
     */
    CalendarTableModel(AppointmentCalendarForm calendarForm, com.codename1.o.i.e model, com.codename1.g.f dateFormat, TerminDatabase terminDatabase) {

        super(model);

        this.calendarForm = calendarForm;
        this.dateFormat = dateFormat;
        this.terminDatabase = terminDatabase;

    }


    @Override
    protected com.codename1.o.l a(Object value, int row, int column, boolean selected) {


        // Every cell starts as a button carrying the value's text, row -1 included.
        d_2 cell = new d_2(value + "");

        Date date = new Date();

        // today's date as shown in the table
        String todayString = dateFormat.a(date);

        ArrayList listOne = new ArrayList();
        listOne.add("a");
        listOne.add("b");
        listOne.add("c");
        listOne.add("d");
        listOne.add("e");
        listOne.add("f");
        listOne.add("g");
        listOne.add("h");
        listOne.add("i");
        listOne.add("j");



        ArrayList listTwo = new ArrayList();
        listTwo.add("k");
        listTwo.add("l");
        listTwo.add("m");
        listTwo.add("n");
        listTwo.add("o");
        listTwo.add("p");
        listTwo.add("q");
        listTwo.add("r");
        listTwo.add("s");
        listTwo.add("t");

        // colour the cell by the first letter of its text
        for(int i=0; i < listOne.size(); i++) {
                if (value.toString().toLowerCase().startsWith((String) listOne.get(i))) {
                    cell.aQ().a(0x363A3A);
                    cell.aQ().h(255);
                }

        }
        for(int i=0; i < listTwo.size(); i++) {
            if (value.toString().toLowerCase().startsWith((String) listTwo.get(i))) {
                cell.aQ().a(0x761F1F);
                cell.aQ().h(255);
            }

        }

        if (row == -1) {
            cell.a_("ButtonTableHeader");
        }

        // Clicking an event text opens the edit dialog for it
        cell.a(DayClickCallback.create(this, column, row));

        // Date cells of data rows become pickers. Row -1 and the empty row 0 keep the plain cell,
        // and the click handler stays on the discarded button.
        if(column == 0 && row != -1 && row != 0) {
            com.codename1.o.h.f datePicker = new com.codename1.o.h.f();
            cell = datePicker;
            datePicker.v(1);
            datePicker.a_("DatePickerTable");  // Setting the style
            final com.codename1.g.f dayNumberFormat = new com.codename1.g.f("yyyyMMdd");

            try {
                datePicker.a(dateFormat.b(value.toString()));
            } catch (com.codename1.g.e ex) { com.codename1.f.l.a(ex);
            }

            // Picking a new date moves the appointment
            datePicker.a(SaveEventCallback.create(this, dayNumberFormat, datePicker, dateFormat, terminDatabase));


        }

        // A cell equal to today's dd/MM/yyyy text gets this style, applied after the header
        // and picker styles.
        if(value.toString().equals(todayString)){
            cell.a_("ButtonTableToday");

        }

        return cell;
    }

    /**
     * A cell's click: a text cell (column 1) opens the edit dialog for its appointment.
     */
    void cellClick(int column, int row, com.codename1.o.b.a evt) {
        int selectedColumn = calendarForm.calendarTable.bC();
        int selectedRow = calendarForm.calendarTable.l();
        if (column == 1 && row >= 0) {
            calendarForm.eventText = calendarForm.calendarTable.bD().b(selectedRow, selectedColumn).toString();
            calendarForm.eventDate = calendarForm.calendarTable.bD().b(selectedRow, selectedColumn - 1).toString();
            calendarForm.eventTextArea.b(calendarForm.eventText);
            try {
                calendarForm.showEditEventDialog();
            } catch (IOException ex) {
                com.codename1.f.l.a(ex);
            }
        }
    }

    /**
     * A date cell's picker: a day from today on moves the appointment's rows to it.
     */
    void saveEvent(com.codename1.g.f dayNumberFormat, com.codename1.o.h.f datePicker, com.codename1.g.f dateFormat, TerminDatabase terminDatabase, com.codename1.o.b.a evt) {
        // A day before today changes nothing in the store. Both branches rebuild grid, table and
        // separator, so the picker again shows the stored date.
        int todayInt = Integer.parseInt(dayNumberFormat.a(new Date()));
        if (Integer.parseInt(dayNumberFormat.a(datePicker.bO())) >= todayInt) {
            Date pickedDate = datePicker.bO();
            int selectedColumn = calendarForm.calendarTable.bC();
            int selectedRow = calendarForm.calendarTable.l();
            // The old date string is read from the selected date cell and the text from the cell
            // to its right.
            String oldDateString = calendarForm.calendarTable.bD().b(selectedRow, selectedColumn).toString();
            String eventText = calendarForm.calendarTable.bD().b(selectedRow, selectedColumn + 1).toString();
            String newDateString = dateFormat.a(pickedDate);
            Object[] dateStringValues = {newDateString, oldDateString, eventText};
            try {
                Long newTimeStamp = pickedDate.getTime();
                Long.valueOf(dateFormat.b(oldDateString).getTime());
                Object[] timeStampValues = {newTimeStamp, newDateString, eventText};
                calendarForm.database = com.codename1.o.q.c().c(terminDatabase.databaseName);
                calendarForm.database.a("CREATE TABLE IF NOT EXISTS Termine (Date NOT NULL,Event NOT NULL)");
                calendarForm.cursor = calendarForm.database.b("select * from Termine ; ");
                // Order matters. The first UPDATE moves Date_String from old to new, so the second
                // finds the row through newDateString when it sets the timestamp.
                while (calendarForm.cursor.a()) {
                    calendarForm.database.a("UPDATE Termine set Date_String = ? where Date_String=? and Event=? ;", dateStringValues);
                    calendarForm.database.a("UPDATE Termine set Date = ? where Date_String=? and Event=? ;", timeStampValues);
                }
            } catch (com.codename1.g.e ex) {
                com.codename1.f.l.a(ex);
            } catch (IOException ex) {
                com.codename1.f.l.a(ex);
            }
            try {
                // database and cursor are closed before the refreshes, which reopen the store.
                calendarForm.database.a();
                calendarForm.cursor.b();
                calendarForm.rebuildCalendarGrid();
                calendarForm.reloadAppointmentTable();
                calendarForm.addFinalSeparator();
            } catch (IOException | com.codename1.g.e ex) {
                com.codename1.f.l.a(ex);
            }
        } else {
            try {
                calendarForm.rebuildCalendarGrid();
                calendarForm.reloadAppointmentTable();
                calendarForm.addFinalSeparator();
            } catch (IOException | com.codename1.g.e ex) {
                com.codename1.f.l.a(ex);
            }
            com.codename1.d.e.a("That didn't work. \nYou have chosen a date prior to today. Please pick a later day ...");
        }
    }

    @Override
    protected com.codename1.o.i.d.a a(Object value, int row, int column) {
        com.codename1.o.i.d.a constraint = super.a(value, row, column);
        // Column 1 gets 60 and column 0 gets 40, applied on top of the constraint from the
        // superclass.
        if(column == 1) {
            constraint.c(60);
        }
        if(column == 0) {
            constraint.c(40);
        }
        return constraint;
    }
}
