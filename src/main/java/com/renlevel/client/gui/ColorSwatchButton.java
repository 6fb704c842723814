/*
 * A button with empty text that paints itself as a solid colour block with a one-pixel frame and
 * passes clicks to the supplied press handler.
 */
package com.renlevel.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/** A small clickable colour swatch. */
public class ColorSwatchButton extends class_4185 {

    private final int color;

    public ColorSwatchButton(int x, int y, int width, int height, int color, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43473(), onPress, field_40754);
        this.color = color;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The alpha byte is forced to 0xFF, so a colour of 0x3366CC draws as opaque 0xFF3366CC.
        int argb = 0xFF000000 | this.color;
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, argb);
        // The frame is white while method_49606 is true and grey otherwise; the four fills below
        // draw the top, bottom, left and right edges inside the button's bounds.
        int borderColor = method_49606() ? 0xFFFFFFFF : 0xFF808080;
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + 1, borderColor);
        context.method_25294(method_46426(), method_46427() + field_22759 - 1, method_46426() + field_22758, method_46427() + field_22759, borderColor);
        context.method_25294(method_46426(), method_46427(), method_46426() + 1, method_46427() + field_22759, borderColor);
        context.method_25294(method_46426() + field_22758 - 1, method_46427(), method_46426() + field_22758, method_46427() + field_22759, borderColor);
    }
}
