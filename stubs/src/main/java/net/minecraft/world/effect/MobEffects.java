// Stand-in for Minecraft 1.20.1: the effects the mod gives.
package net.minecraft.world.effect;

public final class MobEffects {
   public static final MobEffect f_19607_ = new MobEffect("fire_resistance"), f_19610_ = new MobEffect("blindness"),
      f_19612_ = new MobEffect("hunger"), f_19613_ = new MobEffect("weakness"), f_19614_ = new MobEffect("poison"),
      f_19620_ = new MobEffect("levitation");
}
