// Stand-in for Minecraft 1.20.1: a lightning bolt.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public final class LightningBolt extends Entity {
   public LightningBolt(EntityType<LightningBolt> type, Level level) { super(type, level); }
}
