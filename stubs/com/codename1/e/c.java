/* Stand-in for the framework's cursor row: reads the current row of the result set. */
package com.codename1.e;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class c {
    private final ResultSet rows;

    c(ResultSet rows) {
        this.rows = rows;
    }

    public String a(int column) throws IOException {
        try {
            return rows.getString(column + 1);
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }
}
