// Stand-in for NeoForge's annotation on a mod's entry class.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface Mod {
    String value();

    Dist[] dist();
}
