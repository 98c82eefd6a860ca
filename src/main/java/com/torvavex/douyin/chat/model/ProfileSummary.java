package com.torvavex.douyin.chat.model;

/**
 * 资料摘要: what a row of a profile list shows.
 */
public interface ProfileSummary {

    /**
     * Drawable resource of the avatar.
     */
    int getAvatarRes();

    /**
     * Text shown next to the avatar.
     */
    String getName();
}
