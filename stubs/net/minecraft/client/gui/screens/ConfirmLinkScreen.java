// Stand-in for Minecraft's ConfirmLinkScreen.
package net.minecraft.client.gui.screens;

import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen extends Screen {
    private final String url;

    public ConfirmLinkScreen(String url) {
        super(Component.literal("Do you want to open the following website? " + url));
        this.url = url;
    }

    /**
     * lastScreen and trusted are ignored, and the screen has no buttons.
     */
    public static void confirmLinkNow(Screen lastScreen, URI uri, boolean trusted) {
        Minecraft.getInstance().setScreen(new ConfirmLinkScreen(uri.toString()));
    }
}
