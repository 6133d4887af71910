// Stand-in for Minecraft's MultiBufferSource: prints what was queued.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public final List<String> queued = new ArrayList<>();

        public void m_109911_() {
            // Prints and clears queued strings instead of rendering buffers.
            queued.forEach(System.out::println);
            queued.clear();
        }
    }
}
