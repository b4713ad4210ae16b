// Server stand-in.
package com.eu.habbo.habbohotel.rooms;

public record RoomUnit(Room room) {
    public Room getRoom() {
        return this.room;
    }
}
