// Stand-in for Minecraft's FriendlyByteBuf: keeps the bytes written to it and reads them back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int readerIndex;

    public class_2540 method_53002(int value) {
        bytes.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
        return this;
    }

    public int readInt() {
        int value = ByteBuffer.wrap(bytes.toByteArray(), readerIndex, 4).getInt();
        readerIndex += 4;
        return value;
    }

    public class_2540 method_10812(class_2960 location) {
        byte[] text = location.toString().getBytes(StandardCharsets.UTF_8);
        // Length is a 4-byte int here; Minecraft prefixes a VarInt.
        method_53002(text.length);
        bytes.writeBytes(text);
        return this;
    }

    public class_2960 method_10810() {
        int length = readInt();
        String text = new String(bytes.toByteArray(), readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        int colon = text.indexOf(':');
        return class_2960.method_60655(text.substring(0, colon), text.substring(colon + 1));
    }
}
