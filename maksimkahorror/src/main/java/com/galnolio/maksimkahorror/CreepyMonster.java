/*
 * A Zombie subclass whose only change is the overridden m_7593_, which always returns false.
 */
package com.galnolio.maksimkahorror;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public final class CreepyMonster extends Zombie {
    public CreepyMonster(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    // Does not burn in daylight
    @Override
    protected boolean m_7593_() {
        return false;
    }
}
