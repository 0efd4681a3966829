// Stand-in for Fabric Loader's start: boots the real Mixin (sponge-mixin) with the small service below,
// adds the mixin config that fabric.mod.json names, weaves classes as they load through an
// Instrumentation transformer, calls the "main" entrypoint's onInitialize(), then fires ManasCore's
// entity storage registration once. It must run before any mixin target class loads, so main() starts
// it and only then loads the game's main class, named by the first argument.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.github.manasmods.manascore.storage.api.StorageEvents;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

public final class Launcher {
    private static final ClassLoader LOADER = Launcher.class.getClassLoader();
    private static boolean started;
    private static Throwable weaveFailure;

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        Class.forName(args[0], true, LOADER).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        JsonObject mod = new Gson().fromJson(new InputStreamReader(LOADER.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8), JsonObject.class);
        try {
            MixinBootstrap.init();
            // Each mixins entry is read as a plain string, while fabric.mod.json also allows an
            // object entry with a config and an environment, which Fabric Loader accepts and this
            // stub cannot read.
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = ((Service) MixinService.getService()).factory.createTransformer();
            // Classes are woven by a JVM agent transformer, where Fabric Loader weaves them in its
            // own Knot class loader; any class loaded before this transformer is added stays
            // unwoven.
            ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
                @Override
                public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                    if (loader == null || redefined != null) return null;
                    try {
                        return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    } catch (Throwable e) {
                        weaveFailure = e;
                        return null;
                    }
                }
            });
            // Only the main entrypoint runs, and each entry must be a plain class name, while
            // Fabric Loader also runs client or server entrypoints and accepts adapter objects and
            // method or field references.
            for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString(), true, LOADER).getDeclaredConstructor().newInstance()).onInitialize();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start the mod", e);
        }
        StorageEvents.REGISTER_ENTITY_STORAGE.invoker().register(new StorageEvents.StorageRegistry());
        // Applies every mixin now, so one that fails fails the start.
        MixinEnvironment.getCurrentEnvironment().audit();
        if (weaveFailure != null) throw new IllegalStateException("A mixin failed to apply", weaveFailure);
    }

    /** Mixin's host service; a single-player game holds client and server in one process, so its side is the client's. */
    public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        private IMixinTransformerFactory factory;

        @Override
        public String getName() {
            return "BetterSubsStandIn";
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory transformerFactory) factory = transformerFactory;
            super.offer(internal);
        }

        @Override
        public IClassProvider getClassProvider() {
            return this;
        }

        @Override
        public IClassBytecodeProvider getBytecodeProvider() {
            return this;
        }

        @Override
        public ITransformerProvider getTransformerProvider() {
            return null;
        }

        @Override
        public IClassTracker getClassTracker() {
            return null;
        }

        @Override
        public IMixinAuditTrail getAuditTrail() {
            return null;
        }

        @Override
        public Collection<String> getPlatformAgents() {
            return List.of(ClientSide.class.getName());
        }

        @Override
        public IContainerHandle getPrimaryContainer() {
            return new ContainerHandleVirtual(getName());
        }

        @Override
        public InputStream getResourceAsStream(String name) {
            return LOADER.getResourceAsStream(name);
        }

        @Override
        public URL[] getClassPath() {
            return new URL[0];
        }

        @Override
        public Class<?> findClass(String name) throws ClassNotFoundException {
            return Class.forName(name, true, LOADER);
        }

        @Override
        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
            return Class.forName(name, initialize, LOADER);
        }

        @Override
        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
            return Class.forName(name, initialize, LOADER);
        }

        @Override
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
            return getClassNode(name, true, 0);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            return getClassNode(name, runTransformers, 0);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
            try (InputStream stream = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (stream == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(stream).accept(node, readerFlags);
                return node;
            }
        }
    }

    /** Tells Mixin the side, so the config's client mixins apply. */
    public static final class ClientSide extends MixinPlatformAgentDefault implements IMixinPlatformServiceAgent {
        @Override
        public void init() {
        }

        @Override
        public String getSideName() {
            // Always reports the client side, where Fabric Loader reports the side the game was
            // actually launched on.
            return "CLIENT";
        }

        @Override
        public Collection<IContainerHandle> getMixinContainers() {
            return List.of();
        }
    }

    /** Mixin's global properties, kept in a map. */
    public static final class Properties implements IGlobalPropertyService {
        private record Key(String name) implements IPropertyKey {
        }

        private final Map<IPropertyKey, Object> values = new HashMap<>();

        @Override
        public IPropertyKey resolveKey(String name) {
            return new Key(name);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) {
            return (T) values.get(key);
        }

        @Override
        public void setProperty(IPropertyKey key, Object value) {
            values.put(key, value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) {
            return (T) values.getOrDefault(key, defaultValue);
        }

        @Override
        public String getPropertyString(IPropertyKey key, String defaultValue) {
            return String.valueOf(values.getOrDefault(key, defaultValue));
        }
    }
}
