// Server stand-in.
package com.eu.habbo.messages;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public record ClientMessage(int header, ByteBuf buffer) {
    public String readString() {
        return this.buffer.readCharSequence(this.buffer.readUnsignedShort(), StandardCharsets.UTF_8).toString();
    }
}
