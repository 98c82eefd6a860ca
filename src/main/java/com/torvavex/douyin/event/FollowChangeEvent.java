/*
 * Carries an isFollow flag that stays false until setFollow.
 */
package com.torvavex.douyin.event;

public class FollowChangeEvent {
    private boolean isFollow;

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
