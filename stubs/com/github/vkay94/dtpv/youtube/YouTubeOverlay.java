// Stands in for YouTubeOverlay (com.github.vkay94:DoubleTapPlayerView, not served here): the overlay view over
// the video preview, holding the player it seeks and the listener told when its seek animation starts and ends.
package com.github.vkay94.dtpv.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

public class YouTubeOverlay extends FrameLayout {
    public interface PerformListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private PerformListener performListener;
    private ExoPlayer player;

    public YouTubeOverlay(Context context) {
        super(context);
    }

    public YouTubeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeOverlay performListener(PerformListener listener) {
        this.performListener = listener;
        return this;
    }

    public YouTubeOverlay player(ExoPlayer player) {
        this.player = player;
        return this;
    }
}
