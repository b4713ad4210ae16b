// Server stand-in.
package com.eu.habbo.habbohotel.users;

public class HabboInfo {
    public String username;

    public String getUsername() {
        return this.username;
    }
}
