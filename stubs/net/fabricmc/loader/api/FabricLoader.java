// Stand-in for Fabric Loader: its API, a launcher (main) and Mixin's services, applying the mixins for real.
package net.fabricmc.loader.api;

import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.api.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class FabricLoader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader PARENT = FabricLoader.class.getClassLoader();
    // Mixin, ASM, Gson, slf4j and this loader come from the parent; the game and the mod are transformed.
    private static final String PARENT_PACKAGES = "(java|jdk|sun|net\\.fabricmc|org\\.(spongepowered|objectweb|slf4j)|com\\.google)\\..*";
    private static IConsumer<Phase> phaseConsumer;
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static JsonObject mod;
    private static ClassLoader gameLoader;

    public static void main(String[] args) throws Exception {
        // Reads only the first fabric.mod.json on the class path, unlike Fabric Loader, which
        // discovers every mod.
        mod = new Gson().fromJson(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"), "UTF-8"), JsonObject.class);
        MixinBootstrap.init();
        // Each mixins entry must be a string here, while Fabric Loader also accepts objects that
        // name a config and an environment.
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        phaseConsumer.accept(Phase.DEFAULT);
        IMixinTransformer transformer = ((FabricLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        gameLoader = new ClassLoader(PARENT) {
            protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null || name.matches(PARENT_PACKAGES)) {
                    return loaded != null ? loaded : super.loadClass(name, resolve);
                }
                byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        INSTANCE.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        INSTANCE.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Class.forName("net.minecraft.client.Minecraft", true, gameLoader).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }

    /**
     * Each entry must be a class name, built with its no-argument constructor. A key with no
     * entries fails here, unlike Fabric Loader, which also accepts object and member references
     * and returns an empty list.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            try {
                entrypoints.add(type.cast(Class.forName(name.getAsString(), true, gameLoader).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return entrypoints;
    }

    private static byte[] classBytes(String name) throws ClassNotFoundException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in != null) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            // unreadable: not found
        }
        throw new ClassNotFoundException(name);
    }

    public void wire(Phase phase, IConsumer<Phase> consumer) {
        super.wire(phase, consumer);
        phaseConsumer = consumer;
    }

    public String getName() { return "Fabric Loader stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }

    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, gameLoader); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(classBytes(name)).accept(node, readerFlags);
        return node;
    }

    private record Key(String name) implements IPropertyKey { }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { System.getProperties().put(key, value); }
    public <T> T getProperty(IPropertyKey key, T otherwise) { return (T) System.getProperties().getOrDefault(key, otherwise); }
    public String getPropertyString(IPropertyKey key, String otherwise) { return Objects.toString(getProperty(key), otherwise); }
}
