// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected int f_96543_, f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>(), renderables = new ArrayList<>();
    public GuiEventListener focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /**
     * Widgets added earlier stay here when init runs again, while Minecraft clears them before
     * rebuilding.
     */
    public void init(Minecraft game, int width, int height) {
        f_96541_ = game;
        f_96547_ = game.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends GuiEventListener> T m_7787_(T child) {
        children.add(child);
        return child;
    }

    protected <T extends GuiEventListener> T m_142416_(T widget) {
        renderables.add(widget);
        return m_7787_(widget);
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener widget : renderables) widget.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : children) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    /**
     * This body is empty here, where Minecraft's screen draws its background.
     */
    public void m_280273_(GuiGraphics graphics) {}

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public boolean m_7043_() {
        return true;
    }

    public interface GuiEventListener {
        boolean m_6375_(double mouseX, double mouseY, int button);

        void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
    }
}
