// Stand-in for Cloth Config's screen builder.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final List<ConfigCategory> categories = new ArrayList<>();
    private Runnable savingRunnable = () -> { };

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    /**
     * Parent and title are ignored in this stub; Cloth Config keeps both for the built screen.
     */
    public ConfigBuilder setParentScreen(Screen parent) { return this; }
    public ConfigBuilder setTitle(Component title) { return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public Screen build() { return new ClothConfigScreen(categories, savingRunnable); }

    public ConfigCategory getOrCreateCategory(Component name) {
        for (ConfigCategory category : categories) {
            if (category.name.getString().equals(name.getString())) {
                return category;
            }
        }
        categories.add(new ConfigCategory(name));
        return categories.get(categories.size() - 1);
    }
}
