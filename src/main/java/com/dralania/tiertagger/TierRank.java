package com.dralania.tiertagger;

import java.util.List;

/**
 * Orders tier strings from best to worst. Any other string ranks below all of them.
 */
public final class TierRank {
    private static final List<String> ORDER = List.of("HT1", "LT1", "HT2", "LT2", "HT3", "LT3", "HT4", "LT4", "HT5", "LT5");

    private TierRank() {
    }

    // Returns candidate when current is null or candidate ranks strictly higher, else current
    public static String better(String current, String candidate) {
        if (current == null || rank(candidate) < rank(current)) return candidate;
        return current;
    }

    private static int rank(String tier) {
        int index = ORDER.indexOf(tier);
        return index < 0 ? ORDER.size() : index;
    }
}
