// Stands in for DoubleTapPlayerView (com.github.vkay94:DoubleTapPlayerView, not served here): ExoPlayer's
// PlayerView under the name the video preview's layout and binding use.
package com.github.vkay94.dtpv;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

public class DoubleTapPlayerView extends PlayerView {
    public DoubleTapPlayerView(Context context) {
        super(context);
    }

    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
