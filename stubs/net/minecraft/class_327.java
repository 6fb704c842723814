// Stand-in for Minecraft's TextRenderer (class_327): a small AWT font in place of the game's.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    /** Host side: the font that class_332 draws with. */
    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)
            .createGraphics().getFontMetrics(font);

    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
