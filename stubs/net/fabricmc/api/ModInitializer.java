// Stand-in for Fabric API's ModInitializer: the "main" entrypoint's type.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
