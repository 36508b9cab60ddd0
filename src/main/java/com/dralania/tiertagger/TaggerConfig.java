/*
 * Holds the display mode picked in the menu as one static value shared by the menu screen and the
 * name-tag mixin. It lives only in memory, so it starts at HIGHEST on each launch.
 */
package com.dralania.tiertagger;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class TaggerConfig {

    @Environment(EnvType.CLIENT)
    public enum Mode {
        /**
         * HIGHEST carries no gamemode id; the mixin handles it by scanning every gamemode instead
         * of reading one.
         */
        HIGHEST("Highest Tier", null),
        VANILLA("Vanilla", "vanilla"),
        UHC("Uhc", "uhc"),
        SWORD("Sword", "sword"),
        MACE("Mace", "mace"),
        DIAMONDSMP("DiamondSMP", "diamondsmp"),
        SPEARMACE("Spear Mace", "spearmace");

        public final String label;
        public final String gamemodeId; // null = highest

        Mode(String label, String gamemodeId) {
            this.label = label;
            this.gamemodeId = gamemodeId;
        }
    }

    private static Mode currentMode = Mode.HIGHEST;

    private TaggerConfig() {
    }

    public static Mode getMode() {
        return currentMode;
    }

    public static void setMode(Mode mode) {
        currentMode = mode;
    }
}
