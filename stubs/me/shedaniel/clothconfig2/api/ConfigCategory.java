// Stand-in for Cloth Config's category: a named list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.network.chat.Component;

public class ConfigCategory {
    public final Component name;
    public final List<FieldBuilder<?>> entries = new ArrayList<>();

    ConfigCategory(Component name) { this.name = name; }
    public ConfigCategory addEntry(FieldBuilder<?> entry) { entries.add(entry); return this; }
}
