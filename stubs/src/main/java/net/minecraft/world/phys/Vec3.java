// Stand-in for Minecraft 1.20.1: a vector.
package net.minecraft.world.phys;

import java.util.Locale;

/**
 * toString prints one decimal per axis, unlike Minecraft's bracketed comma-separated form.
 */
public final class Vec3 {
   public final double f_82479_, f_82480_, f_82481_;

   public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }
   public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
   public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }
   public double m_82526_(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; }
   public Vec3 m_82541_() {
      double l = Math.sqrt(m_82526_(this));
      return l < 1.0E-4 ? new Vec3(0, 0, 0) : new Vec3(f_82479_ / l, f_82480_ / l, f_82481_ / l);
   }
   @Override public String toString() { return String.format(Locale.ROOT, "%.1f %.1f %.1f", f_82479_, f_82480_, f_82481_); }
}
