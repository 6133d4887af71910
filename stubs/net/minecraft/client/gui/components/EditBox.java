// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component label) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * No responder or filter runs here, unlike Minecraft's EditBox.
     */
    public void m_94144_(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String m_94155_() {
        return text;
    }
}
