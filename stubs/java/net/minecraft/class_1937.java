// Stand-in for Minecraft's world (class_1937): its time and entities, and a record of the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    /** Particles and sounds, each with how many. */
    public final Map<String, Integer> events = new LinkedHashMap<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public long method_8510() {
        return time;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.position) && predicate.test(entity)).toList();
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3417 sound,
            class_3419 category, float volume, float pitch) {
        events.merge("sound " + sound, 1, Integer::sum);
    }
}
