package com.galnovo.calendar;

import java.io.IOException;
import java.util.Date;

/**
 * Klasse zur Verwaltung der Termine
 *
 */
public class TerminDatabase {

    /**
     * Stays null here; open and initialize store the connection on the form, not in this field.
     */
    com.codename1.e.b storage = null;	// Datenbank nicht geöffnet
    public String databaseName = "MyDB.db";

    /**
     * Day first, two-digit day and month, four-digit year; this text fills the Date_String column.
     */
    com.codename1.g.f dateFormat = new com.codename1.g.f("dd/MM/yyyy");


    /**
     * Öffnen einer Terminliste
     * @param aForm
     * @throws IOException
     */
    public void open(AppointmentCalendarForm aForm) throws IOException {
        // 1. Datenbank öffnen
        aForm.database = com.codename1.o.q.c().c(databaseName);

        // 2. Tabelle noch nicht vorhanden, dann anlegen
        aForm.database.a("CREATE TABLE IF NOT EXISTS Termine (Date NOT NULL,Event NOT NULL, Date_String NOT NULL)");

        // 3. einen Cursor auf die Datenbanktabelle holen
        aForm.cursor = aForm.database.b("select * from Termine ORDER BY Date ASC; ");


    }

    /**
     * Eintragen von Terminen in die Datenbank
     * @param aForm
     * @param values
     * @throws IOException
     */
    public void insertEvent(AppointmentCalendarForm aForm, Object[] values) throws IOException {
        // values must hold three entries in column order: Date as milliseconds, event text,
        // formatted date string.
        aForm.database.a("insert into Termine values( ?, ? , ?)", values);

    }

    /**
     * Löschen von Terminen
     * @param aForm
     * @param values
     * @throws IOException
     */
    public void  deleteEvent(AppointmentCalendarForm aForm, Object[] values) throws IOException {
        // Removes every row whose Date equals values[0], so events sharing one millisecond value
        // are all deleted together.
        aForm.database.a("delete from Termine where Date=?", values);

    }

    /**
     * nützlich für die Prüfung von Datenbank und Tabelle
     * @param aForm
     * @throws IOException
     * @throws com.codename1.g.e
     */
    public void initialize(AppointmentCalendarForm aForm) throws IOException, com.codename1.g.e {
        // Same steps as open; CREATE TABLE IF NOT EXISTS leaves an existing table and its rows
        // unchanged on repeat calls.
        aForm.database = com.codename1.o.q.c().c(databaseName);
        aForm.database.a("CREATE TABLE IF NOT EXISTS Termine (Date NOT NULL,Event NOT NULL, Date_String NOT NULL)");

        // populate the database, делаем курсор
        aForm.cursor = aForm.database.b("select * from Termine ORDER BY Date ASC; ");
        Date AktuellesDatum = new Date();
        String AktuellesDatumStr = dateFormat.a(AktuellesDatum);
        // The Date column stores this millisecond count, and ORDER BY Date sorts on it.
        Long AktuellesDatumInt = new Date().getTime();

        if (!aForm.cursor.a())  {			// wenn Tabelle leer, dann einen Eintrag anlegen

            // Order must match the columns Date, Event, Date_String, as insertEvent expects.
            Object[] values = new Object[] {
                    AktuellesDatumInt,						// Date
                    "tap to open ...",						// String
                    AktuellesDatumStr						// Date als String
            };
            aForm.database.a("insert into Termine values( ?, ? , ?)", values);
        }

        aForm.database.a();
        aForm.cursor.b();	}     // Termine unbedingt schließen

}
