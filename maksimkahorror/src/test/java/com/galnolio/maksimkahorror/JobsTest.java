/*
 * Each test boots a fresh game through Boot, types console commands and checks the printed lines
 * with has and count. A "time set" to a multiple of 24000 jumps to the start of that day, so
 * 120000 is day five. The bracketed number is the game tick since boot, which "time set" leaves
 * alone, so the first tick after it prints [1]. Tests with two steps keep one Boot and run again,
 * so the world carries over.
 */
package com.galnolio.maksimkahorror;

import static com.galnolio.maksimkahorror.Boot.count;
import static com.galnolio.maksimkahorror.Boot.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** One test a job of ../shared/jobs.md, driven from the console. */
class JobsTest {
   @Test
   void modLoads() throws Exception {
      // Keeps the real stderr so the finally block can restore it even when the boot throws.
      PrintStream err = System.err;
      ByteArrayOutputStream log = new ByteArrayOutputStream();
      // The load message is expected on stderr, so it is captured here and read back with the same
      // UTF-8 encoding.
      System.setErr(new PrintStream(log, true, "UTF-8"));
      String out;
      try {
         // An empty command is enough: this first run's output is expected to list the entity type
         // and every sound id checked below.
         out = new Boot().run("");
      } finally {
         System.setErr(err);
      }
      has(log.toString("UTF-8"), "Maksimka Horror loaded");
      has(out, "entity types [maksimka_horror:creepy_monster]");
      for (String id : new String[]{"robot_scream", "stone1", "stone2", "stone3", "stone4", "thump", "creepy_spawn", "fnaf-1-music-box", "music_box"}) has(out, "maksimka_horror:" + id);
   }

   @Test
   void dayZeroJoinLine() throws Exception {
      Boot b = new Boot();
      // Ninety-nine ticks after join is too early; the next tick, [100], brings the line with the
      // colour suffix the chat stub prints.
      assertFalse(b.run("join", "tick 99").contains("присоединился"));
      has(b.run("tick 1"), "[100] broadcast: maksimka присоединился к серверу [#FFFF00]");
   }

   @Test
   void maksimkaAppears() throws Exception {
      // By tick 200 the zombie stands at block centre 3.5, 3.5, named and persistent.
      has(new Boot().run("join", "tick 200", "entities"), "[200] spawned zombie \"maksimka\" at 3.5 64.0 3.5", "name visible", "persistent");
   }

   @Test
   void emptySigns() throws Exception {
      // Signs come 1200 ticks apart, at [201] and [1401].
      has(new Boot().run("join", "tick 1401", "block 4 64 0"), "[201] blocks changed: {oak_sign=1}", "[1401] blocks changed: {oak_sign=1}",
         "block 4 64 0: oak_sign{rotation=0}, text \"|||\"");
   }

   @Test
   void dayOne() throws Exception {
      // Stone sounds at [1], [21], [41] and [80]: three 20 ticks apart, the last 39 after the
      // third.
      has(new Boot().run("join", "time set 24000", "tick 80", "block 2 64 0"), "[1] sound maksimka_horror:stone1", "[21] sound maksimka_horror:stone2",
         "[41] sound maksimka_horror:stone3", "[80] sound maksimka_horror:stone4", "block 2 64 0: oak_sign, text \"|||\"");
   }

   @Test
   void dayTwo() throws Exception {
      Boot b = new Boot();
      // At the start of day two three signs stand at once; only the one at 3 64 3 has text before
      // its separators.
      has(b.run("join", "time set 48000", "tick 1", "block 2 64 0", "block 4 64 2", "block 3 64 3"), "block 2 64 0: oak_sign, text \"|||\"",
         "block 4 64 2: oak_sign, text \"|||\"", "block 3 64 3: oak_sign, text \"уходи|||\"");
      // 61000 is 13000 ticks into day two; one tick there brings the stand, the thump, 160 ticks
      // of blindness and another sign.
      has(b.run("time set 61000", "tick 1", "block 0 64 2"), "spawned armor_stand at 0.5 64.0 1.5", "sound maksimka_horror:thump",
         "effect blindness 160 on player", "block 0 64 2: oak_sign{rotation=0}, text \"уходи|||\"");
   }

   @Test
   void dayThree() throws Exception {
      has(new Boot().run("join", "time set 72000", "tick 1"), "[1] sound maksimka_horror:robot_scream at 0 64 0");
   }

   @Test
   void dayFive() throws Exception {
      // A chat and a broadcast on [1], a second broadcast 3600 ticks later, and dirt under the
      // origin.
      has(new Boot().run("join", "time set 120000", "tick 3601", "block 0 63 0"), "[1] chat: <maksimka> зря ты остался, что-то будет через два дня.",
         "[1] broadcast: <maksimka> я вижу тебя", "[3601] broadcast: <maksimka> я не дам тебе тут жить", "block 0 63 0: dirt");
   }

   @Test
   void daySixHouseTriggersOncePerDay() throws Exception {
      Boot b = new Boot();
      has(b.run("join", "time set 144000", "tick 1", "block 50 65 -3", "block 50 65 0", "block 53 66 0", "block 50 66 0"),
         "block 50 65 -3: oak_door{facing=NORTH, half=LOWER}", "block 50 65 0: chest, items [diamond]", "block 53 66 0: dirt", "block 50 66 0: air");
      // Enters the house, leaves and enters again, one tick each, in one run so the count below
      // covers both entries.
      String out = b.run("tp 48 65 0", "tick 1", "tp 0 64 0", "tick 1", "tp 48 65 0", "tick 1");
      has(out, "sound maksimka_horror:fnaf-1-music-box", "broadcast: <maksimka> я знаю что ты в моем доме", "effect blindness 400",
         "effect weakness 400", "effect poison 400", "effect levitation 400");
      // The second entry on the same day sends no second warning.
      assertEquals(1, count(out, "я знаю что ты в моем доме"));
   }

   @Test
   void sleepFromDayEight() throws Exception {
      Boot b = new Boot();
      // 191999 is the last tick of day seven, so sleep prints nothing; from 192000, day eight, it
      // lifts the player to y 140.
      assertFalse(b.run("join", "time set 191999", "sleep").contains("спать"));
      has(b.run("time set 192000", "sleep"), "teleported player at 0.5 140.0 0.5", "chat: тебе не стоит спать");
   }

   @Test
   void dayTenWatcher() throws Exception {
      Boot b = new Boot();
      // After the step to 3 64 0 the watcher stands 6 blocks north of the origin.
      has(b.run("join", "time set 240000", "tick 1", "tp 3 64 0", "tick 1", "entities"), "spawned maksimka_horror:creepy_monster at 0.5 64.0 -5.5",
         "creepy_monster at 0.5 64.0 -5.5, yaw -24", "silent, invulnerable, no AI");
      // Looking one block above its feet removes it.
      has(b.run("look 0.5 65 -5.5", "tick 1"), "removed maksimka_horror:creepy_monster", "effect blindness 80", "sound maksimka_horror:thump");
   }

   @Test
   void dayEleven() throws Exception {
      Boot b = new Boot();
      // The dirt count after "dirt=" is left open; the batch reaches down to 0 50 0.
      has(b.run("join", "time set 264000", "tick 6000", "block 0 50 0"), "[3601] blocks changed: {dirt=", "block 0 50 0: dirt");
      // The watcher comes at [6001] and the look removes it one tick later.
      has(b.run("tick 1", "look 0.5 65 -5.5", "tick 1"), "[6001] spawned maksimka_horror:creepy_monster at 0.5 64.0 -5.5", "[6002] removed");
   }

   @Test
   void dayTwelve() throws Exception {
      Boot b = new Boot();
      // 301000 is 13000 ticks into day twelve.
      has(b.run("join", "time set 288000", "tick 2400", "block 0 63 0", "time set 301000", "tick 1", "block 20 68 0"), "[2400] blocks changed: {bricks=",
         "block 0 63 0: bricks", "block 20 68 0: obsidian");
      // Two ticks at 17 64 0 bring lightning on that spot and obsidian at 37 64 0 as well.
      has(b.run("tp 17 64 0", "tick 2", "block 37 64 0"), "spawned lightning_bolt at 17.0 64.0 0.0", "sound maksimka_horror:music_box",
         "block 37 64 0: obsidian");
   }

   @Test
   void dayThirteen() throws Exception {
      // The watcher stays 200 ticks, from [6001] to [6201].
      has(new Boot().run("join", "time set 312000", "tick 6201"), "[1] broadcast: kolyasik присоединился к миру [#FFFF00]",
         "[41] sound maksimka_horror:thump", "[6001] spawned maksimka_horror:creepy_monster", "[6201] removed maksimka_horror:creepy_monster");
   }

   @Test
   void dayThirteenPhoto() throws Exception {
      Boot b = new Boot();
      // At offset 40 of day thirteen the photo covers the whole 854x480 stub window, blended.
      has(b.run("join", "time set 312040", "frame"), "frame: blit maksimka_horror:textures/event_photo.png at 0,0 size 854x480 blended");
      // Offset 80 draws nothing, nor does offset 50 of day fourteen.
      has(b.run("time set 312080", "frame", "time set 336050", "frame"), "frame: nothing drawn");
      // One tick earlier, 312039, no blit at all.
      assertEquals(0, count(b.run("time set 312039", "frame"), "blit"));
   }

   @Test
   void dayFourteen() throws Exception {
      has(new Boot().run("join", "time set 336000", "tick 1501"), "[1201] broadcast: <maksimka> я прямо сейчас смотрю на тебя",
         "[1201] spawned maksimka_horror:creepy_monster", "[1501] removed maksimka_horror:creepy_monster");
   }

   @Test
   void dayFifteenEndTrip() throws Exception {
      Boot b = new Boot();
      // The first tick moves the player into the End at 0.5 65.0 0.5.
      has(b.run("join", "time set 360000", "tick 1", "block 0 64 0", "block 3 62 3"), "player enters minecraft:the_end",
         "teleported player at 0.5 65.0 0.5", "block 0 64 0: soul_sand", "block 3 62 3: air");
      // Chat at [201], [281] and [321], then at [401] the return to the overworld at y 80 with
      // 1200 ticks of hunger.
      has(b.run("tick 400"), "[201] chat: <igorek> зачем ты здесь", "[281] chat: <kolyasik> может тебе просто выйти из мира",
         "[321] chat: <maksimka> разве ты не хочешь поиграть нормально?", "[401] player enters minecraft:overworld",
         "[401] teleported player at 0.5 80.0 0.5", "[401] effect hunger 1200");
   }

   @Test
   void neutralMobsFlee() throws Exception {
      // After one tick a wolf 5 blocks east walks away and has no target.
      has(new Boot().run("join", "summon wolf 5 64 0", "tick 1", "entities"), "wolf at 5.0 64.0 0.0 walks to 16.9 64.0 -1.3", "target null");
   }

   @Test
   void daySixteen() throws Exception {
      String out = new Boot().run("join", "time set 384000", "tick 10842", "entities");
      // 1 damage at [1201] leaves 19 health; the entities listing shows a mob in full iron armour.
      has(out, "[1201] hurt player at 0.5 64.0 0.5 by generic 1.0, health 19.0", "[1241] broadcast: <maksimka> найди меня",
         "[10841] broadcast: igorek  слишком сильно ударился о землю, пытаясь сбежать от kolyasik",
         "equipment [iron_helmet, iron_chestplate, iron_leggings, iron_boots]");
      // Fifteen zombies on the last tick, each with 12000 ticks of fire resistance.
      assertEquals(15, count(out, "[10842] spawned zombie at"));
      assertEquals(15, count(out, "[10842] effect fire_resistance 12000"));
   }

   @Test
   void daySeventeen() throws Exception {
      // One dirt block at [1] and another 600 ticks later.
      has(new Boot().run("join", "time set 408000", "tick 601"), "[1] blocks changed: {dirt=1}", "[601] blocks changed: {dirt=1}");
   }

   @Test
   void dayEighteen() throws Exception {
      Boot b = new Boot();
      has(b.run("join", "time set 432000", "tick 1", "block 10 82 0", "block 10 83 0"), "block 10 82 0: cobblestone",
         "block 10 83 0: oak_sign{rotation=0}, text \"от maksimki|||\"");
      // 445000 is 13000 ticks into day eighteen; the trace runs from the lift to y 90 at [2] to
      // the death at [1902].
      String out = b.run("time set 445000", "tick 1902", "block 7 89 7");
      // The three watchers leave 20 ticks apart, and the zombie catches fire the tick after the
      // death.
      has(out, "[2] teleported player at 0.5 90.0 0.5", "block 7 89 7: dirt", "[602] broadcast: <maksimka> пришел твой конец",
         "[602] spawned maksimka_horror:creepy_monster at 0.5 90.0 -9.5",
         "[622] broadcast: <igorek> до твоего конца осталась минута",
         "[1822] broadcast: <kolyasik> ладно это был пранк над тобой bruh", "[1842] broadcast: <maksimka> все пока дружок",
         "[1862] broadcast: maksimka вышел с сервера [#FFFF00]", "[1862] removed maksimka_horror:creepy_monster \"maksimka\"",
         "[1882] removed maksimka_horror:creepy_monster \"igorek\"", "[1902] removed maksimka_horror:creepy_monster \"kolyasik\"",
         "[1902] killed player", "[1903] zombie \"maksimka\" at 3.5 90.0 3.5 catches fire");
   }

   @Test
   void creepyMonstersDoNotBurnInDaylight() throws Exception {
      String out = new Boot().run("join", "time set 240000", "tick 201");
      has(out, "[1] spawned maksimka_horror:creepy_monster", "[201] zombie \"maksimka\" at 3.5 64.0 3.5 catches fire");
      // The monster spawned at [1] yet only one thing catches fire, the zombie.
      assertEquals(1, count(out, "catches fire"));
   }
}
