/*
 * Slider whose internal position runs from 0 to 1 and maps linearly onto min..max. The label is
 * rebuilt from the mapped value, and each value change passes that value to onChange.
 */
package com.renlevel.client.gui;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_357;

/** A slider that maps its normalised position onto a float range and shows a custom label. */
public class FloatSliderWidget extends class_357 {

    private final float min;
    private final float max;
    private final Function<Float, class_2561> labelProvider;
    private final Consumer<Float> onChange;

    public FloatSliderWidget(int x, int y, int width, int height, float min, float max, float initial,
                             Function<Float, class_2561> labelProvider, Consumer<Float> onChange) {
        // The starting position is normalised and clamped, e.g. 12 on 2..32 gives 10/30, about
        // 0.33; min must differ from max.
        super(x, y, width, height, class_2561.method_43473(), clamp((initial - min) / (max - min)));
        this.min = min;
        this.max = max;
        this.labelProvider = labelProvider;
        this.onChange = onChange;
        // The label is set only after the fields are assigned, because it reads labelProvider, min
        // and max.
        method_25346();
    }

    private static double clamp(double v) {
        return Math.max(0.0, Math.min(1.0, v));
    }

    public float floatValue() {
        // For example, position 0.5 on 10..260 gives 135.
        return (float) (min + (max - min) * this.field_22753);
    }

    @Override
    protected void method_25346() {
        method_25355(labelProvider.apply(floatValue()));
    }

    @Override
    protected void method_25344() {
        onChange.accept(floatValue());
    }
}
