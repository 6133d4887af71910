/*
 * A form screen that edits an existing waypoint, or creates a new one when it is constructed with
 * null. m_7856_ lays out a name box, three coordinate boxes, a row of ten icon buttons, a position
 * button and Save/Cancel, keeping the chosen icon in selectedIcon. save parses the boxes, updates
 * or adds the waypoint through the shared manager, then opens the list screen. m_88315_ draws row
 * labels positioned to match that layout.
 */
package com.example.waypoints.screen;

import com.example.waypoints.Waypoint;
import com.example.waypoints.WaypointsMod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WaypointEditScreen extends Screen {
    
    /**
     * Null means create mode; this decides the title, how the fields are prefilled, and whether
     * save mutates this object or adds a new one.
     */
    private final Waypoint waypoint;
    private EditBox nameField;
    private EditBox xField, yField, zField;
    
    /**
     * Icons are stored on a waypoint as the string itself, so an existing icon is mapped back to
     * an index by equals against this array.
     */
    private static final String[] ICONS = {"●", "◆", "★", "♦", "♥", "⬤", "◉", "⊙", "✦", "✿"};
    /**
     * Index into ICONS. It stays 0 for new waypoints and for waypoints whose icon string matches
     * no array entry.
     */
    private int selectedIcon = 0;
    
    public WaypointEditScreen(Waypoint waypoint) {
        super(Component.m_237113_(waypoint == null ? "New Waypoint" : "Edit Waypoint"));
        this.waypoint = waypoint;
    }
    
    @Override
    protected void m_7856_() {
        // Rows start at y 50 and step 30. The labels drawn in m_88315_ at 38, 68 and 98 sit 12
        // pixels above each of the first three rows.
        int centerX = this.f_96543_ / 2;
        int y = 50;
        
        // Name field
        nameField = new EditBox(this.f_96547_, centerX - 100, y, 200, 20, Component.m_237113_(""));
        nameField.m_94199_(32);
        if (waypoint != null) {
            nameField.m_94144_(waypoint.getName());
        }
        this.m_142416_(nameField);
        y += 30;
        
        // Coordinates
        xField = new EditBox(this.f_96547_, centerX - 100, y, 60, 20, Component.m_237113_("X"));
        yField = new EditBox(this.f_96547_, centerX - 30, y, 60, 20, Component.m_237113_("Y"));
        zField = new EditBox(this.f_96547_, centerX + 40, y, 60, 20, Component.m_237113_("Z"));
        
        // Existing coordinates are shown unrounded, so 10.7 stays "10.7". New waypoints get
        // floored values instead, so -3.2 becomes -4, not the -3 a plain cast would give.
        if (waypoint != null) {
            xField.m_94144_(String.valueOf(waypoint.getX()));
            yField.m_94144_(String.valueOf(waypoint.getY()));
            zField.m_94144_(String.valueOf(waypoint.getZ()));
        } else if (this.f_96541_.f_91074_ != null) {
            xField.m_94144_(String.valueOf((int)Math.floor(this.f_96541_.f_91074_.m_20185_())));
            yField.m_94144_(String.valueOf((int)Math.floor(this.f_96541_.f_91074_.m_20186_())));
            zField.m_94144_(String.valueOf((int)Math.floor(this.f_96541_.f_91074_.m_20189_())));
        }
        this.m_142416_(xField);
        this.m_142416_(yField);
        this.m_142416_(zField);
        y += 30;
        
        // Icon selection
        for (int i = 0; i < ICONS.length; i++) {
            // The loop index is copied so that each lambda captures its own effectively final
            // value.
            final int idx = i;
            // A click only updates selectedIcon; nothing changes on the waypoint until Save.
            this.m_142416_(Button.m_253074_(Component.m_237113_(ICONS[i]), btn -> selectedIcon = idx)
                .m_252987_(centerX - 100 + (i * 22), y, 20, 20).m_253136_());
        }
        // The selection is restored from the first array entry equal to the stored icon.
        if (waypoint != null) {
            for (int i = 0; i < ICONS.length; i++) {
                if (ICONS[i].equals(waypoint.getIcon())) {
                    selectedIcon = i;
                    break;
                }
            }
        }
        y += 30;
        
        // Use current position button
        this.m_142416_(Button.m_253074_(Component.m_237113_("My Position"), btn -> {
            if (this.f_96541_.f_91074_ != null) {
                xField.m_94144_(String.valueOf((int)Math.floor(this.f_96541_.f_91074_.m_20185_())));
                yField.m_94144_(String.valueOf((int)Math.floor(this.f_96541_.f_91074_.m_20186_())));
                zField.m_94144_(String.valueOf((int)Math.floor(this.f_96541_.f_91074_.m_20189_())));
            }
        }).m_252987_(centerX - 100, y, 200, 20).m_253136_());
        y += 25;
        
        // Save/Cancel
        this.m_142416_(Button.m_253074_(Component.m_237113_("Save"), btn -> save())
            .m_252987_(centerX - 100, y, 95, 20).m_253136_());
        // Cancel discards the form contents and opens a fresh list screen, which rebuilds its rows
        // from the manager.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), btn -> 
            this.f_96541_.m_91152_(new WaypointListScreen()))
            .m_252987_(centerX + 5, y, 95, 20).m_253136_());
    }
    
    /**
     * A blank or whitespace-only name becomes "Waypoint". Any coordinate box holding a non-number,
     * including an empty one, throws NumberFormatException, so the error is logged and the screen
     * stays open unchanged.
     */
    private void save() {
        try {
            String name = nameField.m_94155_().trim();
            if (name.isEmpty()) name = "Waypoint";
            
            // All three values are parsed before anything is written, so one bad box never leaves
            // the waypoint half-updated.
            double x = Double.parseDouble(xField.m_94155_());
            double y = Double.parseDouble(yField.m_94155_());
            double z = Double.parseDouble(zField.m_94155_());
            
            // An existing waypoint is changed in place and then saved through the manager. A new
            // one is handed to addWaypoint instead.
            if (waypoint != null) {
                waypoint.setName(name);
                waypoint.setPosition(x, y, z);
                waypoint.setIcon(ICONS[selectedIcon]);
                WaypointsMod.waypointManager.save();
            } else {
                Waypoint wp = new Waypoint(name, x, y, z);
                wp.setIcon(ICONS[selectedIcon]);
                WaypointsMod.waypointManager.addWaypoint(wp);
            }
            
            // This is only reached once every box has parsed.
            this.f_96541_.m_91152_(new WaypointListScreen());
        } catch (NumberFormatException e) {
            WaypointsMod.LOGGER.error("Invalid input");
        }
    }
    
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // The title is the Component chosen in the constructor, centred at y 20.
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        
        graphics.m_280488_(this.f_96547_, "Name:", this.f_96543_ / 2 - 100, 38, 0xAAAAAA);
        graphics.m_280488_(this.f_96547_, "Coordinates:", this.f_96543_ / 2 - 100, 68, 0xAAAAAA);
        graphics.m_280488_(this.f_96547_, "Icon:", this.f_96543_ / 2 - 100, 98, 0xAAAAAA);
        
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
    
    @Override
    public boolean m_7043_() {
        return false;
    }
}
