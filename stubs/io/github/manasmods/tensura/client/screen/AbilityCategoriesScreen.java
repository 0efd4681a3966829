// Stand-in for Tensura's AbilityCategoriesScreen: only its ability types.
package io.github.manasmods.tensura.client.screen;

public class AbilityCategoriesScreen {
    public enum AbilityType {
        SKILL, MAGIC, BATTLEWILL
    }
}
