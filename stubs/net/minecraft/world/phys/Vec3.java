// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import org.joml.Vector3d;

public class Vec3 {
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public double m_82554_(Vec3 other) {
        return Vector3d.distance(f_82479_, f_82480_, f_82481_, other.f_82479_, other.f_82480_, other.f_82481_);
    }
}
