// Stand-in for the Supersonic SDK's rewarded-video placement: not the real service; getRewardAmount() is its reward.
package com.supersonic.mediationsdk.model;

public class Placement {
    private final String name;
    private final int reward;

    public Placement(String name, int reward) {
        this.name = name;
        this.reward = reward;
    }

    public int getRewardAmount() {
        return reward;
    }
}
