// Stand-in for Minecraft 1.20.1: an entity in a level, with position, rotation, name and flags.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Ticking does nothing here, so nothing moves or falls, and hurt always returns false; discarding
 * takes the entity out of the level's list at once, whereas Minecraft only marks it removed and
 * lets the level drop it later.
 */
public abstract class Entity {
   public final EntityType<?> type;
   protected Level level;
   protected double x, y, z;
   protected float yRot, xRot, bodyRot;
   private final UUID uuid = UUID.randomUUID();
   private boolean removed;
   private Component name;
   public boolean nameVisible, silent, noGravity, invulnerable, invisible, onFire;

   protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
   public void tick() {}
   public Level m_9236_() { return level; }
   public UUID m_20148_() { return uuid; }
   public double m_20185_() { return x; }
   public double m_20186_() { return y; }
   public double m_20189_() { return z; }
   public Vec3 m_20182_() { return new Vec3(x, y, z); }
   public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
   public Vec3 m_146892_() { return new Vec3(x, y + type.height * 0.85, z); }
   public Vec3 m_20154_() {
      double p = Math.toRadians(xRot), w = Math.toRadians(yRot);
      return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
   }
   public float m_146908_() { return yRot; }
   public void m_146922_(float r) { yRot = r; }
   public void m_5618_(float r) { bodyRot = r; }
   public void look(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
   public Direction m_6350_() { return new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }
   public AABB m_20191_() { double w = type.width / 2; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }
   public void m_20225_(boolean b) { silent = b; }
   public void m_20242_(boolean b) { noGravity = b; }
   public void m_20331_(boolean b) { invulnerable = b; }
   public void m_20340_(boolean b) { nameVisible = b; }
   public void m_6842_(boolean b) { invisible = b; }
   public double m_20238_(Vec3 v) {
      double dx = x - v.f_82479_, dy = y - v.f_82480_, dz = z - v.f_82481_;
      return dx * dx + dy * dy + dz * dz;
   }
   public double m_20280_(Entity e) { return m_20238_(e.m_20182_()); }
   public boolean m_213877_() { return removed; }
   public void m_146870_() {
      removed = true;
      level.entities.remove(this);
      level.say("removed " + this);
   }
   public void m_6074_() { m_146870_(); }
   public boolean m_6469_(DamageSource source, float amount) { return false; }
   public void m_6021_(double x, double y, double z) {
      boolean moved = x != this.x || y != this.y || z != this.z;
      m_6027_(x, y, z);
      if (moved) level.say("teleported " + this);
   }
   public void m_6027_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
   public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6027_(x, y, z); look(yRot, xRot); }
   public void m_6593_(Component c) { name = c; }
   public Component m_7770_() { return name; }
   public boolean m_8077_() { return name != null; }
   @Override public String toString() { return type.id + (name == null ? "" : " \"" + name.getString() + "\"") + " at " + m_20182_(); }
}
