package com.galnolio.maksimkahorror;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(MaksimkaHorror.MOD_ID)
public class MaksimkaHorror {

    public static final String MOD_ID = "maksimka_horror";
    private static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);

    public static final RegistryObject<SoundEvent> ROBOT_SCREAM = SOUNDS.register("robot_scream",
            () -> SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "robot_scream")));

    /**
     * Long.MIN_VALUE makes the first tick run the reset; progress flags are static, so they follow
     * whichever world was seen last.
     */
    private static long activeWorldId = Long.MIN_VALUE;
    private static boolean joined;
    private static boolean dayOneDone;
    private static boolean dayTwoDone;
    private static boolean dayThreeDone;
    private static boolean dayFiveDone;

    public MaksimkaHorror() {
        // Entries reach the sound registry only after this registration on the mod bus.
        SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("Maksimka Horror loaded");
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick, not in both phases.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        for (ServerLevel level : event.getServer().m_129785_()) {
            if (!level.m_46472_().equals(ServerLevel.f_46428_)) {
                continue;
            }

            // Integer division gives whole days, e.g. 30000 / 24000 = 1; each event below matches
            // one exact day, so a day that is skipped never gets its event.
            long day = level.m_46468_() / 24000L;

            // A different world seed means a different world: reset all event progress
            if (activeWorldId != level.m_7328_()) {
                activeWorldId = level.m_7328_();
                joined = false;
                dayOneDone = false;
                dayTwoDone = false;
                dayThreeDone = false;
                dayFiveDone = false;
            }

            // Only the first player anchors events; with no players, no flag is set and events
            // wait until someone is present.
            ServerPlayer player = level.m_6907_().stream().findFirst().orElse(null);
            if (player == null) {
                continue;
            }

            if (!joined && level.m_46467_() >= 200L) {
                spawnMaksimka(level, player);
                // Set even when no zombie was created, so the spawn is never retried.
                joined = true;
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
                    // Cells run row by row, e.g. i = 5 gives dx = 2, dz = 1.
                    int dx = i % 3;
                    int dz = i / 3;
                    placeSign(level, base.m_7918_(dx, 0, dz), null);
                }
                // Centre column, one row past the grid's last row (dz = 2).
                placeSign(level, base.m_7918_(1, 0, 3), Component.m_237113_("уходи"));
                dayTwoDone = true;
            }

            if (day == 3L && !dayThreeDone) {
                level.m_5594_(null, player.m_20183_(), ROBOT_SCREAM.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                dayThreeDone = true;
            }

            if (day == 5L && !dayFiveDone) {
                Component message = Component.m_237113_("<maksimka> зря ты остался, что-то будет через два дня.");
                // Unlike the other events, this message reaches every player in the level.
                for (ServerPlayer target : level.m_6907_()) {
                    target.m_213846_(message);
                }
                dayFiveDone = true;
            }
        }
    }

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
            // A null line leaves the sign blank.
            if (line0 != null) {
                signEntity.m_276956_(signEntity.m_277142_().m_276913_(0, line0), true);
            }
            signEntity.m_6596_();
        }
    }
}
