// Stand-in for Minecraft's ObjectSelectionList: entries in rows.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements Screen.GuiEventListener {
    protected final Minecraft f_93386_;
    protected final int f_93388_;
    private final int top, itemHeight;
    private final List<E> entries = new ArrayList<>();

    /**
     * Height and bottom are ignored here, and rows never scroll, unlike Minecraft's list.
     */
    public ObjectSelectionList(Minecraft game, int width, int height, int top, int bottom, int itemHeight) {
        this.f_93386_ = game;
        this.f_93388_ = width;
        this.top = top;
        this.itemHeight = itemHeight;
    }

    public int m_5759_() {
        return 220;
    }

    protected void m_93516_() {
        entries.clear();
    }

    protected void m_7085_(E entry) {
        entries.add(entry);
    }

    private int left() {
        return (f_93388_ - m_5759_()) / 2;
    }

    /** The index of the row under the mouse, or -1. */
    private int rowAt(double mouseX, double mouseY) {
        int index = (int) Math.floor((mouseY - top - 4) / itemHeight);
        boolean inRow = mouseX >= left() && mouseX < left() + m_5759_() && mouseY - top - 4 - index * itemHeight < itemHeight - 4;
        return inRow && index >= 0 && index < entries.size() ? index : -1;
    }

    /**
     * Every entry is drawn here, without the background, scrollbar or clipping to the list's area
     * that Minecraft draws.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int hovered = rowAt(mouseX, mouseY);
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).m_6311_(graphics, i, top + 4 + i * itemHeight, left(), m_5759_(), itemHeight - 4,
                    mouseX, mouseY, hovered == i, partialTick);
        }
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int index = rowAt(mouseX, mouseY);
        E entry = index < 0 ? null : entries.get(index);
        if (entry == null || !entry.m_6375_(mouseX, mouseY, button)) return false;
        System.out.println("narrator: " + entry.m_142172_());
        return true;
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovering, float partialTick);

        public boolean m_6375_(double mouseX, double mouseY, int button) {
            return false;
        }

        public abstract Component m_142172_();
    }
}
