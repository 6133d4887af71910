/*
 * Holds a single static key mapping, bound by default to GLFW's J key, that only conflicts with
 * other bindings in the in-game context and is grouped under the waypoints category.
 */
package com.example.waypoints;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    // Default key: J (74 is keycode for J)
    public static final KeyMapping OPEN_GUI_KEY = new KeyMapping(
            "key.waypoints.open_gui",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_J,
            "key.categories.waypoints"
    );
}
