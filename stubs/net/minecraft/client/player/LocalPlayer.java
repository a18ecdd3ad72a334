// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class LocalPlayer {
    /**
     * Prints the message instead of showing it.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        Minecraft.print((actionBar ? "Action bar: " : "Chat: ") + message.getString());
    }
}
