/*
 * Holds which action a link click performs and saves it as the constant's name in a text file in
 * the config folder. load replaces the current value only when the file names a constant, and save
 * writes the value back after creating the folder.
 */
package com.evvotra;

import java.io.IOException;
import java.nio.file.*;

import net.fabricmc.loader.api.FabricLoader;

public class EvvoTraConfig {
    // The file holds the action's name.
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(EvvoTra.MOD_ID + ".txt");
    public static ClickAction clickAction = ClickAction.OPEN;

    public enum ClickAction {
        OPEN, COPY;

        public String getDisplayName() {
            return this == OPEN ? "Open Link" : "Copy Link";
        }
    }

    public static void load() {
        try {
            // trim lets a trailing newline through, but valueOf is case-sensitive, so "copy" or
            // "BROWSE" goes to the warning and keeps the current value.
            clickAction = ClickAction.valueOf(Files.readString(FILE).trim());
        } catch (NoSuchFileException e) {
            // nothing saved yet: keep the default
        } catch (IOException | IllegalArgumentException e) {
            EvvoTra.LOGGER.warn("Could not read {} ({}), keeping {}", FILE, e, clickAction);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, clickAction.name());
        } catch (IOException e) {
            EvvoTra.LOGGER.warn("Could not save {} ({})", FILE, e.toString());
        }
    }
}
