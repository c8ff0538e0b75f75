// Stand-in for Minecraft 1.20.1: the integrated server with the overworld and the End, which share one time.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public final class MinecraftServer {
   public final long seed;
   public long gameTime, dayTime;
   private int tickCount;
   private final List<ServerLevel> levels;
   private final PlayerList players = new PlayerList(this);
   /** What happened, as the console prints it. */
   public final List<String> out = new ArrayList<>();
   /** Blocks set in this tick, by kind. */
   public final Map<String, Integer> changed = new TreeMap<>();

   public MinecraftServer(long seed) {
      this.seed = seed;
      // Only the overworld and the End; the game also has the Nether.
      levels = List.of(new ServerLevel(this, Level.f_46428_), new ServerLevel(this, Level.f_46430_));
   }
   public void say(String line) { out.add("[" + gameTime + "] " + line); }
   public Iterable<ServerLevel> m_129785_() { return levels; }
   public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.stream().filter(l -> l.m_46472_() == key).findFirst().orElse(null); }
   public int m_129921_() { return tickCount; }
   public PlayerList m_6846_() { return players; }
   public void tick() {
      changed.clear();
      tickCount++;
      MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
      gameTime++;
      dayTime++;
      levels.forEach(ServerLevel::tick);
      MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
      // Logging the kinds of blocks set each tick is stub-only; the game prints nothing.
      if (!changed.isEmpty()) say("blocks changed: " + changed);
   }
}
