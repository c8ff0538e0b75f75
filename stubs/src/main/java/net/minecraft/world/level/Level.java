// Stand-in for Minecraft 1.20.1: a level on a flat world (bedrock at y -64, stone below y 64, air above) with its set blocks and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/**
 * A flat world whose set blocks sit in a map: setting a block ignores the flags, drops any old
 * block entity, makes a new one only for oak signs and chests, and always returns true. The
 * heightmap counts only air and oak signs as open, and sounds and spawns are just logged, with
 * spawning never failing.
 */
public class Level {
   public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
   public static final ResourceKey<Level> f_46430_ = new ResourceKey<>(new ResourceLocation("minecraft", "the_end"));
   private static final BlockState STONE = new Block("stone").m_49966_();
   public final boolean f_46443_;
   protected final MinecraftServer server;
   private final ResourceKey<Level> dimension;
   public final List<Entity> entities = new ArrayList<>();
   private final Map<BlockPos, BlockState> blocks = new HashMap<>();
   private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

   protected Level(MinecraftServer server, ResourceKey<Level> dimension, boolean clientSide) {
      this.server = server; this.dimension = dimension; f_46443_ = clientSide;
   }
   public void say(String line) { server.say(line); }
   public MinecraftServer m_7654_() { return server; }
   public long m_46467_() { return server.gameTime; }
   public long m_46468_() { return server.dayTime; }
   public ResourceKey<Level> m_46472_() { return dimension; }
   public DamageSources m_269111_() { return new DamageSources(); }
   public BlockState m_8055_(BlockPos p) {
      BlockState s = blocks.get(p);
      return s != null ? s : p.m_123342_() == -64 ? Blocks.f_50752_.m_49966_() : p.m_123342_() < 64 ? STONE : Blocks.f_50016_.m_49966_();
   }
   public boolean m_46859_(BlockPos p) { return m_8055_(p).m_60795_(); }
   public boolean m_7731_(BlockPos p, BlockState s, int flags) {
      blocks.put(p, s);
      blockEntities.remove(p);
      if (s.m_60713_(Blocks.f_50095_)) blockEntities.put(p, new SignBlockEntity());
      if (s.m_60713_(Blocks.f_50087_)) blockEntities.put(p, new ChestBlockEntity());
      server.changed.merge(s.block().name(), 1, Integer::sum);
      return true;
   }
   public BlockEntity m_7702_(BlockPos p) { return blockEntities.get(p); }
   public BlockPos m_5452_(Heightmap.Types type, BlockPos p) {
      BlockPos top = new BlockPos(p.m_123341_(), 319, p.m_123343_());
      while (top.m_123342_() > -64 && (m_8055_(top).m_60795_() || m_8055_(top).m_60713_(Blocks.f_50095_))) top = top.m_6630_(-1);
      return top.m_7494_();
   }
   public void m_5594_(Player player, BlockPos p, SoundEvent s, SoundSource source, float volume, float pitch) { say("sound " + s.location() + " at " + p); }
   public boolean m_7967_(Entity e) {
      entities.add(e);
      say("spawned " + e);
      return true;
   }
   public <T extends Entity> List<T> m_6443_(Class<T> c, AABB box, Predicate<? super T> p) {
      return entities.stream().filter(c::isInstance).map(c::cast).filter(e -> e.m_20191_().intersects(box) && p.test(e)).toList();
   }
}
