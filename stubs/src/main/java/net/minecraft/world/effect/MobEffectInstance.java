// Stand-in for Minecraft 1.20.1: an effect with its duration in ticks.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {
   public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
   public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }
   @Override public String toString() { return effect.name() + " " + duration; }
}
