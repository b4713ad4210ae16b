// Server stand-in.
package com.eu.habbo.habbohotel.gameclients;

import com.eu.habbo.habbohotel.users.Habbo;

public record GameClient(Habbo habbo) {
    public Habbo getHabbo() {
        return this.habbo;
    }
}
