// Stand-in for NeoForge's list of loaded mods.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /** The ids of the loaded mods. Each ModContainer adds its own. */
    public final Set<String> loaded = new HashSet<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
