// Stand-in for Minecraft's GuiGraphics: prints each text.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        m_280488_(font, text.toString(), x - font.m_92895_(text.toString()) / 2, y, colour);
    }

    public void m_280488_(Font font, String text, int x, int y, int colour) {
        // Prints to standard output rather than drawing on screen.
        System.out.printf("%s at %d,%d %06X%n", text, x, y, colour);
    }
}
