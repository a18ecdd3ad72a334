/*
 * Exposes ConfirmLinkScreen's private url field so MinecraftMixin can read the pending link.
 */
package com.evvotra.mixin.client;

import net.minecraft.client.gui.screens.ConfirmLinkScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ConfirmLinkScreen.class)
public interface ConfirmLinkScreenAccessor {
    @Accessor("url")
    String getLink();
}
