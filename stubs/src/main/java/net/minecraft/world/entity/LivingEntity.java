// Stand-in for Minecraft 1.20.1: an entity with health and effects; its kind must have attributes.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/**
 * Damage here only lowers health, with no armour and no death, and kill zeroes health but leaves
 * the entity in the level.
 */
public abstract class LivingEntity extends Entity {
   public float health;
   public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

   protected LivingEntity(EntityType<?> type, Level level) {
      super(type, level);
      if (type.attributes == null) throw new IllegalStateException("no attributes for " + type.id);
      health = (float) type.attributes.maxHealth();
   }
   @Override public void tick() {
      effects.replaceAll((k, e) -> new MobEffectInstance(k, e.duration() - 1, e.amplifier()));
      effects.values().removeIf(e -> e.duration() <= 0);
   }
   public boolean m_7292_(MobEffectInstance e) {
      effects.put(e.effect(), e);
      level.say("effect " + e + " on " + this);
      return true;
   }
   @Override public boolean m_6469_(DamageSource source, float amount) {
      if (invulnerable) return false;
      health -= amount;
      level.say("hurt " + this + " by " + source.id() + " " + amount + ", health " + health);
      return true;
   }
   @Override public void m_6074_() {
      health = 0;
      level.say("killed " + this);
   }
}
