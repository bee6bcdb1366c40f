// Stand-in for Minecraft's status effect instance (class_1293): an effect, its duration and amplifier.
package net.minecraft;

public class class_1293 {
    public final class_6880<class_1291> effect;
    public final int amplifier;
    public int duration;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * The last three flags are ignored here; Minecraft keeps them on the instance.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient,
            boolean showParticles, boolean showIcon) {
        this(effect, duration, amplifier);
    }

    public int method_5584() {
        return duration;
    }

    @Override
    public String toString() {
        return effect.id() + " " + duration + " ticks, amplifier " + amplifier;
    }
}
