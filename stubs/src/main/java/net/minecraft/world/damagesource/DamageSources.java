// Stand-in for Minecraft 1.20.1: a level's damage sources.
package net.minecraft.world.damagesource;

public final class DamageSources {
   public DamageSource m_269264_() { return new DamageSource("generic"); }
}
