// Stand-in for the game's wolf: a neutral mob, so that the mod's flee job can be tried.
package standin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

final class Wolf extends Mob implements NeutralMob {
   static final EntityType<Wolf> TYPE = new EntityType<>(Wolf::new, "wolf", 0.6F, 0.85F, new AttributeSupplier(8));

   private Wolf(EntityType<Wolf> type, Level level) { super(type, level); }
}
