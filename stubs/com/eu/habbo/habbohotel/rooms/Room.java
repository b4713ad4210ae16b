// Server stand-in.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboManager;

public class Room {
    public Habbo getHabbo(String username) {
        return HabboManager.habbos.stream().filter(habbo -> habbo.getRoomUnit().getRoom() == this && habbo.getHabboInfo().getUsername().equalsIgnoreCase(username)).findFirst().orElse(null);
    }
}
