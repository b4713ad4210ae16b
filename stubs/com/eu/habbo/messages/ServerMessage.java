// Server stand-in.
package com.eu.habbo.messages;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

public class ServerMessage {
    // An int length, a short header, then the body.
    private final ByteBuf buffer = Unpooled.buffer();

    public ServerMessage(int header) {
        this.buffer.writeInt(0).writeShort(header);
    }

    public void appendString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        this.buffer.writeShort(bytes.length).writeBytes(bytes);
    }

    public ByteBuf get() {
        return this.buffer.duplicate().setInt(0, this.buffer.writerIndex() - 4);
    }
}
