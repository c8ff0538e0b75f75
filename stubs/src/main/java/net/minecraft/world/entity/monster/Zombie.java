// Stand-in for Minecraft 1.20.1: a zombie; a sun-sensitive one without fire resistance catches fire in daylight.
package net.minecraft.world.entity.monster;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Catches fire here by day time alone, ignoring sky, rain and helmets, unlike Minecraft, and the
 * fire never hurts it.
 */
public class Zombie extends Mob {
   public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
   public static AttributeSupplier.Builder m_34328_() { return new AttributeSupplier.Builder(20); }
   protected boolean m_7593_() { return true; }
   @Override public void tick() {
      super.tick();
      if (!onFire && m_7593_() && !effects.containsKey(MobEffects.f_19607_) && level.m_46468_() % 24_000L < 12_000L) {
         onFire = true;
         level.say(this + " catches fire");
      }
   }
}
