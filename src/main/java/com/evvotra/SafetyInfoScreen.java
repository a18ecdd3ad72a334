/*
 * Shows a fixed page of link-safety advice with a single Back button. Back and Escape both return
 * to the screen that opened the page. The text is not held in widgets; it is redrawn from a
 * constant array on every frame.
 */
package com.evvotra;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class SafetyInfoScreen extends Screen {
    private final Screen parent;
    
    public SafetyInfoScreen(Screen parent) {
        super(Component.literal("Link Safety Information"));
        this.parent = parent;
    }
    
    @Override
    protected void init() {
        super.init();
        
        // Anchored 30 pixels above the bottom edge, independent of how tall the text block is.
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_BACK, button -> {
            if (this.minecraft != null) {
                this.minecraft.setScreen(this.parent);
            }
        })
        .bounds(this.width / 2 - 100, this.height - 30, 200, 20)
        .build());
    }
    
    @Override
    public void render(GuiGraphics context, int mouseX, int mouseY, float deltaTicks) {
        super.render(context, mouseX, mouseY, deltaTicks);
        
        int centerX = this.width / 2;
        // Text starts at y 40 and steps 12 pixels per entry, so the seventeen entries end at y
        // 232.
        int startY = 40;
        int lineHeight = 12;
        
        context.drawCenteredString(this.font, this.title, centerX, 20, 0xFFFFFFFF);
        
        // Empty strings act as blank spacer lines, and a leading § code sets that line's colour or
        // bold style, overriding the white passed to drawCenteredString.
        String[] warningLines = {
            "⚠ IMPORTANT: Be Careful With Links!",
            "",
            "§7This mod automatically opens or copies links without confirmation.",
            "§7Always hover over links to see the actual URL before clicking.",
            "",
            "§c§lNEVER click suspicious links that:",
            "§7• Come from unknown players",
            "§7• Promise free items or ranks",
            "§7• Have shortened URLs (bit.ly, tinyurl, etc.)",
            "§7• Look like IP grabbers",
            "§7• Contain unusual domains",
            "",
            "§e§lRecommended Settings:",
            "§7• Use 'Copy Link' mode for unknown servers",
            "§7• Use 'Open Link' mode only on trusted servers",
            "",
            "§aStay safe and verify links before opening them! :)"
        };
        
        int y = startY;
        for (String line : warningLines) {
            // Each entry is drawn centred on its own row; the loop does no wrapping, so a long
            // line simply extends past both sides.
            context.drawCenteredString(this.font, Component.literal(line), centerX, y, 0xFFFFFFFF);
            y += lineHeight;
        }
    }
    
    @Override
    public void onClose() {
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }
}
