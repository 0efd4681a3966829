// Stand-in for ManasCore's RaceAPI.
package io.github.manasmods.manascore.race.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1309;

public final class RaceAPI {
    private static final Map<class_1309, Races> RACES = new WeakHashMap<>();

    public static Races getRaceFrom(class_1309 entity) {
        return RACES.computeIfAbsent(entity, key -> new Races());
    }
}
