// Stand-in for Minecraft's Font: 6 pixels a character.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public enum DisplayMode { SEE_THROUGH }

    public int m_92895_(String text) {
        return text.length() * 6;
    }

    /**
     * Shadow, mode, background and light are ignored here, unlike in Minecraft's Font.
     */
    public void m_271703_(String text, float x, float y, int colour, boolean shadow, Matrix4f matrix,
            MultiBufferSource.BufferSource buffer, DisplayMode mode, int background, int light) {
        Vector3f at = matrix.transformPosition(x, y, 0, new Vector3f());
        buffer.queued.add(String.format("world %s at %.2f,%.2f,%.2f %06X", text, at.x, at.y, at.z, colour));
    }
}
