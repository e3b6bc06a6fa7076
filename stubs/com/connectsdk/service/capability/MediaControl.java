// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Playback of the media the TV is playing. */
public interface MediaControl {
    String Position = "MediaControl.Position";
    String Duration = "MediaControl.Duration";

    enum PlayStateStatus { Unknown, Playing, Finished, Destroyed }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    /** Milliseconds. */
    interface DurationListener extends ResponseListener<Long> {
    }

    /** Milliseconds. */
    interface PositionListener extends ResponseListener<Long> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void next(ResponseListener<Object> listener);

    void previous(ResponseListener<Object> listener);

    /** position in milliseconds. */
    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void subscribePlayState(PlayStateListener listener);
}
