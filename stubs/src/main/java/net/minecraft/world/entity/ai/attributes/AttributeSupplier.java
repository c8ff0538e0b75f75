// Stand-in for Minecraft 1.20.1: a living kind's attributes, here only its health.
package net.minecraft.world.entity.ai.attributes;

public record AttributeSupplier(double maxHealth) {
   public record Builder(double maxHealth) {
      public AttributeSupplier m_22265_() { return new AttributeSupplier(maxHealth); }
   }
}
