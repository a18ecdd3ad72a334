// Stand-in for Minecraft's GuiGraphics: prints strings and where.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /**
     * Prints the text and its position instead of drawing it; the colour and shadow arguments are
     * ignored.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) { Minecraft.print("  " + text + " @ " + x + "," + y); }
    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) { drawString(font, text.getString(), x, y, color, shadow); }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color, true); }
}
