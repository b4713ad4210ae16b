// Server stand-in.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomUnit;

public class Habbo {
    private final GameClient client = new GameClient(this);
    private final HabboInfo habboInfo = new HabboInfo();
    private final HabboStats habboStats = new HabboStats();
    private final RoomUnit roomUnit;

    public Habbo(String username, Room room) {
        this.habboInfo.username = username;
        this.roomUnit = new RoomUnit(room);
        HabboManager.habbos.add(this);
    }

    public GameClient getClient() {
        return this.client;
    }

    public RoomUnit getRoomUnit() {
        return this.roomUnit;
    }

    public HabboInfo getHabboInfo() {
        return this.habboInfo;
    }

    public HabboStats getHabboStats() {
        return this.habboStats;
    }

    /**
     * Whispers and alerts go to standard output here, whereas the server sends them as packets to
     * the user's client.
     */
    public void whisper(String message) {
        System.out.println("whisper to " + this.habboInfo.getUsername() + ": " + message);
    }

    public void alert(String message) {
        System.out.println("alert to " + this.habboInfo.getUsername() + ": " + message);
    }
}
