// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

/** Plays a media URL or shows an image URL on the TV. */
public interface MediaPlayer {
    class MediaLaunchObject {
        public final LaunchSession launchSession;
        public final MediaControl mediaControl;

        public MediaLaunchObject(LaunchSession launchSession, MediaControl mediaControl) {
            this.launchSession = launchSession;
            this.mediaControl = mediaControl;
        }
    }

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    void displayImage(MediaInfo mediaInfo, LaunchListener listener);

    /** Plays a web (YouTube) video URL through the TV's cast app; appListener hears how that app's launch went. */
    void playYoutubeMedia(MediaInfo mediaInfo, Launcher.AppLaunchListener appListener, boolean shouldLoop, LaunchListener listener);
}
