/*
 * On the client, starts the tier download, registers an H-key binding under the mod's own
 * category, and checks it at the end of every client tick to open the mode-selection screen.
 */
package com.dralania.tiertagger;

import com.dralania.tiertagger.gui.TierTaggerScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AxisTierTaggerClient implements ClientModInitializer {
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("axistiertagger", "main"));
    private static class_304 openMenuKey;

    @Override
    public void onInitializeClient() {
        TierData.load();
        openMenuKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.axistiertagger.openmenu", class_3675.class_307.field_1668, GLFW.GLFW_KEY_H, CATEGORY)
        );
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Every queued press is consumed here so none carry over into later ticks, and the
            // null check below keeps a press from opening the menu over a screen that is already
            // shown.
            while (openMenuKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new TierTaggerScreen());
                }
            }
        });
    }
}
