// Stand-in for Forge's RenderLevelStageEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

public record RenderLevelStageEvent(Stage getStage, PoseStack getPoseStack) {
    /**
     * There are only two stages here, while Forge has many more.
     */
    public enum Stage { AFTER_SKY, AFTER_TRANSLUCENT_BLOCKS }
}
