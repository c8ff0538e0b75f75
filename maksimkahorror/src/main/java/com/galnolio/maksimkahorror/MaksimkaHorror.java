/*
 * Runs a day-numbered scripted sequence of scares: chat lines, sounds, placed blocks, spawned
 * entities and forced teleports, chosen by dividing a level time value by DAY. Two tick handlers
 * run on the same server tick event. The static tick keeps one State per level in STATES and
 * clears it whenever the computed day changes. onServerTick drives a separate overworld-only
 * script from static flags that are cleared only when m_7328_ changes. The constructor attaches
 * the entity and sound DeferredRegisters to the mod bus, and play() later looks sounds up by id.
 * The login, sleep and break handlers feed or restrict that script, and TRIPS carries the day-15
 * trip from the per-level loop into the per-player loop at the start of the next ticks.
 */
package com.galnolio.maksimkahorror;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * Forge-bus subscriber whose day script handlers are static. Each level's progress lives in STATES, so
 * a second instance would not add a second copy of that state. onServerTick is the one instance
 * handler, registered by the constructor.
 */
@Mod(MaksimkaHorror.MOD_ID)
@Mod.EventBusSubscriber(modid = MaksimkaHorror.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MaksimkaHorror {
   public static final String MOD_ID = "maksimka_horror";
   private static final Logger LOGGER = LogUtils.getLogger();
   /**
    * Length of one day in time units: the day number is time / DAY and the time of day is time %
    * DAY, so a time of 300000 gives day 12 with time of day 12000.
    */
   static final long DAY = 24_000L;
   public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
   /**
    * Registers the creepy_monster type in the MONSTER category with the size 0.6 by 1.95, built
    * from CreepyMonster::new; spawnWatcher later gets it through CREEPY_MONSTER.get().
    */
   public static final RegistryObject<EntityType<CreepyMonster>> CREEPY_MONSTER = ENTITY_TYPES.register("creepy_monster", () -> EntityType.Builder.<CreepyMonster>m_20704_(CreepyMonster::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_(new ResourceLocation(MOD_ID, "creepy_monster").toString()));
   /**
    * One State per level, keyed by the string form of the level key's location; tick creates
    * entries on demand and nothing in this class removes them.
    */
   private static final Map<String, State> STATES = new HashMap<>();
   /**
    * Player UUID mapped to the level's m_46467_ value at login; tick measures the 100-tick delay
    * of the day-0 join message from it, and a relog overwrites it and restarts that delay.
    */
   private static final Map<UUID, Long> JOINED = new HashMap<>();
   /**
    * Player UUID mapped to the server tick count taken when day 15 sent the player to f_46430_;
    * the per-player loop in tick reads it and removes the entry once the player is returned.
    */
   private static final Map<UUID, Long> TRIPS = new HashMap<>();

   public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);

   public static final RegistryObject<SoundEvent> ROBOT_SCREAM = SOUNDS.register("robot_scream",
         () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "robot_scream")));

   // звуки, которые играет play()
   static {
      for (String id : new String[]{"stone1", "stone2", "stone3", "stone4", "thump", "creepy_spawn", "fnaf-1-music-box", "music_box"}) {
         SOUNDS.register(id, () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, id)));
      }
   }

   /**
    * Long.MIN_VALUE makes the first overworld pass in onServerTick see a changed id and clear the
    * flags below, unless m_7328_ itself returns that value.
    */
   private static long activeWorldId = Long.MIN_VALUE;
   /**
    * Once-only flags for onServerTick; they are shared across every level but only read for the
    * f_46428_ level, and they are not reset when the day changes.
    */
   private static boolean maksimkaSpawned;
   private static boolean dayOneDone;
   private static boolean dayTwoDone;
   private static boolean dayThreeDone;
   private static boolean dayFiveDone;

   /**
    * The two register calls must run while the mod is being constructed so the deferred entries
    * are created on the mod bus; registering this instance hooks up onServerTick.
    */
   public MaksimkaHorror() {
      ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
      SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
      MinecraftForge.EVENT_BUS.register(this);
      LOGGER.info("Maksimka Horror loaded");
   }

   /**
    * Stores the join time for server players only; the player's own level supplies the time value.
    */
   @SubscribeEvent
   public static void login(PlayerEvent.PlayerLoggedInEvent event) {
      if (event.getEntity() instanceof ServerPlayer player) {
         JOINED.put(player.m_20148_(), player.m_9236_().m_46467_());
      }
   }

   /**
    * From day 8 onward, and only where f_46443_ is false, the sleeping player is moved to y 140 at
    * the same x and z and told not to sleep; a time of 200000 gives 200000 / 24000 = 8, which
    * qualifies.
    */
   @SubscribeEvent
   public static void sleep(PlayerSleepInBedEvent event) {
      if (!(event.getEntity() instanceof ServerPlayer player)) {
         return;
      }
      if (player.m_9236_().m_46468_() / DAY >= 8L && !player.m_9236_().f_46443_) {
         player.m_6021_(player.m_20185_(), 140.0, player.m_20189_());
         player.m_213846_(Component.m_237113_("тебе не стоит спать"));
      }
   }

   /**
    * Cancels the break only on day 18 from time of day 13000 until the day ends; a time of 445000
    * gives day 18 with time of day 13000, so it is cancelled, while 444999 is not.
    */
   @SubscribeEvent
   public static void blockBreak(BlockEvent.BreakEvent event) {
      // запрет разрушения блоков
      if (event.getPlayer() instanceof ServerPlayer player && player.m_9236_().m_46468_() / DAY == 18L && player.m_9236_().m_46468_() % DAY >= 13_000L) {
         event.setCanceled(true);
      }
   }

   /**
    * Runs once per tick at END: first it advances every player's day-15 trip, then it runs the day
    * script for each level that has players.
    */
   @SubscribeEvent
   public static void tick(TickEvent.ServerTickEvent event) {
      if (event.phase != TickEvent.Phase.END) {
         return;
      }
      var server = event.getServer();
      for (ServerPlayer tripper : server.m_6846_().m_11314_()) {
         // сообщения в чате, пока игрок в энде, затем возврат в верхний мир
         Long trip = TRIPS.get(tripper.m_20148_());
         if (trip != null && tripper.m_9236_().m_46472_() == Level.f_46430_) {
            long ticks = server.m_129921_() - trip;
            if (ticks == 200L) tripper.m_213846_(Component.m_237113_("<igorek> зачем ты здесь"));
            if (ticks == 280L) tripper.m_213846_(Component.m_237113_("<kolyasik> может тебе просто выйти из мира и забыть про эту игру?"));
            if (ticks == 320L) tripper.m_213846_(Component.m_237113_("<maksimka> разве ты не хочешь поиграть нормально?"));
            // The check uses >= so the return is retried every tick until the f_46428_ level is
            // found; the player keeps x and z, lands at y 80, and only then leaves TRIPS.
            if (ticks >= 400L) {
               var overworld = server.m_129880_(Level.f_46428_);
               if (overworld != null) {
                  tripper.m_8999_(overworld, tripper.m_20185_(), 80.0, tripper.m_20189_(), 0.0F, 0.0F);
                  tripper.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 1_200));
                  TRIPS.remove(tripper.m_20148_());
               }
            }
         }
      }
      for (ServerLevel level : server.m_129785_()) {
         // A level with no players is skipped completely, so its State does not advance and any
         // day change is noticed only when a player is back.
         if (level.m_6907_().isEmpty()) continue;
         State state = STATES.computeIfAbsent(level.m_46472_().m_135782_().toString(), k -> new State());
         long day = level.m_46468_() / DAY;
         // State.day starts at -1, so the first pass on a level also takes this branch; every
         // per-day field goes back to its default, and start records when the script noticed the
         // new day.
         if (day != state.day) {
            state.day = day;
            state.start = level.m_46467_();
            state.signs = 0;
            state.houseTriggered = state.house = state.day5Dirt = state.day5Message = state.day2 = state.day1 = state.joinMessage = false;
            state.dirtAt = -1L;
            state.housePos = null;
            // Any single watcher left from the previous day is discarded before its reference is
            // dropped.
            if (state.watcher != null) state.watcher.m_146870_();
            state.watcher = null;

            state.pillarPos = null;
            state.pillar = state.bricks = state.watcher11 = state.dirt = state.day10 = state.day15Trip = false;
            state.day14Watcher = state.day13Watcher = state.day13Intro = false;
            state.watcherSpawn = -1L;

            state.day18Night = state.day18Cross = false;
            state.day17Sky = false;
            state.day16Horde = state.day16Find = state.day16Damage = false;
            state.day16HordeAt = -1L;
            // -30000 makes the first day-17 check pass at once, because time minus -30000 is at
            // least 600.
            state.day17Last = -30_000L;
            state.day18Start = -1L;
            state.day18Platform = null;
            state.day18Watchers = false;
            state.day18Monsters = null;

         }
         // Only the first player in the level's list is targeted by the script; broadcast messages
         // still reach every player on the server.
         ServerPlayer player = level.m_6907_().get(0);
         // elapsed counts from the tick the new day was noticed, not from time of day zero, so a
         // player who arrives mid-day starts that day's timeline at 0.
         long elapsed = level.m_46467_() - state.start;
         long tod = level.m_46468_() % DAY;
         // With no recorded login the current time is used, which makes the difference 0, so the
         // join message waits until login has stored a time.
         long joined = JOINED.getOrDefault(player.m_20148_(), level.m_46467_());
         if (day == 0L && !state.joinMessage && level.m_46467_() - joined >= 100L) {
            broadcast(level, Component.m_237113_("maksimka присоединился к серверу").m_130938_(s -> s.m_178520_(0xFFFF00)));
            state.joinMessage = true;
         }
         // пустые таблички
         if (day >= 0L && state.signs < 2 && elapsed >= 200 + state.signs * 1_200) {
            placeEmptySign(level, player);
            state.signs++;
         }
         // стук в камень 
         if (day == 1L && !state.day1) {
            String[] taps = {"stone1", "stone2", "stone3", "stone4"};
            if (elapsed < 80L) play(level, taps[(int) (elapsed / 20L)], player);
            if (elapsed >= 80L) state.day1 = true;
         }
         if (day == 2L && !state.day2 && tod >= 13_000L) {
            spawnWarning(level, player); // спавн стойки с табличкой
            state.day2 = true;
         }
         if (day == 5L && !state.day5Message) {
            broadcast(level, Component.m_237113_("<maksimka> я вижу тебя")); // сообщание
            state.day5Message = true;
            // Here dirtAt holds a future due time; day 11 later reuses the same field for the time
            // the dirt was placed.
            state.dirtAt = level.m_46467_() + 3600L; // через 3 минуты
         }
         if (day == 5L && !state.day5Dirt && state.dirtAt >= 0L && level.m_46467_() >= state.dirtAt) {
            replace(level, player, 5, Blocks.f_50493_.m_49966_()); // заменяет блоки вокруг на грязь
            broadcast(level, Component.m_237113_("<maksimka> я не дам тебе тут жить")); // сообщение
            state.day5Dirt = true;
         }
         // дом со входом
         if (day == 6L && !state.house) {
            // The house centre is 50 blocks along +x from where the player stands when day 6 is
            // first processed, and it is built once per day.
            state.housePos = player.m_20183_().m_7918_(50, 0, 0); // дом
            buildHouse(level, state.housePos);
            state.house = true;
         }
         // Fires once per day when the player comes within the 64.0 threshold of the house centre;
         // housePos is null until the house is built.
         if (day == 6L && state.house && !state.houseTriggered && state.housePos != null && player.m_20238_(state.housePos.m_252807_()) < 64.0) {
            play(level, "fnaf-1-music-box", player); // игрок у дома
            broadcast(level, Component.m_237113_("<maksimka> я знаю что ты в моем доме")); // сообщение
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 400));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 400));
            state.houseTriggered = true;
         }
         if (day == 13L && !state.day13Intro) {
            broadcast(level, Component.m_237113_("kolyasik присоединился к миру").m_130938_(s -> s.m_178520_(0xFFFF00)));
            state.day13Intro = true;
         }
         // The thump needs elapsed to equal exactly 40, so it is missed if no player is in the
         // level on that tick.
         if (day == 13L && state.day13Intro && elapsed == 40L) play(level, "thump", player); // звук удара после intro
         // спавн наблюдателя и его исчезновение
         if (day == 13L && state.day13Intro && !state.day13Watcher && elapsed >= 6_000L) {
            state.watcher = spawnWatcher(level, player, 7.0);
            state.watcherSpawn = level.m_46467_();
            state.day13Watcher = true;
         }
         if (day == 13L && state.day13Watcher && state.watcherSpawn >= 0L && level.m_46467_() - state.watcherSpawn >= 200L) {
            if (state.watcher != null) state.watcher.m_146870_();
            state.watcher = null;
         }
         // day14
         if (day == 14L && !state.day14Watcher && elapsed >= 1_200L) {
            broadcast(level, Component.m_237113_("<maksimka> я прямо сейчас смотрю на тебя"));
            state.watcher = spawnWatcher(level, player, 7.0);
            state.watcherSpawn = level.m_46467_();
            state.day14Watcher = true;
         }
         if (day == 14L && state.day14Watcher && state.watcherSpawn >= 0L && level.m_46467_() - state.watcherSpawn >= 300L) {
            if (state.watcher != null) state.watcher.m_146870_();
            state.watcher = null;
         }
         // Clears a 17 by 17 column from y 60 to 79 around x 0, z 0 in f_46430_, puts one block at
         // y 64 and moves the player to stand on it; if that level is missing, the whole step is
         // retried each tick.
         if (day == 15L && !state.day15Trip) {
            ServerLevel end = server.m_129880_(Level.f_46430_);
            if (end != null) {
               BlockPos center = new BlockPos(0, 64, 0);
               for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) for (int y = 60; y < 80; y++) {
                  end.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
               }
               end.m_7731_(center, Blocks.f_50135_.m_49966_(), 3);
               player.m_8999_(end, 0.5, 65.0, 0.5, 0.0F, 0.0F);
               TRIPS.put(player.m_20148_(), (long) server.m_129921_());
               state.day15Trip = true;
            }
         }
         // нейтральные мобы убегают от игрока
         fleeNeutral(level, player);
         // Day 16 timeline: 1 damage at elapsed 1200, "найди меня" at 1240, the message at 10840,
         // and the horde one tick later because day16HordeAt is set to now + 1.
         if (day == 16L) {
            if (!state.day16Damage && elapsed >= 1_200L) {
               player.m_6469_(level.m_269111_().m_269264_(), 1.0F);
               state.day16Damage = true;
            }
            if (!state.day16Find && elapsed >= 1_240L) {
               broadcast(level, Component.m_237113_("<maksimka> найди меня"));
               state.day16Find = true;
            }
            if (!state.day16Horde && elapsed >= 10_840L) {
               broadcast(level, Component.m_237113_("igorek  слишком сильно ударился о землю, пытаясь сбежать от kolyasik"));
               state.day16Horde = true;
               state.day16HordeAt = level.m_46467_() + 1L;
            }
            if (state.day16Horde && state.day16HordeAt > 0L && level.m_46467_() >= state.day16HordeAt) {
               spawnIronHorde(level, player);
               state.day16HordeAt = -1L;
            }
         }
         // Every 600 ticks on day 17 one dirt block may appear in the sky near the player; because
         // tod is time % DAY it stays below DAY for non-negative time.
         if (day == 17L && tod < DAY && level.m_46467_() - state.day17Last >= 600L) {
            spawnSkyDirt(level, player);
            state.day17Last = level.m_46467_();
         }
         // Day 18: the cross appears at once; from time of day 13000 the player is held on a
         // platform 25 blocks up, and nt counts ticks since then.
         if (day == 18L) {
            if (!state.day18Cross) {
               placeSkyCross(level, player);
               state.day18Cross = true;
            }
            if (tod >= 13_000L && !state.day18Night) {
               state.day18Night = true;
               state.day18Start = level.m_46467_();
               state.day18Platform = buildSkyPlatform(level, player);
               player.m_6021_(state.day18Platform.m_123341_() + 0.5, state.day18Platform.m_123342_() + 1, state.day18Platform.m_123343_() + 0.5);
            }
            if (state.day18Night && state.day18Platform != null) {
               // The teleport repeats every tick, so the player cannot leave the platform until
               // day18Night is cleared at nt 1900.
               player.m_6021_(state.day18Platform.m_123341_() + 0.5, state.day18Platform.m_123342_() + 1, state.day18Platform.m_123343_() + 0.5);
               long nt = level.m_46467_() - state.day18Start;
               // The three watchers are turned toward the player each tick while they remain in
               // the level.
               if (state.day18Monsters != null) for (CreepyMonster watcher : state.day18Monsters) if (watcher != null && !watcher.m_213877_()) face(watcher, player);
               if (nt >= 600L && !state.day18Watchers) {
                  state.day18Watchers = true;
                  state.day18Monsters = new CreepyMonster[]{spawnNamedWatcher(level, player, "maksimka", 6.0), spawnNamedWatcher(level, player, "igorek", 8.0), spawnNamedWatcher(level, player, "kolyasik", 10.0)};
                  broadcast(level, Component.m_237113_("<maksimka> пришел твой конец"));
               }
               if (nt == 620L) broadcast(level, Component.m_237113_("<igorek> до твоего конца осталась минута"));
               // Each range one tick wide is the same as an exact equality, so each message fires
               // once, on that exact tick.
               if (nt >= 1_820L && nt < 1_821L) broadcast(level, Component.m_237113_("<kolyasik> ладно это был пранк над тобой bruh"));
               if (nt >= 1_840L && nt < 1_841L) broadcast(level, Component.m_237113_("<maksimka> все пока дружок"));
               if (nt >= 1_860L && nt < 1_861L) {
                  broadcast(level, Component.m_237113_("maksimka вышел с сервера").m_130938_(s -> s.m_178520_(0xFFFF00)));
                  discardNamed(state.day18Monsters, 0);
               }
               if (nt >= 1_880L && nt < 1_881L) {
                  broadcast(level, Component.m_237113_("igorek вышел с сервера").m_130938_(s -> s.m_178520_(0xFFFF00)));
                  discardNamed(state.day18Monsters, 1);
               }
               if (nt >= 1_900L && nt < 1_901L) {
                  broadcast(level, Component.m_237113_("kolyasik вышел с сервера").m_130938_(s -> s.m_178520_(0xFFFF00)));
                  discardNamed(state.day18Monsters, 2);
                  player.m_6074_();
                  // 456000 is 19 * 24000, so the time jumps to the start of day 19 and the next
                  // tick takes the day-change branch and resets this State.
                  level.m_8615_(456_000L);
                  state.day18Night = false;
                  state.day18Platform = null;
               }
            }
         }
         // только day10
         if (day == 10L && !state.day10) {
            // Day 10 spawns a single watcher at radius 6. It stays until the player looks at it or
            // the day ends.
            state.watcher = spawnWatcher(level, player, 6.0); // массив наблюдателей только для day18 остальное 1 наблюдатель
            state.day10 = true;
         }
         // Day 11 turns blocks within radius 15 to dirt at elapsed 3600, then spawns a watcher
         // 2400 ticks later, measured from dirtAt, which now records when the dirt was placed.
         if (day == 11L && !state.dirt && elapsed >= 3_600L) {
            replace(level, player, 15, Blocks.f_50493_.m_49966_()); // заменяет блоки вокруг на грязь
            state.dirt = true;
            state.dirtAt = level.m_46467_();
         }
         if (day == 11L && state.dirt && !state.watcher11 && state.dirtAt >= 0L && level.m_46467_() - state.dirtAt >= 2_400L) {
            state.watcher = spawnWatcher(level, player, 6.0);
            state.watcher11 = true;
         }
         // если игрок смотрит на day10 day11 day14 то наблюдатель исчезает
         if (state.watcher != null && !state.watcher.m_213877_() && (day == 10L || day == 11L || day == 14L)) {
            face(state.watcher, player);
            if (lookingAt(player, state.watcher)) {
               state.watcher.m_146870_();
               player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80));
               play(level, "thump", player);
            }
         }
         // The brick replacement runs on every tick while elapsed is below 2400, then the bricks
         // flag stops it for the rest of day 12.
         if (day == 12L && !state.bricks && elapsed < 2_400L) replace(level, player, 5, Blocks.f_50076_.m_49966_()); // заменяет блоки вокруг игрока
         if (day == 12L && elapsed >= 2_400L) state.bricks = true;
         // The pillar goes up 20 blocks along +x during time of day 13000 to 22999.
         if (day == 12L && tod >= 13_000L && tod < 23_000L && !state.pillar) {
            state.pillarPos = pillarPos(player); // столб
            placePillar(level, player);
            state.pillar = true;
         }
         // Clearing pillar after a strike lets the night check place a new pillar 20 blocks from
         // the player's new position on the next tick, so strikes can recur for as long as the
         // time of day stays in range.
         if (day == 12L && state.pillar && state.pillarPos != null && player.m_20238_(state.pillarPos.m_252807_()) < 25.0) {
            strike(level, player);
            state.pillar = false;
         }

      }
   }

   /**
    * Handles only the f_46428_ level and runs a script separate from tick; on days 1, 2 and 5 both
    * handlers act on the same tick.
    */
   @SubscribeEvent
   public void onServerTick(TickEvent.ServerTickEvent event) {
      if (event.phase != TickEvent.Phase.END) {
         return;
      }

      for (ServerLevel level : event.getServer().m_129785_()) {
         if (!level.m_46472_().equals(ServerLevel.f_46428_)) {
            continue;
         }

         long day = level.m_46468_() / DAY;

         // A different world seed means a different world: reset all event progress
         if (activeWorldId != level.m_7328_()) {
            activeWorldId = level.m_7328_();
            maksimkaSpawned = false;
            dayOneDone = false;
            dayTwoDone = false;
            dayThreeDone = false;
            dayFiveDone = false;
         }

         // A level with no players is skipped but keeps its flags, so pending steps run when a
         // player is back and the day still matches.
         ServerPlayer player = level.m_6907_().stream().findFirst().orElse(null);
         if (player == null) {
            continue;
         }

         // Spawns the named zombie once per world id, as soon as m_46467_ reaches 200.
         if (!maksimkaSpawned && level.m_46467_() >= 200L) {
            spawnMaksimka(level, player);
            maksimkaSpawned = true;
         }

         if (day == 1L && !dayOneDone) {
            BlockPos base = player.m_20183_().m_7918_(2, 0, 0);
            placeSign(level, base, null);
            dayOneDone = true;
         }

         if (day == 2L && !dayTwoDone) {
            BlockPos base = player.m_20183_().m_7918_(2, 0, 0);
            // 3x3 grid of blank signs, followed by one written sign in front of it
            for (int i = 0; i < 9; i++) {
               int dx = i % 3;
               int dz = i / 3;
               placeSign(level, base.m_7918_(dx, 0, dz), null);
            }
            placeSign(level, base.m_7918_(1, 0, 3), Component.m_237113_("уходи"));
            dayTwoDone = true;
         }

         if (day == 3L && !dayThreeDone) {
            level.m_5594_(null, player.m_20183_(), ROBOT_SCREAM.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
            dayThreeDone = true;
         }

         if (day == 5L && !dayFiveDone) {
            Component message = Component.m_237113_("<maksimka> зря ты остался, что-то будет через два дня.");
            for (ServerPlayer target : level.m_6907_()) {
               target.m_213846_(message);
            }
            dayFiveDone = true;
         }
      }
   }

   /**
    * Puts a zombie named "maksimka" 3 blocks along +x and +z from the player, at the player's y
    * and yaw; nothing happens if the zombie cannot be created.
    */
   private static void spawnMaksimka(ServerLevel level, ServerPlayer player) {
      Zombie zombie = EntityType.f_20501_.m_20615_(level);
      if (zombie == null) {
         return;
      }

      zombie.m_7678_(player.m_20185_() + 3.0, player.m_20186_(), player.m_20189_() + 3.0, player.m_146908_(), 0.0F);
      zombie.m_6593_(Component.m_237113_("maksimka"));
      zombie.m_20340_(true);
      zombie.m_21530_();
      level.m_7967_(zombie);
   }

   private static void placeSign(ServerLevel level, BlockPos pos, Component line0) {
      BlockPos target = pos;
      // Occupied position: place the sign one block higher
      if (!level.m_46859_(pos)) {
         target = pos.m_7494_();
      }

      BlockState sign = Blocks.f_50095_.m_49966_();
      level.m_7731_(target, sign, 3);
      if (level.m_7702_(target) instanceof SignBlockEntity signEntity) {
         if (line0 != null) {
            signEntity.m_276956_(signEntity.m_277142_().m_276913_(0, line0), true);
         }
         signEntity.m_6596_();
      }
   }

   // орда зомби в железной броне на day16
   private static void spawnIronHorde(ServerLevel level, ServerPlayer player) {
      // Seeding with the current time means two calls on the same tick would produce the same
      // layout.
      Random random = new Random(level.m_46467_());
      for (int i = 0; i < 15; i++) {
         Zombie z = EntityType.f_20501_.m_20615_(level);
         if (z == null) continue;
         // Each zombie gets a random angle and a distance from 8 to 20; a draw of 0.5 for the
         // distance gives 8 + 0.5 * 12 = 14, and zombies that fail to create are skipped, so fewer
         // than 15 may appear.
         double angle = random.nextDouble() * Math.PI * 2.0;
         double dist = 8.0 + random.nextDouble() * 12.0;
         z.m_7678_(player.m_20185_() + Math.cos(angle) * dist, player.m_20186_(), player.m_20189_() + Math.sin(angle) * dist, 0.0F, 0.0F);
         z.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
         z.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
         z.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42470_));
         z.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42471_));
         z.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 12_000, 0, false, false));
         z.m_21530_();
         level.m_7967_(z);
      }
   }

   private static void spawnSkyDirt(ServerLevel level, ServerPlayer player) {
      Random random = new Random(level.m_46467_());
      // The x and z offsets run from -20 to 20 because nextInt(41) returns 0 to 40, and the y
      // offset runs from 12 to 23; the dirt is placed only if the m_46859_ check on that position
      // passes.
      BlockPos pos = player.m_20183_().m_7918_(random.nextInt(41) - 20, 12 + random.nextInt(12), random.nextInt(41) - 20);
      if (level.m_46859_(pos)) level.m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
   }

   private static void placeSkyCross(ServerLevel level, ServerPlayer player) {
      // The cross centre is 10 blocks along +x and 18 blocks up; the loop draws a 7-block
      // horizontal bar and a 7-block vertical bar that cross at the centre.
      BlockPos center = player.m_20183_().m_7918_(10, 18, 0);
      for (int i = -3; i <= 3; i++) {
         level.m_7731_(center.m_7918_(i, 0, 0), Blocks.f_50652_.m_49966_(), 3);
         level.m_7731_(center.m_7918_(0, i, 0), Blocks.f_50652_.m_49966_(), 3);
      }
      BlockPos sign = center.m_6630_(1);
      level.m_7731_(sign, Blocks.f_50095_.m_49966_().m_61124_(StandingSignBlock.f_56987_, 0), 3);
      if (level.m_7702_(sign) instanceof SignBlockEntity signEntity) signEntity.m_276956_(signEntity.m_277157_(true).m_276913_(0, Component.m_237113_("от maksimki")), true);
   }

   private static BlockPos buildSkyPlatform(ServerLevel level, ServerPlayer player) {
      // The platform is 16 by 16, since x and z run from -8 to 7, at the player's height plus 25;
      // tick puts the player at the returned centre plus 0.5, one block up.
      BlockPos center = player.m_20183_().m_6630_(25);
      for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) level.m_7731_(center.m_7918_(x, 0, z), Blocks.f_50493_.m_49966_(), 3);
      return center;
   }

   // вот здесь меняется имя у наблюдателей
   private static CreepyMonster spawnNamedWatcher(ServerLevel level, ServerPlayer player, String name, double radius) {
      // Returns null when spawnWatcher does, and the name is set after spawning.
      CreepyMonster monster = spawnWatcher(level, player, radius);
      if (monster != null) monster.m_6593_(Component.m_237113_(name));
      return monster;
   }

   /**
    * Indexes 0, 1 and 2 follow the maksimka, igorek, kolyasik order of the day-18 array; null
    * arrays, missing indexes and null entries are ignored.
    */
   private static void discardNamed(CreepyMonster[] monsters, int i) {
      if (monsters != null && i < monsters.length && monsters[i] != null) monsters[i].m_146870_();
   }

   private static void fleeNeutral(ServerLevel level, ServerPlayer player) {
      // Each mob in a box around the player grown by 10, and implementing NeutralMob, is sent 12
      // blocks straight away from the player on the x/z plane at speed 1.35.
      for (Mob mob : level.m_6443_(Mob.class, player.m_20191_().m_82400_(10.0), e -> e instanceof NeutralMob)) {
         double x = mob.m_20185_() - player.m_20185_(), z = mob.m_20189_() - player.m_20189_();
         // The 0.01 floor avoids dividing by zero when the mob shares the player's x and z; a mob
         // 3 and 4 blocks off has a length of 5 and gets a target 7.2 and 9.6 further out.
         double len = Math.max(0.01, Math.sqrt(x * x + z * z));
         mob.m_21573_().m_26519_(mob.m_20185_() + x / len * 12.0, mob.m_20186_(), mob.m_20189_() + z / len * 12.0, 1.35);
         mob.m_6710_(null);
      }

   }

   /**
    * Sends through the server's player list, so players in every level receive it, not only those
    * in l.
    */
   private static void broadcast(ServerLevel l, Component c) {l.m_7654_().m_6846_().m_240416_(c, false);}

   private static void placeEmptySign(ServerLevel l, ServerPlayer p) {
      // The sign goes on the MOTION_BLOCKING height of the column 4 blocks along +x from the
      // player, with rotation 0 and no text.
      BlockPos at = l.m_5452_(Heightmap.Types.MOTION_BLOCKING, p.m_20183_().m_7918_(4, 0, 0));
      l.m_7731_(at, Blocks.f_50095_.m_49966_().m_61124_(StandingSignBlock.f_56987_, 0), 3);
   }

   private static void spawnWarning(ServerLevel l, ServerPlayer p) {
      // The armor stand stands on the neighbouring block in direction p.m_6350_(), and the sign
      // goes one block further in that same direction.
      BlockPos pos = p.m_20183_().m_121945_(p.m_6350_());
      ArmorStand stand = EntityType.f_20529_.m_20615_(l);
      if (stand != null) {
         stand.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, p.m_146908_(), 0.0F);
         stand.m_6842_(false);
         stand.m_20242_(true);
         l.m_7967_(stand);
      }
      BlockPos sign = pos.m_121945_(p.m_6350_());
      l.m_7731_(sign, Blocks.f_50095_.m_49966_().m_61124_(StandingSignBlock.f_56987_, 0), 3);
      if (l.m_7702_(sign) instanceof SignBlockEntity signEntity) signEntity.m_276956_(signEntity.m_277157_(true).m_276913_(0, Component.m_237113_("уходи")), true);
      play(l, "thump", p);
      p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 160));
   }

   /**
    * Builds a 7 by 7 by 4 dirt shell: a block is placed when it is on an outer x or z wall or on
    * the bottom or top layer, which leaves a hollow 5 by 5 by 2 inside.
    */
   private static void buildHouse(ServerLevel l, BlockPos c) {
      for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) for (int y = 0; y <= 3; y++)
         if (x == -3 || x == 3 || z == -3 || z == 3 || y == 0 || y == 3) l.m_7731_(c.m_7918_(x, y, z), Blocks.f_50493_.m_49966_(), 3);
      // The door fills the north wall's middle gap at y 1 and 2 and needs both halves, lower then
      // upper, each facing NORTH.
      BlockPos door = c.m_7918_(0, 1, -3);
      l.m_7731_(door, Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52726_, Direction.NORTH).m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER), 3);
      l.m_7731_(door.m_7494_(), Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52726_, Direction.NORTH).m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
      BlockPos chest = c.m_7918_(0, 1, 0);
      l.m_7731_(chest, Blocks.f_50087_.m_49966_(), 3);
      // The chest at the centre of the floor gets one item in slot 0.
      if (l.m_7702_(chest) instanceof ChestBlockEntity container) container.m_6836_(0, new ItemStack(Items.f_42415_));
   }

   /**
    * Places the monster dist blocks opposite the player's horizontal look direction at the
    * player's y; looking along +x gives atan2(0, 1) + PI = PI, so it lands at x - dist. It returns
    * null if creation fails, and callers store that null.
    */
   private static CreepyMonster spawnWatcher(ServerLevel l, ServerPlayer p, double dist) {
      CreepyMonster m = CREEPY_MONSTER.get().m_20615_(l);
      if (m == null) return null;
      double angle = Math.atan2(p.m_20154_().f_82481_, p.m_20154_().f_82479_) + Math.PI;
      m.m_7678_(p.m_20185_() + Math.cos(angle) * dist, p.m_20186_(), p.m_20189_() + Math.sin(angle) * dist, 0.0f, 0.0f);
      m.m_21557_(true);
      m.m_20225_(true);
      m.m_20331_(true);
      l.m_7967_(m);
      play(l, "creepy_spawn", p);
      return m;
   }

   private static void face(Entity e, ServerPlayer p) {
      // The yaw is the angle toward the player minus 90 degrees; a player directly +z of the
      // entity gives atan2(1, 0) = 90 degrees, so the yaw becomes 0.
      e.m_146922_((float) (Math.toDegrees(Math.atan2(p.m_20189_() - e.m_20189_(), p.m_20185_() - e.m_20185_())) - 90.0));
      e.m_5618_(e.m_146908_());
   }

   private static boolean lookingAt(ServerPlayer p, Entity e) {
      // Passes when the m_82526_ value of the player's normalised look vector and the normalised
      // vector from the player to one block above the entity's position exceeds 0.94, and the
      // m_20280_ value to the entity is below 900.
      return p.m_20154_().m_82541_().m_82526_(e.m_20182_().m_82520_(0.0, 1.0, 0.0).m_82546_(p.m_146892_()).m_82541_()) > 0.94 && p.m_20280_(e) < 900.0;
   }

   /**
    * Scans a cube of side 2r + 1 and changes only positions that pass the r * r distance test; r =
    * 5 scans 1331 positions and r = 15 scans 29791, and a block is skipped when its state's
    * m_60795_ is true or it is f_50752_.
    */
   private static void replace(ServerLevel l, ServerPlayer p, int r, BlockState s) {
      BlockPos c = p.m_20183_();
      for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) for (int y = -r; y <= r; y++) {
         BlockPos pos = c.m_7918_(x, y, z);
         if (pos.m_123331_(c) <= r * r && !l.m_8055_(pos).m_60795_() && !l.m_8055_(pos).m_60713_(Blocks.f_50752_)) l.m_7731_(pos, s, 3);
      }
   }

   /**
    * Both tick and placePillar call this on the same tick, so the stored pillarPos matches the
    * built pillar.
    */
   private static BlockPos pillarPos(ServerPlayer p) {return p.m_20183_().m_7918_(20, 0, 0);}

   /**
    * The pillar is 5 blocks tall, from the player's y up to y + 4.
    */
   private static void placePillar(ServerLevel l, ServerPlayer p) {
      BlockPos pos = pillarPos(p);
      for (int y = 0; y < 5; y++) l.m_7731_(pos.m_6630_(y), Blocks.f_50080_.m_49966_(), 3);
   }

   /**
    * The bolt appears at the player's exact position; the music box sound plays even if the bolt
    * could not be created.
    */
   private static void strike(ServerLevel l, ServerPlayer p) {
      LightningBolt b = EntityType.f_20465_.m_20615_(l);
      if (b != null) {
         b.m_6027_(p.m_20185_(), p.m_20186_(), p.m_20189_());
         l.m_7967_(b);
      }
      play(l, "music_box", p);
   }

   /**
    * The sound plays at the player's block position in the HOSTILE category at volume and pitch
    * 1.0, and an id that resolves to null is skipped without any error.
    */
   private static void play(ServerLevel l, String id, ServerPlayer p) {
      SoundEvent s = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(MOD_ID, id));
      if (s != null) l.m_5594_(null, p.m_20183_(), s, SoundSource.HOSTILE, 1.0F, 1.0F);
   }

   // атрибуты зомби для наблюдателей
   @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
   public static final class Attributes {
      @SubscribeEvent
      public static void attributes(EntityAttributeCreationEvent event) {
         event.put(CREEPY_MONSTER.get(), Zombie.m_34328_().m_22265_());
      }
   }

   /**
    * Per-level progress for tick: -1 marks a time as not yet scheduled, day -1 forces a reset on
    * first use, and every field except start is set back to its default when the day changes.
    */
   private static final class State {
      long day = -1L, start, dirtAt = -1L, watcherSpawn = -1L, day16HordeAt = -1L, day17Last = -30_000L, day18Start = -1L;
      int signs;
      boolean joinMessage, day1, day2, day5Message, day5Dirt, house, houseTriggered, day10, dirt, watcher11, bricks, pillar,
         day13Intro, day13Watcher, day14Watcher, day15Trip, day16Damage, day16Find, day16Horde, day17Sky, day18Cross, day18Night, day18Watchers;
      BlockPos housePos, pillarPos, day18Platform;
      CreepyMonster watcher;
      CreepyMonster[] day18Monsters;
   }
}
