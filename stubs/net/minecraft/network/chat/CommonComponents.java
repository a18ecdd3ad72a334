// Stand-in for Minecraft's CommonComponents.
package net.minecraft.network.chat;

public class CommonComponents {
    /**
     * These are literal text, not translation keys.
     */
    public static final Component GUI_DONE = Component.literal("Done");
    public static final Component GUI_BACK = Component.literal("Back");
}
