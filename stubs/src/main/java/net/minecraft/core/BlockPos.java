// Stand-in for Minecraft 1.20.1: a block position (the components are getX, getY, getZ).
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
   public BlockPos m_7918_(int x, int y, int z) { return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z); }
   public BlockPos m_121945_(Direction d) { return m_7918_(d.x, 0, d.z); }
   public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
   public BlockPos m_7494_() { return m_6630_(1); }
   public double m_123331_(BlockPos p) {
      double x = m_123341_ - p.m_123341_, y = m_123342_ - p.m_123342_, z = m_123343_ - p.m_123343_;
      return x * x + y * y + z * z;
   }
   public Vec3 m_252807_() { return new Vec3(m_123341_ + 0.5, m_123342_ + 0.5, m_123343_ + 0.5); }
   /**
    * Prints "x y z"; the game's BlockPos prints named x=, y=, z= fields.
    */
   @Override public String toString() { return m_123341_ + " " + m_123342_ + " " + m_123343_; }
}
