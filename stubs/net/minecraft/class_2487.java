// Stand-in for Minecraft's CompoundTag: named ints, floats and nested tags.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void put(String key, class_2487 tag) {
        values.put(key, tag);
    }

    public int method_10550(String key) {
        // A float stored here reads as 0; Minecraft converts any numeric tag.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public float method_10583(String key) {
        return values.get(key) instanceof Float value ? value : 0.0F;
    }

    public class_2487 getCompound(String key) {
        return values.get(key) instanceof class_2487 tag ? tag : new class_2487();
    }
}
