// Server stand-in.
package com.eu.habbo.habbohotel.users;

public class HabboStats {
    public boolean allowNameChange;
    public String changeNameChecked;
}
