// Stand-in for Minecraft 1.20.1: the zombie model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class ZombieModel<T> {
   public final ModelPart root;

   public ZombieModel(ModelPart root) { this.root = root; }
}
