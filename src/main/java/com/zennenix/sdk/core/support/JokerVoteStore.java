package com.zennenix.sdk.core.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Joker votes given to each episode in this run of the app, counted by episode id.
 */
public class JokerVoteStore {

    private static JokerVoteStore instance;

    private final Map<Integer, Integer> voteCounts = new HashMap<>();

    public static synchronized JokerVoteStore getInstance() {
        if (instance == null) {
            instance = new JokerVoteStore();
        }
        return instance;
    }

    public synchronized void addVote(int episodeId) {
        voteCounts.put(episodeId, getVoteCount(episodeId) + 1);
    }

    public synchronized int getVoteCount(int episodeId) {
        Integer count = voteCounts.get(episodeId);
        return count == null ? 0 : count;
    }
}
