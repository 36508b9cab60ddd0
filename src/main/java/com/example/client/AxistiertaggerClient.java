/*
 * Declares the client-side Fabric entry point, marked client-only, whose initialization hook runs
 * no code.
 */
package com.example.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AxistiertaggerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
