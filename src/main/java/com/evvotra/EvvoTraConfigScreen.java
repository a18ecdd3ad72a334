/*
 * Builds the settings screen. It has a button that toggles the global click action between OPEN
 * and COPY and saves it, a button that opens SafetyInfoScreen, a free text field for pasting
 * links, and a sample link for trying the behaviour. Every position is derived from width/2 and
 * height/4. render, mouseClicked and getTextStyleAt each recompute the sample link's box the same
 * way, so they must change together. Done and Escape both return to the parent screen.
 */
package com.evvotra;

import java.net.URI;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

public class EvvoTraConfigScreen extends Screen {
    private final Screen parent;
    private Button actionButton;
    private EditBox testLinkField;
    /**
     * Target of the sample link, read on every render and click, so reassigning it changes both
     * the hover text and the URL passed to the confirm flow.
     */
    public URI url = URI.create("https://modrinth.com/mod/evvotra");

    public EvvoTraConfigScreen(Screen parent) {
        super(Component.literal("Fast Links Configuration"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        super.init();
        
        // All rows hang off a quarter of the height: with height 240, startY is 60, which puts the
        // toggle at 90, Safety Info at 120, the text field at 170 and the sample link at 200.
        int centerX = this.width / 2;
        int startY = this.height / 4;

        this.actionButton = Button.builder(
                Component.literal("Click Action: " + EvvoTraConfig.clickAction.getDisplayName()),
                button -> {
                    // Two-state toggle: any value other than OPEN becomes OPEN.
                    if (EvvoTraConfig.clickAction == EvvoTraConfig.ClickAction.OPEN) {
                        EvvoTraConfig.clickAction = EvvoTraConfig.ClickAction.COPY;
                    } else {
                        EvvoTraConfig.clickAction = EvvoTraConfig.ClickAction.OPEN;
                    }
                    // The label is rebuilt by hand because the builder fixed the message at
                    // creation; settings are saved after every toggle.
                    button.setMessage(Component.literal("Click Action: " + EvvoTraConfig.clickAction.getDisplayName()));
                    EvvoTraConfig.save();
                })
                .bounds(centerX - 100, startY + 30, 200, 20)
                .build();
        this.addRenderableWidget(this.actionButton);

        this.addRenderableWidget(Button.builder(Component.literal("⚠ Safety Info"), button -> {
            if (this.minecraft != null) {
                this.minecraft.setScreen(new SafetyInfoScreen(this));
            }
        })
        .bounds(centerX - 100, startY + 60, 200, 20)
        .build());

        this.testLinkField = new EditBox(this.font, centerX - 100, startY + 110, 200, 20, Component.literal("Test Link Field"));
        // Caps pasted input at 500 characters.
        this.testLinkField.setMaxLength(500);
        this.testLinkField.setValue("");
        this.setInitialFocus(this.testLinkField);
        // Added with addWidget rather than addRenderableWidget, so super.render does not draw it
        // and render paints it explicitly.
        this.addWidget(this.testLinkField);

        this.addRenderableWidget(
                Button.builder(CommonComponents.GUI_DONE, button -> {
                    if (this.minecraft != null) {
                        this.minecraft.setScreen(this.parent);
                    }
                })
                .bounds(centerX - 100, this.height - 40, 200, 20)
                .build());
    }

    @Override
    public void render(GuiGraphics context, int mouseX, int mouseY, float deltaTicks) {
        // Called first so the background and the buttons sit beneath the labels painted below.
        super.render(context, mouseX, mouseY, deltaTicks);
        
        int centerX = this.width / 2;
        int startY = this.height / 4;
        
        context.drawCenteredString(this.font, this.title, centerX, 20, 0xFFFFFFFF);
        
        context.drawCenteredString(
                this.font,
                Component.literal("Choose what happens when you click a link:"),
                centerX,
                startY + 10,
                0xFFAAAAAA);
        
        context.drawCenteredString(
                this.font,
                Component.literal("Test the mod:"),
                centerX,
                startY + 90,
                0xFFAAAAAA);
        
        // Needed because the field was registered without rendering; drawing it here places it
        // over the background.
        this.testLinkField.render(context, mouseX, mouseY, deltaTicks);
        
        context.drawString(
                this.font,
                Component.literal("Paste a link here:").getString(),
                centerX - 98,
                startY + 100,
                0xFF888888,
                false);
        
        // Rebuilt every frame; the OpenUrl click event marks it as a link, and the hover event
        // carries the URL with § colour codes.
        Component testLinkText = Component.literal("Try this link!")
                .setStyle(Style.EMPTY
                        .withColor(0xFF5555FF)
                        .withUnderlined(true)
                        .withClickEvent(new ClickEvent.OpenUrl(url))
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("§7Link: §b" + url))));
        
        // Centred by subtracting half the text width: with centerX 160 and a text 70 pixels wide,
        // linkX is 125, and mouseClicked and getTextStyleAt must produce the same figure.
        int linkX = centerX - this.font.width(testLinkText) / 2;
        int linkY = startY + 140;
        context.drawString(this.font, testLinkText, linkX, linkY, 0xFFFFFFFF, true);

        context.drawCenteredString(
                this.font,
                Component.literal("Click the link above to test"),
                centerX,
                startY + 155,
                0xFF666666);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent click, boolean doubleClick) {
        // The text field gets the first chance at a click; if it consumes the click, it also takes
        // focus and nothing else sees the click.
        if (this.testLinkField.mouseClicked(click, doubleClick)) {
            this.setFocused(this.testLinkField);
            return true;
        }
        
        int centerX = this.width / 2;
        int startY = this.height / 4;
        
        Component testLinkText = Component.literal("Try this link!");
        int linkX = centerX - this.font.width(testLinkText) / 2;
        int linkY = startY + 140;
        int linkWidth = this.font.width(testLinkText);
        
        // The hit box runs from linkX to linkX plus the text width and is one font line tall; with
        // the numbers above, x from 125 to 195 counts as a hit.
        if (click.x() >= linkX && click.x() <= linkX + linkWidth && 
            click.y() >= linkY && click.y() <= linkY + this.font.lineHeight) {
            Style style = this.getTextStyleAt(click.x(), click.y());
            if (style != null && style.getClickEvent() != null) {
                // Going through ConfirmLinkScreen lets the setScreen hook in MinecraftMixin catch
                // the link and apply the configured action, so the test takes the same path as
                // chat links.
                ConfirmLinkScreen.confirmLinkNow(this, url, true);
            }
        }
        
        // Any click not taken by the field still reaches the base handler, which dispatches it to
        // the buttons.
        return super.mouseClicked(click, doubleClick);
    }

    @Override
    public boolean keyPressed(KeyEvent keyInput) {
        // Keys go to the field only while it has focus; otherwise, or when the field declines a
        // key, the base screen handles it, which is how Escape reaches onClose.
        if (this.testLinkField.isFocused()) {
            if (this.testLinkField.keyPressed(keyInput)) {
                return true;
            }
        }
        return super.keyPressed(keyInput);
    }

    @Override
    public boolean charTyped(CharacterEvent charInput) {
        // Typed characters follow the same focus rule as key presses.
        if (this.testLinkField.isFocused()) {
            if (this.testLinkField.charTyped(charInput)) {
                return true;
            }
        }
        return super.charTyped(charInput);
    }

    /**
     * Returns the sample link's style when the point lies inside the link box and null elsewhere;
     * that style has no hover event, but mouseClicked only checks that its click event is
     * non-null.
     */
    private Style getTextStyleAt(double mouseX, double mouseY) {
        int centerX = this.width / 2;
        int startY = this.height / 4;
        
        Component testLinkText = Component.literal("Try this link!")
                .setStyle(Style.EMPTY
                        .withColor(0xFF5555FF)
                        .withUnderlined(true)
                        .withClickEvent(new ClickEvent.OpenUrl(url)));
        
        int linkX = centerX - this.font.width(testLinkText) / 2;
        int linkY = startY + 140;
        int linkWidth = this.font.width(testLinkText);
        
        if (mouseX >= linkX && mouseX <= linkX + linkWidth && 
            mouseY >= linkY && mouseY <= linkY + this.font.lineHeight) {
            return testLinkText.getStyle();
        }
        return null;
    }

    @Override
    public void onClose() {
        // Escape returns to the parent rather than closing to the game; nothing happens when
        // minecraft is null.
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }
}
