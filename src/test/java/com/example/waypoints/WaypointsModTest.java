/*
 * Runs the mod end to end through the stubbed client. Before each test there is a fresh manager on
 * a temporary file, a player at 10.7, 64, -3.5, an open list screen and captured standard output.
 * Tests click fixed pixel positions on the 320 by 240 screen. They check either the printed draw
 * lines or the file, reloaded through a new manager.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.*;

import com.example.waypoints.screen.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// 320 x 240: "+ Add" 60,205; editor: name 60,50, X 60,80, Save 60,165; row 1: O E X at 230/252/274,44
class WaypointsModTest {
    static final Minecraft GAME = Minecraft.m_91087_();
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir Path dir;

    @BeforeAll
    static void load() {
        // This registers the mod's handlers on both buses once for the whole class. A second
        // construction would register them again and run every handler twice.
        new WaypointsMod();
    }

    @BeforeEach
    void start() {
        WaypointsMod.waypointManager = new WaypointManager(dir.resolve("w.json"));
        GAME.f_91074_ = new Minecraft.Player(10.7, 64, -3.5);
        GAME.m_91152_(new WaypointListScreen());
        // With standard output redirected, draw and drawWorld can read what the stubs print.
        System.setOut(new PrintStream(out, true));
    }

    String draw() {
        out.reset();
        GAME.screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        return out.toString();
    }

    List<String> drawWorld() {
        out.reset();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack()));
        // Each line is cut before " at", so only the drawn text is compared. A line without " at"
        // would make substring throw.
        return out.toString().lines().map(line -> line.substring(0, line.indexOf(" at"))).toList();
    }

    void click(int x, int y) {
        draw();
        GAME.screen.m_6375_(x, y, 0);
    }

    void type(int y, String text) {
        // x 61 is one pixel inside the boxes that start at x 60. The click focuses the box so its
        // text can be set.
        click(61, y);
        ((EditBox) GAME.screen.focused).m_94144_(text);
    }

    Waypoint add(String name, double x) {
        Waypoint waypoint = new Waypoint(name, x, 64, -3.5);
        WaypointsMod.waypointManager.addWaypoint(waypoint);
        GAME.m_91152_(new WaypointListScreen());
        return waypoint;
    }

    Waypoint saved(int index) {
        // A new manager rereads the file, so this returns what was saved, not the live objects.
        return new WaypointManager(dir.resolve("w.json")).getWaypoints().get(index);
    }

    String summary(Waypoint w) {
        return w.getName() + " " + w.getX() + " " + w.getY() + " " + w.getZ() + " " + w.getIcon() + " " + w.isVisible();
    }

    @Test
    void keyJOpensTheList() {
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        // The screen is cleared first, so the assertion proves the tick opened it.
        GAME.m_91152_(null);
        // Raising the count counts as one press, which the next client tick consumes.
        keys.mappings.get(0).clicks++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        assertInstanceOf(WaypointListScreen.class, GAME.screen);
    }

    @Test
    void listShowsIconNameInItsColourAndRoundedCoordinates() {
        // The icon and name are expected at 25,50 in the waypoint's colour, and the coordinates
        // print without decimals: 10.7 as 11 and -3.5 as -4.
        String row = String.format("● Home at 25,50 %06X%nX:11 Y:64 Z:-4 at 140,50", add("Home", 10.7).getColor());
        assertTrue(draw().contains(row));
    }

    @Test
    void addStartsAtThePlayerAndSaveAddsAndReturns() {
        click(61, 206);
        type(51, "Home");
        click(61, 166);
        assertInstanceOf(WaypointListScreen.class, GAME.screen);
        // The new waypoint starts at the player's block, so 10.7 and -3.5 become 10.0 and -4.0.
        assertEquals("Home 10.0 64.0 -4.0 ● true", summary(saved(0)));
    }

    @Test
    void editChangesInPlaceMyPositionFillsAndCancelKeepsAll() {
        Waypoint home = add("Home", 1);
        // 253,45 hits the E button of row 1, which opens the editor for that waypoint.
        click(253, 45);
        GAME.f_91074_ = new Minecraft.Player(-7.5, 8, 9);
        // The button at 60,140 fills in the player's new position, and -7.5 becomes -8.0 as the
        // assertion shows.
        click(61, 141);
        type(51, "Base");
        // Clicking 105,111 changes the icon, which the assertion expects to become ★.
        click(105, 111);
        click(61, 166);
        assertEquals("Base -8.0 8.0 9.0 ★ true", summary(saved(0)));
        click(253, 45);
        type(51, "Gone");
        // 166,166 is the button beside Save. The name stays Base afterwards, so an edit reaches
        // the waypoint only on Save.
        click(166, 166);
        assertEquals("Base", home.getName());
    }

    @Test
    void toggleHidesAndShowsAndTheWorldSkipsHidden() {
        add("Home", 0);
        click(231, 45);
        assertFalse(saved(0).isVisible());
        // A hidden waypoint draws nothing in any render stage.
        assertEquals(List.of(), drawWorld());
        click(231, 45);
        assertTrue(saved(0).isVisible());
    }

    @Test
    void deleteRemovesAndSaves() {
        add("Home", 0);
        add("Mine", 0);
        // 275,45 is the X of row 1. It deletes Home, so Mine becomes the first saved entry.
        click(275, 45);
        assertEquals("Mine", saved(0).getName());
        assertFalse(draw().contains("Home"));
    }

    @Test
    void aSavedListLoadsAgainAndAMissingFileIsEmpty() {
        Waypoint home = add("Home", 1.5);
        home.setIcon("★");
        home.setVisible(false);
        WaypointsMod.waypointManager.save();
        // After reloading, every field and the colour are compared.
        assertEquals(summary(home) + home.getColor(), summary(saved(0)) + saved(0).getColor());
        // A path that does not exist gives an empty list, not an error.
        assertTrue(new WaypointManager(dir.resolve("none")).getWaypoints().isEmpty());
    }

    @Test
    void theWorldShowsEachVisibleWaypointOnceWithItsDistance() {
        add("Home", 40.7);
        // The player is 30 blocks away along x and 40 below, so the distance is sqrt(900 + 1600) =
        // 50, shown as [50m].
        GAME.f_91074_ = new Minecraft.Player(10.7, 24, -3.5);
        assertEquals(List.of("world ●", "world Home [50m]"), drawWorld());
        // With no player, or later with no manager, the renderer draws nothing instead of failing.
        GAME.f_91074_ = null;
        assertEquals(List.of(), drawWorld());
        GAME.f_91074_ = new Minecraft.Player(0, 0, 0);
        WaypointsMod.waypointManager = null;
        assertEquals(List.of(), drawWorld());
    }

    @Test
    void namesFallBackToWaypointAndStopAt32() {
        // A blank name saves as Waypoint, and 40 characters are cut to 32 by the box's limit.
        for (String name : List.of(" ", "x".repeat(40))) {
            click(61, 206);
            type(51, name);
            click(61, 166);
        }
        assertEquals("Waypoint", saved(0).getName());
        assertEquals(32, saved(1).getName().length());
    }

    @Test
    void emptyOrNonNumericCoordinatesLogAndChangeNothing() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // The logger writes to standard error, which is captured here so the Invalid input
        // messages can be counted.
        System.setErr(new PrintStream(err, true));
        Waypoint home = add("Home", 1);
        click(253, 45);
        type(51, "Base");
        for (String x : List.of("", "up")) {
            type(81, x);
            click(61, 166);
        }
        assertInstanceOf(WaypointEditScreen.class, GAME.screen);
        assertEquals("Home 1.0 64.0 -3.5 ● true", summary(home));
        // Splitting on the message gives one more piece than it has occurrences, so 3 means two
        // messages, one for each bad value.
        assertEquals(3, err.toString().split("Invalid input").length);
    }

    @Test
    void editKeepsFractionsAndAnUnknownIconSavesAsTheFirst() {
        Waypoint home = add("Home", 10.7);
        // ? is not among the offered icons, so opening and saving the editor resets it to ●, while
        // 10.7 is kept unrounded.
        home.setIcon("?");
        click(253, 45);
        click(61, 166);
        assertEquals("Home 10.7 64.0 -3.5 ● true", summary(home));
    }
}
