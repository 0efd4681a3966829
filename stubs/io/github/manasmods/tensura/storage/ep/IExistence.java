// Stand-in for Tensura's existence storage: current magicule and aura, spiritual health, souls, a
// stored name, and the true demon lord or hero marks.
package io.github.manasmods.tensura.storage.ep;

public interface IExistence {
    double getMagicule();

    void setMagicule(double magicule);

    double getAura();

    double getSpiritualHealth();

    int getSoulPoints();

    String getName();

    boolean isTrueDemonLord();

    boolean isTrueHero();
}
