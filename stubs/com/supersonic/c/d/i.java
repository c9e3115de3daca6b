// Stand-in for the Supersonic SDK's rewarded-video placement: not the real service; d() is its reward.
package com.supersonic.c.d;

public class i {
    private final String name;
    private final int reward;

    public i(String name, int reward) {
        this.name = name;
        this.reward = reward;
    }

    public int d() {
        return reward;
    }
}
