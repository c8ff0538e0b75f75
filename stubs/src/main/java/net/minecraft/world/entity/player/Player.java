// Stand-in for Minecraft 1.20.1: a player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * All players share one kind that cannot create entities.
 */
public abstract class Player extends LivingEntity {
   private static final EntityType<Player> TYPE = new EntityType<>(null, "player", 0.6F, 1.8F, new AttributeSupplier(20));

   protected Player(Level level) { super(TYPE, level); }
}
