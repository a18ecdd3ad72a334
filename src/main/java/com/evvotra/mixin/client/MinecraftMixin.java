/*
 * Intercepts every attempt to show a link confirmation prompt and runs the user's chosen action in
 * its place. Any code path that opens such a prompt is affected, including the config screen's
 * test link. The action is read from EvvoTraConfig.clickAction at the moment of each call, so a
 * toggle takes effect on the next click.
 */
package com.evvotra.mixin.client;

import com.evvotra.EvvoTraConfig;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Util;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftMixin {
    @Shadow public LocalPlayer player;
    @Shadow public KeyboardHandler keyboardHandler;

    // Skips the link confirmation screen and applies the configured click action instead
    @Inject(method = "setScreen", at = @At("HEAD"), cancellable = true)
    private void onSetScreen(Screen screen, CallbackInfo ci) {
        // Other screens, and prompts whose link is null, fall through to the normal setScreen.
        if (screen instanceof ConfirmLinkScreen confirmScreen) {
            String link = ((ConfirmLinkScreenAccessor) confirmScreen).getLink();
            
            if (link != null) {
                if (EvvoTraConfig.clickAction == EvvoTraConfig.ClickAction.OPEN) {
                    Util.getPlatform().openUri(link);
                } else if (EvvoTraConfig.clickAction == EvvoTraConfig.ClickAction.COPY) {
                    this.keyboardHandler.setClipboard(link);
                    // The clipboard is set even without a player; the confirmation only appears in
                    // a world, and passing true shows it in the action bar rather than chat.
                    if (this.player != null) {
                        this.player.displayClientMessage(
                            Component.literal("§a✓ Link copied to clipboard!"),
                            true
                        );
                    }
                }
                // Cancelling at HEAD means the prompt is never shown; this also happens when
                // clickAction is neither OPEN nor COPY, in which case nothing is done with the
                // link.
                ci.cancel();
            }
        }
    }
}
