// Stand-in for Minecraft 1.20.1: a server level; it ticks its entities.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class ServerLevel extends Level {
   public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(server, dimension, false); }
   public long m_7328_() { return server.seed; }
   public void m_8615_(long time) { server.dayTime = time; }
   public List<ServerPlayer> m_6907_() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }
   /**
    * Only ticks live entities; the game's level tick does far more.
    */
   public void tick() { for (Entity e : List.copyOf(entities)) if (!e.m_213877_()) e.tick(); }
}
