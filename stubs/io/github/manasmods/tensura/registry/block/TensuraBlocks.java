// Stand-in for Tensura's blocks: only the Charybdis Core.
package io.github.manasmods.tensura.registry.block;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.class_2248;

public final class TensuraBlocks {
    public static final Supplier<class_2248> CHARYBDIS_CORE = Suppliers.ofInstance(new class_2248());
}
