// Stand-in for Minecraft's client: runs commands from standard input, printing the screen after each.
package net.minecraft.client;

import java.net.URI;
import java.util.Scanner;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.input.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final ChatComponent chat = new ChatComponent(this);
    public LocalPlayer player = new LocalPlayer();
    public KeyboardHandler keyboardHandler = new KeyboardHandler();
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    public static void print(String text) { System.out.println(text.replaceAll("§.", "")); }

    /**
     * A null screen just clears it, unlike Minecraft, which calls removed on the old screen and
     * shows the title screen when no world is open.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.rebuildWidgets();
        }
    }

    /**
     * Reads one command per line from standard input instead of starting a game.
     */
    public static void main(String[] args) {
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = (in.nextLine().trim() + " ").split(" +", 2);
            INSTANCE.run(words[0], words[1].trim());
        }
    }

    private void run(String command, String rest) {
        String[] numbers = (rest + " 0").split(" +");
        switch (command) {
            case "config" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
                    .forEach(api -> setScreen(api.getModConfigScreenFactory().create(screen)));
            case "click", "hover" -> {
                double x = Double.parseDouble(numbers[0]), y = Double.parseDouble(numbers[1]);
                Style style = chat.getClickedComponentStyleAt(x, y);
                if (command.equals("hover")) {
                    if (style != null && style.getHoverEvent() instanceof HoverEvent.ShowText text) {
                        print("Tooltip: " + text.value().getString());
                    }
                } else if (screen != null) {
                    screen.mouseClicked(new MouseButtonEvent(x, y), false);
                } else if (style != null && style.getClickEvent() instanceof ClickEvent.OpenUrl link) {
                    ConfirmLinkScreen.confirmLinkNow(null, link.uri(), false);
                }
            }
            case "type" -> rest.chars().forEach(c -> screen.charTyped(new CharacterEvent(c)));
            case "key" -> screen.keyPressed(new KeyEvent(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1])));
            case "chat" -> chat.addMessage(Component.literal(rest).setStyle(Style.EMPTY.withClickEvent(new ClickEvent.OpenUrl(URI.create(rest)))));
            default -> {
                print("Unknown command: " + command);
                return;
            }
        }
        print(screen == null ? "== No screen; chat:" : "== Screen: " + screen.getTitle().getString());
        if (screen == null) {
            chat.render(new GuiGraphics());
        } else {
            screen.render(new GuiGraphics(), 0, 0, 0);
        }
    }
}
