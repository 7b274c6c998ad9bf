// Stand-in for Cloth Config's entry builder: sliders and toggles.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    /**
     * Cloth Config returns an IntSliderBuilder and a BooleanToggleBuilder from these methods, but
     * here both return the one generic FieldBuilder.
     */
    public FieldBuilder<Integer> startIntSlider(Component name, int value, int min, int max) { return new FieldBuilder<>(name, value, min, max); }
    public FieldBuilder<Boolean> startBooleanToggle(Component name, boolean value) { return new FieldBuilder<>(name, value, null, null); }
}
