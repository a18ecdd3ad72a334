// Stand-in for Minecraft's EditBox: typing and Ctrl+V.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
        setRectangle(x, y, width, height);
    }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public void setValue(String value) { this.value = value.substring(0, Math.min(value.length(), maxLength)); }
    protected String text() { return value; }

    /**
     * Handles only Ctrl+V and appends at the end, while Minecraft also edits, moves the cursor and
     * inserts at it.
     */
    public boolean keyPressed(KeyEvent key) {
        boolean paste = isFocused() && key.key() == 86 && key.modifiers() == 2;
        if (paste) {
            setValue(value + Minecraft.getInstance().keyboardHandler.getClipboard());
        }
        return paste;
    }

    public boolean charTyped(CharacterEvent character) {
        if (isFocused()) {
            setValue(value + Character.toString(character.codepoint()));
        }
        return isFocused();
    }
}
