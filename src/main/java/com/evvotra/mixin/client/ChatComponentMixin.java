/*
 * Adds a hover tooltip showing the target address to chat text that opens a URL. It works by
 * rewriting the style that the chat component returns when it looks up what lies at a given
 * position. Only the returned value changes; the chat's own text is left as it was.
 */
package com.evvotra.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChatComponent.class)
public class ChatComponentMixin {
    @Shadow @Final private Minecraft minecraft;

    /**
     * Runs at every return of the lookup. Null styles and click events of other kinds pass through
     * unchanged; an OpenUrl event gets a copy of the style whose hover event replaces any earlier
     * one, with § codes colouring the label and the address.
     */
    @Inject(method = "getClickedComponentStyleAt", at = @At("RETURN"), cancellable = true)
    private void addLinkTooltip(double x, double y, CallbackInfoReturnable<Style> cir) {
        Style style = cir.getReturnValue();
        
        if (style != null && style.getClickEvent() != null) {
            ClickEvent clickEvent = style.getClickEvent();
            
            if (clickEvent instanceof ClickEvent.OpenUrl openUrl) {
                String url = openUrl.uri().toString();
                
                Style newStyle = style.withHoverEvent(
                    new HoverEvent.ShowText(
                        Component.literal("§7Link: §b" + url)
                    )
                );
                
                cir.setReturnValue(newStyle);
            }
        }
    }
}
