// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key until the game
// reads them.
package net.minecraft;

public class class_304 {
    /** Host side: the binding's name and category, as given. */
    public final String translationKey;
    public final String category;
    private int key;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int key, String category) {
        this.translationKey = translationKey;
        this.key = key;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Host side: the bound key code. */
    public int getKey() {
        return key;
    }

    /** Host side: the player binds another key in Controls. */
    public void setKey(int key) {
        this.key = key;
    }

    /** Host side: a press of the bound key. */
    public void press() {
        timesPressed++;
    }
}
