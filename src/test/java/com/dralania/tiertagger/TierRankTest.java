/*
 * Checks TierRank.better on every pair of the ten known tiers plus one unknown string, in both
 * argument orders, along with the cases of a null current value and a tie between unknown tiers.
 */
package com.dralania.tiertagger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class TierRankTest {
    @Test
    void betterFollowsTheTierOrderWithUnknownTiersLast() {
        List<String> best = List.of("HT1", "LT1", "HT2", "LT2", "HT3", "LT3", "HT4", "LT4", "HT5", "LT5", "Retired");
        // Eleven strings give 55 pairs with the higher one first, and each pair is checked both
        // ways.
        for (int higher = 0; higher < best.size(); higher++) {
            for (int lower = higher + 1; lower < best.size(); lower++) {
                assertEquals(best.get(higher), TierRank.better(best.get(lower), best.get(higher)));
                assertEquals(best.get(higher), TierRank.better(best.get(higher), best.get(lower)));
            }
        }
        // A null current value takes any candidate, even one of unknown rank.
        assertEquals("Retired", TierRank.better(null, "Retired"));
        assertEquals("Retired", TierRank.better("Retired", "Other"), "unknown tiers tie, so the current one stays");
    }
}
