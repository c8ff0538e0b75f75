// Stand-in for Minecraft 1.20.1: a mob with navigation, an attack target and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The no-AI flag and target are only stored here; no goals run and the mob never moves.
 */
public abstract class Mob extends LivingEntity {
   public boolean noAi, persistent;
   public LivingEntity target;
   public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
   private final PathNavigation navigation = new PathNavigation(this);

   protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
   public void m_21530_() { persistent = true; }
   public void m_21557_(boolean b) { noAi = b; }
   public PathNavigation m_21573_() { return navigation; }
   public void m_6710_(LivingEntity t) { target = t; }
   public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
}
