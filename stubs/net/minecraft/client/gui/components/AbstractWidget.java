// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private int x, y, width, height;
    private Component message;
    private boolean focused;

    protected AbstractWidget(Component message) { this.message = message; }
    public void setMessage(Component message) { this.message = message; }
    public boolean isFocused() { return focused; }
    public void setFocused(boolean focused) { this.focused = focused; }
    protected void onClick(MouseButtonEvent click) { }
    protected String text() { return message.getString(); }

    public void setRectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Any hit inside the rectangle counts, unlike Minecraft, which also requires an active,
     * visible widget and a valid button.
     */
    public boolean mouseClicked(MouseButtonEvent click, boolean doubleClick) {
        boolean over = click.x() >= x && click.x() < x + width && click.y() >= y && click.y() < y + height;
        if (over) {
            onClick(click);
        }
        return over;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float deltaTicks) {
        graphics.drawString(Minecraft.getInstance().font, "[" + text() + "]", x, y, 0xFFFFFFFF, false);
    }
}
