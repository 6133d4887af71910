// Stand-in for Minecraft's client: player, camera, font, screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Font f_91062_ = new Font();
    private final RenderBuffers renderBuffers = new RenderBuffers(new MultiBufferSource.BufferSource());
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        // Screens here are always 320 by 240, where Minecraft uses the window's scaled size.
        if (screen != null) screen.init(this, 320, 240);
    }

    public record Player(double m_20185_, double m_20186_, double m_20189_) {}

    public record RenderBuffers(MultiBufferSource.BufferSource m_110104_) {}

    public class GameRenderer {
        public Camera m_109153_() {
            return new Camera();
        }
    }

    public class Camera {
        public Vec3 m_90583_() {
            return new Vec3(f_91074_.m_20185_(), f_91074_.m_20186_(), f_91074_.m_20189_());
        }

        public Quaternionf m_253121_() {
            return new Quaternionf();
        }
    }
}
