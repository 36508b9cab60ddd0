/*
 * Starts the tier download when the mod initializes, and maps tier codes to the formatting value
 * that the name-tag mixin applies to the tier text.
 */
package com.dralania.tiertagger;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_124;

public class AxisTierTagger implements ModInitializer {

    @Override
    public void onInitialize() {
        TierData.load();
    }

    /**
     * Matching is exact and case-sensitive, so "ht1" and any unlisted code take the default; a
     * null tier would throw, since a switch on a null string does.
     */
    public static class_124 colorFor(String tier) {
        return switch (tier) {
            case "HT1" -> class_124.field_1065;
            case "HT2" -> class_124.field_1075;
            case "HT3" -> class_124.field_1076;
            case "HT4" -> class_124.field_1060;
            case "HT5" -> class_124.field_1080;
            case "LT1" -> class_124.field_1054;
            case "LT2" -> class_124.field_1062;
            case "LT3" -> class_124.field_1064;
            case "LT4" -> class_124.field_1077;
            case "LT5" -> class_124.field_1063;
            default -> class_124.field_1068;
        };
    }
}
