// Stand-in for ManasCore's ConfigRegistry: reads config/<getFileName()>.toml back into a registered
// config's public fields, then saves it there, one `name = value` line a field with its @Comment above.
package io.github.manasmods.manascore.config;

import io.github.manasmods.manascore.config.api.Comment;
import io.github.manasmods.manascore.config.api.ManasConfig;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class ConfigRegistry {
    private static final Map<Class<?>, ManasConfig> CONFIGS = new HashMap<>();

    public static void registerConfig(ManasConfig config) {
        Path file = Path.of("config", config.getFileName() + ".toml");
        try {
            Map<String, String> saved = new HashMap<>();
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    String[] pair = line.split("=", 2);
                    if (!line.startsWith("#") && pair.length == 2) saved.put(pair[0].trim(), pair[1].trim());
                }
            }
            StringBuilder text = new StringBuilder();
            for (Field field : config.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                String value = saved.get(field.getName());
                if (value != null) field.set(config, parse(field.getType(), value));
                Comment comment = field.getAnnotation(Comment.class);
                if (comment != null) text.append("# ").append(comment.value()).append('\n');
                text.append(field.getName()).append(" = ").append(field.get(config)).append('\n');
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot load config " + file, e);
        }
        CONFIGS.put(config.getClass(), config);
    }

    private static Object parse(Class<?> type, String value) {
        if (type == int.class) return Integer.parseInt(value);
        if (type == double.class) return Double.parseDouble(value);
        if (type == float.class) return Float.parseFloat(value);
        if (type == boolean.class) return Boolean.parseBoolean(value);
        return value;
    }

    public static <T extends ManasConfig> T getConfig(Class<T> type) {
        return type.cast(CONFIGS.get(type));
    }
}
