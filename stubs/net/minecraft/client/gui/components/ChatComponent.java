// Stand-in for Minecraft's ChatComponent.
package net.minecraft.client.gui.components;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.*;

public class ChatComponent {
    private final Minecraft minecraft;
    private final List<Component> lines = new ArrayList<>();

    public ChatComponent(Minecraft minecraft) { this.minecraft = minecraft; }
    public void addMessage(Component message) { lines.add(message); }

    public void render(GuiGraphics graphics) {
        for (int i = 0; i < lines.size(); i++) {
            graphics.drawString(minecraft.font, lines.get(i), 0, i * minecraft.font.lineHeight, 0xFFFFFFFF, true);
        }
    }

    /**
     * Rows count from the top, 9 pixels each, and the whole line's style is returned, unlike
     * Minecraft.
     */
    public Style getClickedComponentStyleAt(double x, double y) {
        int i = (int) Math.floor(y / minecraft.font.lineHeight);
        return i >= 0 && i < lines.size() && x >= 0 && x < minecraft.font.width(lines.get(i)) ? lines.get(i).getStyle() : null;
    }
}
