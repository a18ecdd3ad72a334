// Stand-in for Minecraft's Util: opens links in the browser.
package net.minecraft.util;

import net.minecraft.client.Minecraft;

public class Util {
    public static OS getPlatform() { return new OS(); }

    public static class OS {
        public void openUri(String uri) { Minecraft.print("Browser opens " + uri); }
    }
}
