// Stand-in for Cloth Config's settings screen: its categories and entries, and Save.
package me.shedaniel.clothconfig2.gui;

import java.util.List;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.client.gui.screens.Screen;

public class ClothConfigScreen extends Screen {
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(List<ConfigCategory> categories, Runnable savingRunnable) {
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /** Every entry's save consumer, then the saving runnable. */
    public void saveAll() {
        categories.forEach(category -> category.entries.forEach(FieldBuilder::save));
        savingRunnable.run();
    }
}
