// Stand-in for Minecraft 1.20.1: an armor stand.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Adds nothing to LivingEntity: no poses or breaking.
 */
public final class ArmorStand extends LivingEntity {
   public ArmorStand(EntityType<ArmorStand> type, Level level) { super(type, level); }
}
