/*
 * Maps a lowercase gamemode id to the icon character the name-tag mixin draws in its tag font,
 * with a bullet for any other id; icon wraps it in an Optional that is never empty.
 */
package com.dralania.tiertagger.model;

import java.util.Optional;

public record GameMode(String id) {

    private char iconChar() {

        return switch (id) {
            case "vanilla" -> '\uE701';
            case "uhc" -> '\uE702';
            case "sword" -> '\uE703';
            case "mace" -> '\uE704';
            case "diamondsmp" -> '\uE705';
            case "spearmace" -> '\uE706';
            default -> '•';
        };
    }

    public Optional<Character> icon() {
        return Optional.of(iconChar());
    }
}
