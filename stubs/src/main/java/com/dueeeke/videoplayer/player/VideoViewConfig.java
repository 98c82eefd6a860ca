// Stand-in for DKPlayer 2.x (com.dueeeke.videoplayer.player.VideoViewConfig): global VideoView
// settings (the player factory).
package com.dueeeke.videoplayer.player;

/**
 * Falls back to AndroidMediaPlayerFactory when the builder got no factory.
 */
public class VideoViewConfig {
    private final PlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        playerFactory = builder.playerFactory != null ? builder.playerFactory : new AndroidMediaPlayerFactory();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public PlayerFactory getPlayerFactory() {
        return playerFactory;
    }

    public static class Builder {
        private PlayerFactory playerFactory;

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
