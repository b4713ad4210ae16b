// Server stand-in.
package com.eu.habbo.habbohotel.permissions;

import com.eu.habbo.Emulator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    // The table's columns, as last read.
    public final List<String> permissions = new ArrayList<>();

    public void reload() {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            // Keeps only column names; the server builds ranks from the rows.
            ResultSet columns = connection.createStatement().executeQuery("SHOW COLUMNS FROM permissions");
            this.permissions.clear();
            while (columns.next())
                this.permissions.add(columns.getString(1));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
