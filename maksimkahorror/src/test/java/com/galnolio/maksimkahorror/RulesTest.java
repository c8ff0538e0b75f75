/*
 * Checks the timing and matching rules the day jobs depend on, each from a fresh Boot and console
 * commands, read in the same [tick] notation.
 */
package com.galnolio.maksimkahorror;

import static com.galnolio.maksimkahorror.Boot.has;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on. */
class RulesTest {
   @Test
   void dayFirstSeenLateStillResetsAndTapsStopAfterEightyTicks() throws Exception {
      Boot b = new Boot();
      // Day one is reached only after 1401 ticks, and 23000 ticks into it.
      b.run("join", "tick 1401", "time set 47000");
      String out = b.run("tick 201");
      // Taps start on the first tick that sees the day, [1402]; stone4 comes 79 ticks later and
      // the sign 200 ticks after the first tap.
      has(out, "[1402] sound maksimka_horror:stone1", "[1481] sound maksimka_horror:stone4", "[1602] blocks changed: {oak_sign=1}");
      // [1482] would be the 81st tick of taps.
      assertFalse(out.contains("[1482] sound"), out);
   }

   @Test
   void breakingIsCancelledOnDayEighteenFromNightfallOnly() throws Exception {
      // 444999 is one tick before day eighteen's tick 13000 and 469000 is day nineteen's, so only
      // the middle break is cancelled.
      has(new Boot().run("join", "time set 444999", "break 0 63 0", "time set 445000", "break 1 63 0", "time set 469000", "break 2 63 0"),
         "broke 0 63 0", "breaking 1 63 0 cancelled", "broke 2 63 0");
   }

   @Test
   void skinMatchIsExact() throws Exception {
      // Only these three lower-case names match; a bare skin, Petka and maksimka get the creepy
      // monster texture. The expected text starts at "skin:", so the first line's prefix is
      // outside it.
      has(new Boot().run("skin", "skin petka", "skin senka", "skin tolik", "skin Petka", "skin maksimka"),
         "skin: maksimka_horror:textures/entity/creepy_monster.png\n[0] skin: maksimka_horror:textures/entity/petka.png\n"
            + "[0] skin: maksimka_horror:textures/entity/senka.png\n[0] skin: maksimka_horror:textures/entity/tolik.png\n"
            + "[0] skin: maksimka_horror:textures/entity/creepy_monster.png\n[0] skin: maksimka_horror:textures/entity/creepy_monster.png\n");
   }

   @Test
   void anotherSeedRestartsTheInstanceHandlerButNotTheStaticScript() throws Exception {
      Boot b = new Boot();
      has(b.run("join", "time set 24000", "tick 201", "block 4 64 0"), "[200] spawned zombie \"maksimka\"", "block 4 64 0: oak_sign");
      // Same class loader with seed 1: static state carries over, the console is new.
      Boot other = b.world(1);
      String out = other.run("join", "time set 24000", "tick 201", "block 2 64 0", "block 4 64 0");
      // The new world places the sign at 2 64 0 but not at 4 64 0, and plays no stone sounds.
      has(out, "[200] spawned zombie \"maksimka\"", "block 2 64 0: oak_sign", "block 4 64 0: air");
      assertFalse(out.contains("] sound "), out);
      // A third seed-1 world in the same game spawns no zombie within 201 ticks.
      assertFalse(b.world(1).run("join", "tick 201").contains("spawned zombie"));
   }

   @Test
   void endTripReturnWaitsWhileAwayFromTheEnd() throws Exception {
      Boot b = new Boot();
      b.run("join", "time set 360000", "tick 1");
      // Moves the player out of the End, where the first tick put it; 500 ticks away bring neither
      // chat nor hunger.
      b.send("f_46428_");
      String away = b.run("tick 500");
      assertFalse(away.contains("<igorek>") || away.contains("hunger"), away);
      b.send("f_46430_");
      // After the second send one tick brings the return, at [502].
      has(b.run("tick 1"), "[502] player enters minecraft:overworld", "[502] effect hunger 1200");
   }
}
