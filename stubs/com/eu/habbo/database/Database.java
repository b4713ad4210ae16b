// Server stand-in.
package com.eu.habbo.database;

import java.sql.SQLException;
import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbDataSource;

public class Database {
    public DataSource getDataSource() throws SQLException {
        // Unpooled per call, unlike the server's pool.
        return new MariaDbDataSource(System.getProperty("db.url", "jdbc:mariadb://localhost/habbo") + "?user=" + System.getProperty("db.user", "habbo") + "&password=" + System.getProperty("db.password", "habbo"));
    }
}
