// Stand-in for Minecraft's Button, which is its own builder here.
package net.minecraft.client.gui.components;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    /**
     * Without bounds the button is zero-sized and cannot be clicked; Minecraft's builder defaults
     * to 150 by 20.
     */
    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }
    public Button build() { return this; }
    protected void onClick(MouseButtonEvent click) { onPress.onPress(this); }

    public Button bounds(int x, int y, int width, int height) {
        setRectangle(x, y, width, height);
        return this;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
