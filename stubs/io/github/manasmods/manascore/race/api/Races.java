// Stand-in for ManasCore's Races: an entity's race data (nothing of it is read here).
package io.github.manasmods.manascore.race.api;

public class Races {
}
