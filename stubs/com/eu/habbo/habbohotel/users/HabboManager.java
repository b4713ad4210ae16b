// Server stand-in.
package com.eu.habbo.habbohotel.users;

import java.util.ArrayList;
import java.util.List;

public class HabboManager {
    // Every user that the server knows.
    public static final List<Habbo> habbos = new ArrayList<>();

    public static HabboInfo getOfflineHabboInfo(String username) {
        // Memory only; the server queries the database.
        return habbos.stream().map(Habbo::getHabboInfo).filter(habboInfo -> habboInfo.getUsername().equalsIgnoreCase(username)).findFirst().orElse(null);
    }
}
