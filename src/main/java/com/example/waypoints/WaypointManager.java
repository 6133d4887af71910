/*
 * Keeps the in-memory waypoint list for one JSON file. The constructor fills the list from the
 * file if it exists, and each add or remove rewrites the whole list. Callers that change a
 * waypoint in place through the live list from getWaypoints must call save themselves.
 */
package com.example.waypoints;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Keeps the waypoints in order, loaded from a JSON file (missing: empty) and saved to it on change. */
public class WaypointManager {
    private static final Gson GSON = new Gson();
    private final Path file;
    private final List<Waypoint> waypoints = new ArrayList<>();

    public WaypointManager(Path file) {
        this.file = file;
        if (!Files.exists(file)) return;
        try {
            // Waypoint has no no-argument constructor, so Gson builds each waypoint without
            // running it, and every field, colour included, comes from the file.
            waypoints.addAll(List.of(GSON.fromJson(Files.readString(file), Waypoint[].class)));
        } catch (IOException e) {
            WaypointsMod.LOGGER.error("Could not load waypoints from " + file, e);
        }
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public void addWaypoint(Waypoint waypoint) {
        waypoints.add(waypoint);
        save();
    }

    public void removeWaypoint(Waypoint waypoint) {
        // Waypoint does not override equals, so only the very same instance is removed.
        waypoints.remove(waypoint);
        save();
    }

    public void save() {
        try {
            // The folder is created first, so the first save works even before the config folder
            // exists.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(waypoints));
        } catch (IOException e) {
            WaypointsMod.LOGGER.error("Could not save waypoints to " + file, e);
        }
    }
}
