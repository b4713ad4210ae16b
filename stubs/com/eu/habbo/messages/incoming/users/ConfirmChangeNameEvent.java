// Server stand-in.
package com.eu.habbo.messages.incoming.users;

import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.users.HabboStats;
import com.eu.habbo.messages.ClientMessage;

public class ConfirmChangeNameEvent {
    public GameClient client;
    public ClientMessage packet;

    // Renames only to the name that the stats allow.
    public void handle() {
        String name = this.packet.readString();
        HabboStats stats = this.client.getHabbo().getHabboStats();
        if (stats.allowNameChange && name.equals(stats.changeNameChecked)) {
            // Only renames in memory; the server also saves the name.
            this.client.getHabbo().getHabboInfo().username = name;
            stats.allowNameChange = false;
        }
    }
}
