/*
 * Holds one waypoint's name, position, icon and visibility, each changeable through a setter, plus
 * a colour fixed at construction. Renaming a waypoint never changes its colour.
 */
package com.example.waypoints;

import java.awt.Color;

import net.minecraft.world.phys.Vec3;

/** A named place; its colour is picked from the name when it is created. */
public class Waypoint {
    private String name;
    private double x, y, z;
    private String icon = "●";
    /**
     * Gson saves this field with the others and writes it back when loading, so a loaded waypoint
     * keeps the stored colour.
     */
    private final int color;
    private boolean visible = true;

    public Waypoint(String name, double x, double y, double z) {
        this.name = name;
        setPosition(x, y, z);
        // The low 8 bits of the name's hash choose one of 256 hues, at 60% saturation and full
        // brightness. For example, a hash ending in 0x80 gives hue 128/255, about 0.5. The mask
        // drops the alpha byte that HSBtoRGB sets.
        this.color = Color.HSBtoRGB((name.hashCode() & 0xFF) / 255f, 0.6f, 1f) & 0xFFFFFF;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 getPos() {
        return new Vec3(x, y, z);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getColor() {
        return color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
