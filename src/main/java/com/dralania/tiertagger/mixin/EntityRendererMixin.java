/*
 * Hooks the return of the renderer's method_62426 and, for players with loaded tier data, appends
 * a space, a gamemode icon in the mod's own font, another space and the bold, colored tier. The
 * mode in TaggerConfig picks whose tier is shown, with HIGHEST taking the best across a fixed
 * list. Players without data, or without a tier for the chosen gamemode, keep the original text.
 */
package com.dralania.tiertagger.mixin;

import com.dralania.tiertagger.AxisTierTagger;
import com.dralania.tiertagger.TaggerConfig;
import com.dralania.tiertagger.TierData;
import com.dralania.tiertagger.TierRank;
import com.dralania.tiertagger.model.GameMode;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11719;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_897.class)
public abstract class EntityRendererMixin {
    private static final class_11719 TAG_FONT = new class_11719.class_11721(class_2960.method_60655("axistiertagger", "default"));
    /**
     * Fixed scan order for HIGHEST mode; a gamemode missing from this list is never shown there,
     * even if the player holds a tier in it.
     */
    private static final List<String> GAMEMODE_ORDER = List.of("vanilla", "uhc", "sword", "mace", "diamondsmp", "spearmace");

    @ModifyReturnValue(method = "method_62426", at = @At("RETURN"))
    private class_2561 axistiertagger$addTier(class_2561 original, class_1297 entity) {
        if (entity instanceof class_1657 player) {
            // TierData lowercases the name before lookup, so differences in letter case do not
            // matter.
            TierData.Entry data = TierData.get(player.method_5477().getString());
            if (data == null) return original;

            TaggerConfig.Mode mode = TaggerConfig.getMode();
            String gamemodeToShow;
            String tierToShow;

            if (mode == TaggerConfig.Mode.HIGHEST) {
                // Find the best tier across all gamemodes they have
                gamemodeToShow = null;
                tierToShow = null;
                for (String gamemodeId : GAMEMODE_ORDER) {
                    String tier = data.tierFor(gamemodeId);
                    if (tier == null) continue;
                    String best = TierRank.better(tierToShow, tier);
                    // If tierToShow isn't null, only switch if best is actually better than it
                    if (best.equals(tierToShow) && tierToShow != null) continue;
                    tierToShow = best;
                    gamemodeToShow = gamemodeId;
                }
            } else {
                // Show tier for the specific gamemode picked in the menu
                gamemodeToShow = mode.gamemodeId;
                // Only the chosen gamemode's tier is read; if the player is unranked there, the
                // null leads to the early return below.
                tierToShow = data.tierFor(gamemodeToShow);
            }

            if (tierToShow == null) return original;

            class_5250 tag = class_2561.method_43473();
            tag.method_10852(original);
            tag.method_10852(class_2561.method_43470(" "));

            // GameMode.icon always yields a value, so the icon and both spaces are always added;
            // an id outside its list shows a bullet.
            new GameMode(gamemodeToShow).icon().ifPresent(iconChar -> {
                tag.method_10852(class_2561.method_43470(String.valueOf(iconChar))
                        .method_27696(class_2583.field_24360.method_27704(TAG_FONT)));
            });

            tag.method_10852(class_2561.method_43470(" "));
            // Only the tier text gets the color and bold style, so the original name keeps its own
            // styling.
            tag.method_10852(class_2561.method_43470(tierToShow)
                    .method_27696(class_2583.field_24360.method_10977(AxisTierTagger.colorFor(tierToShow)).method_10982(true)));

            return tag;
        }
        return original;
    }
}
