// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

/**
 * One literal string and one style, with no siblings.
 */
public class Component {
    private final String text;
    private Style style = Style.EMPTY;

    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }
    public String getString() { return text; }
    public Style getStyle() { return style; }

    public Component setStyle(Style style) {
        this.style = style;
        return this;
    }
}
