// Stand-in for NeoForge's mod container: a mod's configs and extension points.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId) { ModList.get().loaded.add(modId); }

    /** Loads the spec at once, where NeoForge would read the config file. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { spec.load(); }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
    public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(extensions.get(point))); }
}
