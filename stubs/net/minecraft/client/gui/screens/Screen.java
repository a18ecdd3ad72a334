// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft = Minecraft.getInstance();
    protected Font font = minecraft.font;
    public int width = 640, height = 360;
    private final List<AbstractWidget> children = new ArrayList<>();
    private final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    protected void init() { }
    protected void setInitialFocus(AbstractWidget widget) { setFocused(widget); }
    public void onClose() { minecraft.setScreen(null); }

    public void setFocused(AbstractWidget widget) {
        children.forEach(child -> child.setFocused(false));
        widget.setFocused(true);
    }

    public void rebuildWidgets() {
        children.clear();
        renderables.clear();
        init();
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return addWidget(widget);
    }

    protected <T extends AbstractWidget> T addWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float deltaTicks) {
        renderables.forEach(widget -> widget.render(graphics, mouseX, mouseY, deltaTicks));
    }

    public boolean mouseClicked(MouseButtonEvent click, boolean doubleClick) {
        for (AbstractWidget widget : children) {
            if (widget.mouseClicked(click, doubleClick)) {
                setFocused(widget);
                return true;
            }
        }
        return false;
    }

    /**
     * Typed characters are dropped here, unlike Minecraft, whose screens pass them to the focused
     * widget.
     */
    public boolean charTyped(CharacterEvent character) { return false; }

    /**
     * Only Escape (256) is handled, by closing; Minecraft also passes keys to the focused widget.
     */
    public boolean keyPressed(KeyEvent key) {
        if (key.key() == 256) {
            onClose();
        }
        return key.key() == 256;
    }
}
