// Stand-in for Minecraft's StreamCodec.
package net.minecraft;

public interface class_9139<B, T> {
    T decode(B buf);

    void encode(B buf, T value);
}
