package com.dralania.tiertagger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one in-memory table of ranked players, rebuilt in full by each load.
 */
public class TierData {
    private static final String API = System.getProperty("axistiertagger.api", "https://rankings.example/api/tiers");

    // Stores every gamemode + tier for one player e.g. {"vanilla": "HT1", "mace": "HT3"}
    public static class Entry {
        public final Map<String, String> gamemodeTiers;


        /**
         * Keeps the given map as is. load builds a fresh map for every player.
         */
        public Entry(Map<String, String> gamemodeTiers) {
            this.gamemodeTiers = gamemodeTiers;
        }

        // Returns the tier for a specific gamemode id, or null if unranked in it
        public String tierFor(String gamemode) {
            return gamemodeTiers.get(gamemode);
        }
    }

    // The API's json shape for gamemodes
    private static class GamemodeApiEntry {
        String gamemode;
        String tier;
        boolean isRetired;
    }

    // The API's json shape -> one object per player
    private static class ApiEntry {
        String minecraftIgn;
        String currentTier;
        List<GamemodeApiEntry> gamemodes;
    }

    private static final Gson GSON = new Gson();

    // Map of lowercase username -> all their tier data
    private static final Map<String, Entry> PLAYERS = new HashMap<>();

    /**
     * Runs on a virtual thread so initialization never waits on the network. Any exception is only
     * printed. A failure before the table is cleared leaves the previous data. Until the first
     * success, get returns null for everyone.
     */
    public static void load() {
        Thread.startVirtualThread(() -> {
            try {
                HttpClient client = HttpClient.newHttpClient();
                HttpRequest request = HttpRequest.newBuilder()
                        .uri(URI.create(API))
                        .GET()
                        .build();

                HttpResponse<InputStream> response =
                        client.send(request, HttpResponse.BodyHandlers.ofInputStream());

                List<ApiEntry> apiList;
                try (InputStreamReader reader = new InputStreamReader(response.body(), StandardCharsets.UTF_8)) {
                    apiList = GSON.fromJson(reader, new TypeToken<List<ApiEntry>>() {
                    }.getType());
                }

                // Clearing and refilling under one lock means get never sees a half-built table.
                synchronized (PLAYERS) {
                    PLAYERS.clear();
                    for (ApiEntry entry : apiList) {
                        // Players with no name or no gamemode list are dropped entirely.
                        if (entry.minecraftIgn == null || entry.gamemodes == null) continue;

                        // Build a map of gamemode -> tier, ignoring unranked/null tiers
                        Map<String, String> tiers = new HashMap<>();
                        for (GamemodeApiEntry gm : entry.gamemodes) {
                            if (gm.gamemode == null || gm.tier == null) continue;
                            if (gm.tier.equalsIgnoreCase("Unranked")) continue;
                            // Store with the gamemode id lowercased
                            tiers.put(gm.gamemode.toLowerCase(), gm.tier);
                        }

                        if (tiers.isEmpty()) continue; // skip players who are all unranked

                        // Keys are lowercased here and in get, so name lookups ignore case. A
                        // repeated name replaces the earlier player.
                        PLAYERS.put(entry.minecraftIgn.toLowerCase(), new Entry(tiers));
                    }
                }

                System.out.println("[AxisTierTagger] Loaded " + PLAYERS.size() + " ranked players.");

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // Returns the fully loaded TierData.Entry for a username, or null if not ranked anywhere
    public static Entry get(String username) {
        // The username must not be null.
        synchronized (PLAYERS) {
            return PLAYERS.get(username.toLowerCase());
        }
    }
}
