// Stand-in for Minecraft 1.20.1: an entity kind that creates its entities.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * The builder ignores the mob category, and a built kind has null attributes until
 * EntityAttributeCreationEvent sets them, so creating a living entity of it before then throws;
 * Minecraft keeps attributes outside EntityType.
 */
public final class EntityType<T extends Entity> {
   public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new, "lightning_bolt", 0, 0, null);
   public static final EntityType<Zombie> f_20501_ = new EntityType<>(Zombie::new, "zombie", 0.6F, 1.95F, Zombie.m_34328_().m_22265_());
   public static final EntityType<ArmorStand> f_20529_ = new EntityType<>(ArmorStand::new, "armor_stand", 0.5F, 1.975F, new AttributeSupplier(20));
   private final EntityFactory<T> factory;
   public final String id;
   public final float width, height;
   /** The default attributes of a living kind; EntityAttributeCreationEvent sets a mod's. */
   public AttributeSupplier attributes;

   public EntityType(EntityFactory<T> factory, String id, float width, float height, AttributeSupplier attributes) {
      this.factory = factory; this.id = id; this.width = width; this.height = height; this.attributes = attributes;
   }
   public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

   public interface EntityFactory<T extends Entity> {
      T create(EntityType<T> type, Level level);
   }

   public static final class Builder<T extends Entity> {
      private final EntityFactory<T> factory;
      private float width, height;

      private Builder(EntityFactory<T> factory) { this.factory = factory; }
      public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
      public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
      public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, id, width, height, null); }
   }
}
