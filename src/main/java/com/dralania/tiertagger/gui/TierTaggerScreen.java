/*
 * Builds a menu with one centered button per display mode, in the enum's order, plus a Done button
 * below them. Clicking a mode stores it in the shared config and opens a fresh copy of this
 * screen, which rebuilds every button so the "> " marker moves to the new choice.
 */
package com.dralania.tiertagger.gui;

import com.dralania.tiertagger.TaggerConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class TierTaggerScreen extends class_437 {

    public TierTaggerScreen() {
        super(class_2561.method_43470("Axis Tier Tagger"));
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // The rows start 90 pixels above the vertical center; for a height of 480 that is y 150,
        // the seven modes sit at 150 to 282, and after seven 22-pixel steps plus the 10-pixel gap
        // Done lands at 314.
        int startY = this.field_22790 / 2 - 90;
        int buttonWidth = 160;
        int rowHeight = 22;

        for (TaggerConfig.Mode mode : TaggerConfig.Mode.values()) {
            boolean selected = TaggerConfig.getMode() == mode;

            // Draw a little marker next to the selected one
            String label = (selected ? "> " : "") + mode.label;

            class_4185 button = class_4185.method_46430(class_2561.method_43470(label), btn -> {
                TaggerConfig.setMode(mode);
                // Refresh the screen to show the new selection
                this.field_22787.method_1507(new TierTaggerScreen());
            }).method_46434(centerX - buttonWidth / 2, startY, buttonWidth, 20).method_46431();

            this.method_37063(button);
            startY += rowHeight;
        }

        startY += 10;
        class_4185 done = class_4185.method_46430(class_2561.method_43470("Done"), b -> this.method_25419())
                .method_46434(centerX - buttonWidth / 2, startY, buttonWidth, 20).method_46431();
        this.method_37063(done);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        // The title is drawn 110 pixels above center, 20 above the first mode button, in opaque
        // white.
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 110, 0xFFFFFFFF);
    }

    // This screen doesn't pause the game like a menu
    @Override
    public boolean method_25421() {
        return false;
    }
}
