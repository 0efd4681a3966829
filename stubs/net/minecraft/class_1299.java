// Stand-in for Minecraft's EntityType: an id and the tags it carries.
package net.minecraft;

import java.util.Set;

public class class_1299<T> {
    private final class_2960 id;
    private final Set<class_6862<class_1299<?>>> tags;

    @SafeVarargs
    public class_1299(class_2960 id, class_6862<class_1299<?>>... tags) {
        this.id = id;
        // Tags are fixed here, not loaded from data packs.
        this.tags = Set.of(tags);
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return tags.contains(tag);
    }

    public class_2561 method_5897() {
        return class_2561.method_43471("entity." + id.namespace() + "." + id.path());
    }
}
