// Stand-in for Tensura's entity storages: each entity's existence and ability data.
package io.github.manasmods.tensura.storage;

import io.github.manasmods.tensura.storage.ability.IAbility;
import io.github.manasmods.tensura.storage.ep.IExistence;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1309;

public final class TensuraStorages {
    /**
     * Entity data lives in weak maps keyed by entity and is never saved, unlike Tensura, which
     * keeps it in each entity's storage and saves it with the entity.
     */
    private static final Map<class_1309, IExistence> EXISTENCES = new WeakHashMap<>();
    private static final Map<class_1309, IAbility> ABILITIES = new WeakHashMap<>();

    public static IExistence getExistenceFrom(class_1309 entity) {
        return EXISTENCES.computeIfAbsent(entity, key -> new Existence());
    }

    public static IAbility getAbilityFrom(class_1309 entity) {
        return ABILITIES.computeIfAbsent(entity, key -> new IAbility() {
        });
    }

    private static final class Existence implements IExistence {
        private double magicule;
        private double aura;
        private double spiritualHealth;
        private int soulPoints;
        private String name;
        private boolean trueDemonLord;
        private boolean trueHero;

        @Override
        public double getMagicule() {
            return magicule;
        }

        @Override
        public void setMagicule(double magicule) {
            this.magicule = magicule;
        }

        @Override
        public double getAura() {
            return aura;
        }

        @Override
        public double getSpiritualHealth() {
            return spiritualHealth;
        }

        @Override
        public int getSoulPoints() {
            return soulPoints;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isTrueDemonLord() {
            return trueDemonLord;
        }

        @Override
        public boolean isTrueHero() {
            return trueHero;
        }
    }
}
