// Stand-in for Minecraft's Button, its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component label, OnPress onPress) {
        this.text = label.toString();
        this.onPress = onPress;
    }

    public static Button m_253074_(Component label, OnPress onPress) {
        return new Button(label, onPress);
    }

    public Button m_252987_(int x, int y, int width, int height) {
        m_264152_(x, y);
        this.width = width;
        this.height = height;
        return this;
    }

    public Button m_253136_() {
        return this;
    }

    public void m_93666_(Component label) {
        text = label.toString();
    }

    public void m_264152_(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Any mouse button presses a button here, while Minecraft's buttons react only to the left
        // one and play a click sound.
        if (!super.m_6375_(mouseX, mouseY, button)) return false;
        onPress.onPress(this);
        return true;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
