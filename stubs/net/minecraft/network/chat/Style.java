// Stand-in for Minecraft's Style (no colours drawn).
package net.minecraft.network.chat;

public record Style(ClickEvent getClickEvent, HoverEvent getHoverEvent) {
    public static final Style EMPTY = new Style(null, null);

    /**
     * withColor and withUnderlined ignore their argument and return this.
     */
    public Style withColor(int color) { return this; }
    public Style withUnderlined(boolean underlined) { return this; }
    public Style withClickEvent(ClickEvent clickEvent) { return new Style(clickEvent, getHoverEvent); }
    public Style withHoverEvent(HoverEvent hoverEvent) { return new Style(getClickEvent, hoverEvent); }
}
