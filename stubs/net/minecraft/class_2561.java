// Stand-in for Minecraft's Text (class_2561): literal and translatable text, resolved through the
// en_us language that the loader stand-in fills from each mod's assets/<id>/lang/en_us.json.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    /** Host side: translation key to English text. */
    Map<String, String> LANGUAGE = new HashMap<>();

    String getString();

    static class_5250 method_43473() {
        return new class_5250("", null);
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args);
    }
}
