// The loader's part: the JVM's system class loader, applying the mod's mixins as NeoForge's loader would.
package host;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/** Passes every class this build compiled (in a directory, not a jar) through the Mixin transformer. */
public class MixinHost extends ClassLoader {
    /**
     * Unlike NeoForge, which parses the mods.toml as TOML, this pattern finds a mixin config only
     * when config is the first key after a [[mixins]] header and its value is double-quoted.
     */
    private static final Pattern MIXIN_CONFIG = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");
    private static IMixinTransformer transformer;

    public MixinHost(ClassLoader parent) { super(parent); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || !url.getProtocol().equals("file") || name.startsWith(MixinHost.class.getName())) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = transformer().transformClassBytes(name, name, read(url));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }

    private static byte[] read(URL url) {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            // A "client" list is skipped, without a word, on any other side.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            getSystemClassLoader().resources("META-INF/neoforge.mods.toml").forEach(toml -> MIXIN_CONFIG
                    .matcher(new String(read(toml))).results().forEach(config -> Mixins.addConfiguration(config.group(1))));
            transformer = ((Service) MixinService.getService()).start();
        }
        return transformer;
    }

    /** The Mixin service: classes and their bytes come from the system class loader. */
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        private IConsumer<Phase> phases;

        /** Mixins are applied only from phase DEFAULT on, and only one transformer may be made. */
        private IMixinTransformer start() {
            phases.accept(Phase.DEFAULT);
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        @Override @SuppressWarnings("deprecation")
        public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
            super.wire(phase, phaseConsumer);
            phases = phaseConsumer;
        }

        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
        public String getName() { return "MixinHost"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return getSystemClassLoader().getResourceAsStream(name); }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, getSystemClassLoader()); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

        /** ASM reads the class through the system class loader, which is this host. */
        public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, flags);
            return node;
        }
    }

    /** Mixin's global properties, kept in a map. */
    @SuppressWarnings("unchecked")
    public static class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
        private record Key(String name) implements IPropertyKey { }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return (T) get(key); }
        public void setProperty(IPropertyKey key, Object value) { put(key, value); }
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }
    }
}
