// Stand-in for Minecraft's AbstractWidget: a box that prints its text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public abstract class AbstractWidget implements Screen.GuiEventListener {
    int x, y, width, height;
    String text = "";

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280488_(null, "[" + text + "]", x, y, 0xFFFFFF);
    }

    /**
     * Only the bounds are checked here. Minecraft also requires the widget to be active and
     * visible.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
