/*
 * Draws a button whose background, border and text colours are worked out on each draw call, from
 * buttonColor and buttonAlpha in ConfigManager.get(). Theme edits therefore show on the next frame
 * without recreating any button. Instances are made through of(), which passes field_40754 to the
 * superclass constructor.
 */
package com.renlevel.client.gui;

import com.renlevel.config.ConfigManager;
import com.renlevel.config.RenleVelConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/**
 * Button widget que lee el color de fondo y transparencia desde RenleVelConfig.
 */
public class ThemedButtonWidget extends class_4185 {

    protected ThemedButtonWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, width, height, message, onPress, field_40754);
    }

    public static ThemedButtonWidget of(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        return new ThemedButtonWidget(x, y, width, height, message, onPress);
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        RenleVelConfig config = ConfigManager.get();

        // Calcular color con alpha configurable
        int baseAlpha = (int)(config.buttonAlpha * 255) & 0xFF;
        int hoverAlpha = (int)(Math.min(1.0f, config.buttonAlpha + 0.25f) * 255) & 0xFF;
        // Either method_49606 or method_25370 returning true selects the hover alpha.
        int alpha = ((method_49606() || method_25370()) ? hoverAlpha : baseAlpha);
        if (!field_22763) alpha = Math.max(20, alpha / 2);

        // Alpha goes in the top byte; the mask stops the colour from touching it.
        int bg = (alpha << 24) | (config.buttonColor & 0x00FFFFFF);

        // Fondo del botón
        context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, bg);

        // Borde sutil blanco (opaco al pasar el ratón)
        int borderAlpha = method_49606() ? 255 : 120;
        int border = (borderAlpha << 24) | 0x00FFFFFF;
        context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + 1, border);
        context.method_25294(this.method_46426(), this.method_46427() + this.field_22759 - 1, this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, border);
        context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + 1, this.method_46427() + this.field_22759, border);
        context.method_25294(this.method_46426() + this.field_22758 - 1, this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, border);

        // Texto centrado
        int textColor = field_22763 ? 0xFFFFFF : 0xA0A0A0;
        // The text is centred horizontally, and its y is offset by (height - 8) / 2, which is 6
        // for a 20px button.
        context.method_27534(class_310.method_1551().field_1772,
            this.method_25369(),
            this.method_46426() + this.field_22758 / 2,
            this.method_46427() + (this.field_22759 - 8) / 2,
            textColor);
    }
}
