// Stand-in for Cloth Config's slider and toggle builders; here the built entry is the builder itself.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class FieldBuilder<T> {
    private final Integer min, max;
    private T value;
    private Consumer<T> saveConsumer;

    public FieldBuilder(Component name, T value, Integer min, Integer max) {
        this.min = min; this.max = max;
        setValue(value);
    }

    /**
     * Default value and tooltip are ignored in this stub; Cloth Config keeps both for the entry.
     */
    public FieldBuilder<T> setDefaultValue(T defaultValue) { return this; }
    public FieldBuilder<T> setTooltip(Component tooltip) { return this; }
    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    public FieldBuilder<T> build() { return this; }
    public T getValue() { return value; }
    public void save() { saveConsumer.accept(value); }

    @SuppressWarnings("unchecked")
    public void setValue(T value) {
        this.value = min == null ? value : (T) (Integer) Math.max(min, Math.min(max, (Integer) value));
    }
}
