// Stand-in for Fabric API's key binding registry: keeps the bindings so the host can press their keys.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 binding) {
        BINDINGS.add(binding);
        return binding;
    }

    public static void press(int keyCode) {
        BINDINGS.stream().filter(binding -> binding.keyCode == keyCode).forEach(class_304::press);
    }
}
