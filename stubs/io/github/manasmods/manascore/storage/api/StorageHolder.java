// Stand-in for ManasCore's StorageHolder, which entities implement.
package io.github.manasmods.manascore.storage.api;

public interface StorageHolder {
    <T extends Storage> T manasCore$getStorage(StorageKey<T> key);
}
