// Stand-in for Tensura's ability storage (nothing of it is read here).
package io.github.manasmods.tensura.storage.ability;

public interface IAbility {
}
