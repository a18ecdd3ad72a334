// Stand-in for Minecraft's KeyEvent (GLFW codes).
package net.minecraft.client.input;

public record KeyEvent(int key, int modifiers) {
}
