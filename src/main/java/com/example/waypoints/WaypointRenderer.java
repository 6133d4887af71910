/*
 * Draws each visible waypoint as text floating in the world: an icon with a name-and-distance
 * label beneath it. render takes the pose stack from a RenderLevelStageEvent, walks the shared
 * manager's waypoint list and skips hidden entries. renderWaypoint then works out a
 * camera-relative offset and a distance-based scale, transforms the pose stack, and draws both
 * text lines with depth testing off so they show through terrain.
 */
package com.example.waypoints;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public class WaypointRenderer {
    
    public static void render(RenderLevelStageEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn while f_91074_ or the shared waypointManager is null, so the loop below
        // can use the manager without further checks.
        if (mc.f_91074_ == null || WaypointsMod.waypointManager == null) return;
        
        // cameraPos is the origin that every offset and distance below is measured from.
        Vec3 cameraPos = mc.f_91063_.m_109153_().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        
        for (Waypoint waypoint : WaypointsMod.waypointManager.getWaypoints()) {
            if (!waypoint.isVisible()) continue;
            
            renderWaypoint(mc, poseStack, cameraPos, waypoint);
        }
    }
    
    private static void renderWaypoint(Minecraft mc, PoseStack poseStack, Vec3 cameraPos, Waypoint waypoint) {
        Vec3 waypointPos = waypoint.getPos();
        // One distance value drives both the text scale and the metre count shown in the label.
        double distance = cameraPos.m_82554_(waypointPos);
        
        // Position relative to the camera
        double x = waypointPos.f_82479_ - cameraPos.f_82479_;
        double y = waypointPos.f_82480_ - cameraPos.f_82480_ + 1.5; // Offset above the waypoint
        double z = waypointPos.f_82481_ - cameraPos.f_82481_;
        
        // Scale based on distance
        float scale = (float) Math.max(0.02, Math.min(0.05, distance * 0.001));
        
        // scale clamps distance times 0.001 into 0.02 to 0.05: at 10 blocks it is 0.02, at 30 it
        // is 0.03 and at 100 it is 0.05. Labels therefore only grow between 20 and 50 blocks. The
        // transforms applied from here are undone by the matching call at the end, so each
        // waypoint starts from the same pose.
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        poseStack.m_252781_(mc.f_91063_.m_109153_().m_253121_());
        // The first two factors are negated, flipping those axes, while the third stays positive.
        poseStack.m_85841_(-scale, -scale, scale);
        
        Font font = mc.f_91062_;
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();
        
        // Disable depth test so waypoints render through walls
        RenderSystem.disableDepthTest();
        
        // Draw icon and name
        String icon = waypoint.getIcon();
        // Each string is centred horizontally by shifting it left by half its width. The icon sits
        // 10 units above the label and passes 0 as its background argument, where the label passes
        // 0x40000000.
        font.m_271703_(icon, -font.m_92895_(icon) / 2f, -10, waypoint.getColor(), false, matrix, buffer, Font.DisplayMode.SEE_THROUGH, 0, 0xF000F0);
        
        // The int cast truncates, so a distance of 42.9 shows as "Home [42m]".
        String label = waypoint.getName() + " [" + (int)distance + "m]";
        font.m_271703_(label, -font.m_92895_(label) / 2f, 0, waypoint.getColor(), false, matrix, buffer, Font.DisplayMode.SEE_THROUGH, 0x40000000, 0xF000F0);
        
        buffer.m_109911_();
        // Depth testing is turned back on after every waypoint so it is off only for these text
        // draws.
        RenderSystem.enableDepthTest();
        poseStack.m_85849_();
    }
}
