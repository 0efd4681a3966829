// Stand-in for Minecraft's MutableComponent. getString() gives what a player reads: the translation
// from assets/<namespace>/lang/en_us.json on the classpath (each part of the key is tried as the
// namespace) with its arguments filled in, or the key followed by its arguments.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean literal;
    private final Object[] args;

    class_5250(String text, boolean literal, Object[] args) {
        this.text = text;
        this.literal = literal;
        this.args = args;
    }

    // Styles are not rendered here.
    public class_5250 method_10862(class_2583 style) {
        return this;
    }

    @Override
    public String getString() {
        if (literal) return text;
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof class_2561 component ? component.getString() : String.valueOf(arg)).toArray();
        for (String namespace : text.split("\\.")) {
            if (language(namespace).get(text) instanceof String translation) return String.format(translation, shown);
        }
        // Minecraft shows only the key here; this stub appends the arguments.
        return Arrays.stream(shown).map(Object::toString).collect(Collectors.joining(" ", text + (shown.length > 0 ? " " : ""), ""));
    }

    private static Map<?, ?> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, key -> {
            InputStream stream = class_5250.class.getResourceAsStream("/assets/" + key + "/lang/en_us.json");
            return stream == null ? Map.of() : new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), Map.class);
        });
    }
}
