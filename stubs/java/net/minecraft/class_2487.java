// Stand-in for Minecraft's compound tag (class_2487): named values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Optional;

/**
 * Only a stored Long reads back here; Minecraft also converts other number tags.
 */
public class class_2487 extends LinkedHashMap<String, Object> {
    public boolean method_10545(String key) {
        return containsKey(key);
    }

    public Optional<Long> method_10537(String key) {
        return get(key) instanceof Long value ? Optional.of(value) : Optional.empty();
    }

    public void method_10544(String key, long value) {
        put(key, value);
    }

    public void method_10551(String key) {
        remove(key);
    }
}
