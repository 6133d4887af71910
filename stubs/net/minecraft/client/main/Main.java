// Stand-in for the Minecraft client with Forge: loads a mod, runs typed commands.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Scanner;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    /**
     * Unlike Minecraft's entry point, which parses launch options and opens a window, this takes a
     * mod class name as its first argument and runs typed commands: key, click, type, player, or
     * quit.
     */
    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args[0]);
        System.out.println("loading mod " + modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor().newInstance();
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        for (KeyMapping mapping : keys.mappings) System.out.println("key " + mapping.name + ": " + (char) mapping.key);

        Minecraft game = Minecraft.m_91087_();
        game.f_91074_ = new Minecraft.Player(0, 64, 0);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("quit"); ) {
            String command = line.split(" ")[0], rest = line.substring(Math.min(line.length(), command.length() + 1));
            String[] values = rest.split(" ");
            try {
                switch (command) {
                    case "key" -> keys.mappings.stream().filter(mapping -> game.screen == null
                            && mapping.key == rest.toUpperCase().charAt(0)).forEach(mapping -> mapping.clicks++);
                    case "click" -> game.screen.m_6375_(Integer.parseInt(values[0]), Integer.parseInt(values[1]), 0);
                    case "type" -> ((EditBox) game.screen.focused).m_94144_(rest);
                    case "player" -> game.f_91074_ = new Minecraft.Player(Double.parseDouble(values[0]),
                            Double.parseDouble(values[1]), Double.parseDouble(values[2]));
                }
            } catch (RuntimeException e) {
                System.out.println("cannot do '" + line + "': " + e);
            }
            // There is one client tick per command line here, where Minecraft ticks twenty times a
            // second whatever the input.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
            System.out.println("-- frame");
            if (game.screen != null) {
                game.screen.m_88315_(new GuiGraphics(), 0, 0, 0);
                if (game.screen.m_7043_()) System.out.println("(game paused)");
            }
            for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
                MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack()));
            }
        }
    }
}
