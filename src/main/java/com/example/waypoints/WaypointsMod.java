/*
 * Connects the mod to Forge. The constructor puts the instance handlers, for client setup and key
 * registration, on the mod bus, and the static ones, for ticks and world rendering, on the game
 * bus. Client setup creates the shared manager. Each tick turns queued presses of the open key
 * into the list screen, and a single render stage draws the waypoints.
 */
package com.example.waypoints;

import com.example.waypoints.screen.WaypointListScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Its instance handlers listen on the mod's bus, its static ones on the game's bus. */
@Mod("waypoints")
public class WaypointsMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("waypoints");
    /** Null until client setup. */
    public static WaypointManager waypointManager;

    public WaypointsMod() {
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
        // Passing the Class rather than an instance is what selects the static handlers.
        MinecraftForge.EVENT_BUS.register(WaypointsMod.class);
    }

    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        waypointManager = new WaypointManager(FMLPaths.CONFIGDIR.get().resolve("waypoints.json"));
    }

    @SubscribeEvent
    public void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(KeyBindings.OPEN_GUI_KEY);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The loop consumes every press queued since the last tick, and each press opens a fresh
        // list screen, so the last one stays open.
        while (KeyBindings.OPEN_GUI_KEY.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new WaypointListScreen());
        }
    }

    /** The event fires for several stages a frame: draw once. */
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            WaypointRenderer.render(event);
        }
    }
}
