/*
 * Lists every waypoint from the shared manager in a scrollable selection list, with Add and Close
 * buttons below it. WaypointList rebuilds its rows from the manager in refreshEntries. Each
 * WaypointEntry owns toggle, edit and delete buttons, which it repositions and draws every frame
 * and forwards clicks to. Toggle saves visibility through the manager, edit opens
 * WaypointEditScreen on that same waypoint, and delete removes it and then rebuilds the list.
 */
package com.example.waypoints.screen;

import com.example.waypoints.Waypoint;
import com.example.waypoints.WaypointsMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WaypointListScreen extends Screen {
    
    private WaypointList waypointList;
    
    public WaypointListScreen() {
        super(Component.m_237113_("Waypoints"));
    }
    
    @Override
    protected void m_7856_() {
        // The list runs from y 40 to 40 above the bottom, with 24-pixel rows; on a 240-high screen
        // it spans 40 to 200, and the buttons sit at 205. It is recreated each time m_7856_ runs,
        // then filled by refreshList.
        this.waypointList = new WaypointList(this.f_96541_, this.f_96543_, this.f_96544_ - 80, 40, this.f_96544_ - 40, 24);
        this.m_7787_(waypointList);
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("+ Add"), btn -> 
            this.f_96541_.m_91152_(new WaypointEditScreen(null)))
            .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 35, 95, 20).m_253136_());
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("Close"), btn -> this.m_7379_())
            .m_252987_(this.f_96543_ / 2 + 5, this.f_96544_ - 35, 95, 20).m_253136_());
        
        refreshList();
    }
    
    /**
     * refreshList depends on m_7856_ having created waypointList. It is public so entries can
     * rebuild the list after a delete.
     */
    public void refreshList() {
        waypointList.refreshEntries();
    }
    
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // The list is drawn before the title and the superclass widgets, so those appear on top of
        // it.
        waypointList.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
    
    public class WaypointList extends ObjectSelectionList<WaypointList.WaypointEntry> {
        
        public WaypointList(Minecraft mc, int width, int height, int top, int bottom, int entryHeight) {
            super(mc, width, height, top, bottom, entryHeight);
        }
        
        @Override
        public int m_5759_() {
            return this.f_93388_ - 40;
        }
        
        public void refreshEntries() {
            // Clearing first means repeated refreshes never duplicate rows. Every refresh creates
            // new entry objects, each with new buttons.
            this.m_93516_();
            for (Waypoint wp : WaypointsMod.waypointManager.getWaypoints()) {
                this.m_7085_(new WaypointEntry(wp));
            }
        }
        
        /**
         * The entry's buttons are not added to the screen, so the entry must draw them and route
         * clicks to them itself.
         */
        public class WaypointEntry extends ObjectSelectionList.Entry<WaypointEntry> {
            private final Waypoint waypoint;
            private final Button editBtn, deleteBtn, toggleBtn;
            
            public WaypointEntry(Waypoint waypoint) {
                this.waypoint = waypoint;
                
                // The label is chosen from visibility at construction. A click flips visibility,
                // saves through the manager and sets the label to match the new state.
                this.toggleBtn = Button.m_253074_(
                    Component.m_237113_(waypoint.isVisible() ? "O" : "-"),
                    btn -> {
                        waypoint.setVisible(!waypoint.isVisible());
                        WaypointsMod.waypointManager.save();
                        btn.m_93666_(Component.m_237113_(waypoint.isVisible() ? "O" : "-"));
                    }
                ).m_252987_(0, 0, 20, 20).m_253136_();
                
                // The edit screen receives this same Waypoint object, so saving there mutates the
                // instance this row displays.
                this.editBtn = Button.m_253074_(Component.m_237113_("E"),
                    btn -> WaypointList.this.f_93386_.m_91152_(new WaypointEditScreen(waypoint)))
                    .m_252987_(0, 0, 20, 20).m_253136_();
                
                this.deleteBtn = Button.m_253074_(Component.m_237113_("X"),
                    btn -> {
                        // refreshList rebuilds every row, so this entry and its buttons are
                        // discarded after the removal.
                        WaypointsMod.waypointManager.removeWaypoint(waypoint);
                        refreshList();
                    })
                    .m_252987_(0, 0, 20, 20).m_253136_();
            }
            
            @Override
            public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, 
                               int mouseX, int mouseY, boolean hovering, float partialTick) {
                
                graphics.m_280488_(WaypointListScreen.this.f_96547_, 
                    waypoint.getIcon() + " " + waypoint.getName(), 
                    left + 5, top + 6, waypoint.getColor());
                
                // %.0f rounds, so 10.7 shows as 11 here and as 10.7 in the editor.
                String coords = String.format("X:%.0f Y:%.0f Z:%.0f", waypoint.getX(), waypoint.getY(), waypoint.getZ());
                graphics.m_280488_(WaypointListScreen.this.f_96547_, coords, left + 120, top + 6, 0xAAAAAA);
                
                // The three 20-wide buttons at 22-pixel steps occupy btnX to btnX+64, so with a
                // row width of 220 they span left+150 to left+214.
                int btnX = left + width - 70;
                // Positions are refreshed before each draw, so m_6375_ hit-tests against where the
                // buttons were last drawn.
                toggleBtn.m_264152_(btnX, top);
                editBtn.m_264152_(btnX + 22, top);
                deleteBtn.m_264152_(btnX + 44, top);
                
                toggleBtn.m_88315_(graphics, mouseX, mouseY, partialTick);
                editBtn.m_88315_(graphics, mouseX, mouseY, partialTick);
                deleteBtn.m_88315_(graphics, mouseX, mouseY, partialTick);
            }
            
            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // Short-circuit evaluation lets at most one button handle the click, tried in the
                // order toggle, edit, delete. The method returns false when none of them takes it.
                return toggleBtn.m_6375_(mouseX, mouseY, button) || 
                       editBtn.m_6375_(mouseX, mouseY, button) || 
                       deleteBtn.m_6375_(mouseX, mouseY, button);
            }
            
            @Override
            public Component m_142172_() {
                // Returns the bare name, without the icon or coordinates shown in the row.
                return Component.m_237113_(waypoint.getName());
            }
        }
    }
}
