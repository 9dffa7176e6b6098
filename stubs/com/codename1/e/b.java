/* Stand-in for the framework's database: one connection to a real SQLite file through
 * sqlite-jdbc. */
package com.codename1.e;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class b {
    private final Connection connection;

    public b(File file) throws IOException {
        try {
            connection = DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    public void a(String sql) throws IOException {
        a(sql, new Object[0]);
    }

    public void a(String sql, Object[] params) throws IOException {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            statement.execute();
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    /**
     * The query runs without parameters, and its statement stays open until b() is called on the
     * returned cursor.
     */
    public a b(String sql) throws IOException {
        try {
            Statement statement = connection.createStatement();
            return new a(statement, statement.executeQuery(sql));
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }

    public void a() throws IOException {
        try {
            connection.close();
        } catch (SQLException ex) {
            throw new IOException(ex);
        }
    }
}
