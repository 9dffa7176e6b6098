/* Stand-in for the framework's cursor: steps through a sqlite-jdbc result set. */
package com.codename1.e;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class a {
    private final Statement statement;
    private final ResultSet rows;

    a(Statement statement, ResultSet rows) {
        this.statement = statement;
        this.rows = rows;
    }

    public boolean a() throws IOException {
        try {
            return rows.next();
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    /** A live view of the row the cursor stands on. */
    public c c() {
        return new c(rows);
    }

    public void b() throws IOException {
        try {
            rows.close();
            statement.close();
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }
}
