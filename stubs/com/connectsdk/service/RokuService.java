// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Roku over its External Control Protocol: plain HTTP to the port it was found at (8060 on a
 * real Roku): POST /keypress/KEY, /launch/APP, /input/...; GET /query/apps, /query/media-player.
 */
public class RokuService extends DeviceService implements KeyControl, VolumeControl, MediaControl, MediaPlayer,
        Launcher, TVControl, PowerControl, TextInputControl {
    /** The Roku channel that plays web video URLs (the app asks for it before casting YouTube). */
    static final String CAST_CHANNEL = "740972";
    /** Roku's own player for media URLs. */
    static final String MEDIA_PLAYER_CHANNEL = "15985";
    /** The Roku Channel Store. */
    static final String STORE_CHANNEL = "11";

    private static final Pattern APP = Pattern.compile("<app[^>]*\\bid=\"([^\"]*)\"[^>]*>([^<]*)</app>");
    private static final Pattern MILLIS = Pattern.compile("<%s>\\s*(\\d+)");

    public RokuService(ServiceDescription description) {
        super("Roku", description, MediaControl.Position, MediaControl.Duration);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter("Roku", "roku:ecp");
    }

    private String url(String path) {
        int port = serviceDescription.getPort() > 0 ? serviceDescription.getPort() : 8060;
        return "http://" + serviceDescription.getIpAddress() + ":" + port + path;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(String path, ResponseListener<Object> listener) {
        run(listener, () -> {
            http("POST", url(path), null, null, null);
            return null;
        });
    }

    private void key(String key, ResponseListener<Object> listener) {
        send("/keypress/" + key, listener);
    }

    // KeyControl
    @Override public void up(ResponseListener<Object> listener) { key("Up", listener); }
    @Override public void down(ResponseListener<Object> listener) { key("Down", listener); }
    @Override public void left(ResponseListener<Object> listener) { key("Left", listener); }
    @Override public void right(ResponseListener<Object> listener) { key("Right", listener); }
    @Override public void ok(ResponseListener<Object> listener) { key("Select", listener); }
    @Override public void back(ResponseListener<Object> listener) { key("Back", listener); }
    @Override public void home(ResponseListener<Object> listener) { key("Home", listener); }
    @Override public void sendHDM1(ResponseListener<Object> listener) { key("InputHDMI1", listener); }
    @Override public void sendHDM2(ResponseListener<Object> listener) { key("InputHDMI2", listener); }
    @Override public void sendHDM3(ResponseListener<Object> listener) { key("InputHDMI3", listener); }
    @Override public void sendHDM4(ResponseListener<Object> listener) { key("InputHDMI4", listener); }
    @Override public void sendAVTV(ResponseListener<Object> listener) { key("InputAV1", listener); }
    @Override public void sendAsterik(ResponseListener<Object> listener) { key("Info", listener); }
    @Override public void sendRepeat(ResponseListener<Object> listener) { key("InstantReplay", listener); }
    @Override public void sendTuner(ResponseListener<Object> listener) { key("InputTuner", listener); }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        // NUM_0 .. NUM_9 type their digit.
        key("Lit_" + keyCode.name().substring("NUM_".length()), listener);
    }

    // TextInputControl: each character is a literal key press.
    @Override
    public void sendText(String input) {
        for (int i = 0; i < input.length(); ) {
            int codePoint = input.codePointAt(i);
            key("Lit_" + encode(new String(Character.toChars(codePoint))), null);
            i += Character.charCount(codePoint);
        }
    }

    @Override public void sendDelete() { key("Backspace", null); }

    // VolumeControl: ECP has steps and a mute toggle, but no level to set or read.
    @Override public void volumeUp(ResponseListener<Object> listener) { key("VolumeUp", listener); }
    @Override public void volumeDown(ResponseListener<Object> listener) { key("VolumeDown", listener); }
    @Override public void setMute(boolean isMute, ResponseListener<Object> listener) { key("VolumeMute", listener); }
    @Override public void setVolume(float volume, ResponseListener<Object> listener) { notSupported(listener, "Setting the volume"); }
    @Override public void getVolume(VolumeListener listener) { notSupported(listener, "Reading the volume"); }

    @Override
    public void getApps(Launcher.AppListListener listener) {
        run(listener, () -> {
            List<AppInfo> apps = new ArrayList<>();
            Matcher matcher = APP.matcher(http("GET", url("/query/apps"), null, null, null));
            while (matcher.find()) {
                apps.add(new AppInfo(matcher.group(1), unescape(matcher.group(2).trim())));
            }
            return apps;
        });
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }

    // TVControl, PowerControl
    @Override public void channelUp(ResponseListener<Object> listener) { key("ChannelUp", listener); }
    @Override public void channelDown(ResponseListener<Object> listener) { key("ChannelDown", listener); }
    @Override public void powerOff(ResponseListener<Object> listener) { key("PowerOff", listener); }

    // MediaControl: the remote's media keys, and the player's state from /query/media-player.
    @Override public void play(ResponseListener<Object> listener) { key("Play", listener); }
    @Override public void pause(ResponseListener<Object> listener) { key("Play", listener); }
    @Override public void rewind(ResponseListener<Object> listener) { key("Rev", listener); }
    @Override public void fastForward(ResponseListener<Object> listener) { key("Fwd", listener); }
    @Override public void stop(ResponseListener<Object> listener) { notSupported(listener, "Stop"); }
    @Override public void next(ResponseListener<Object> listener) { notSupported(listener, "Next"); }
    @Override public void previous(ResponseListener<Object> listener) { notSupported(listener, "Previous"); }
    @Override public void seek(long position, ResponseListener<Object> listener) { notSupported(listener, "Seek"); }
    @Override public void subscribePlayState(PlayStateListener listener) { notSupported(listener, "Play state events"); }

    @Override
    public void getDuration(DurationListener listener) {
        run(listener, () -> playerMillis("duration"));
    }

    @Override
    public void getPosition(PositionListener listener) {
        run(listener, () -> playerMillis("position"));
    }

    /** A "<tag>1234 ms</tag>" value of /query/media-player, or 0 while nothing plays. */
    private long playerMillis(String tag) throws Exception {
        Matcher matcher = Pattern.compile(String.format(MILLIS.pattern(), tag))
                .matcher(http("GET", url("/query/media-player"), null, null, null));
        return matcher.find() ? Long.parseLong(matcher.group(1)) : 0L;
    }

    // MediaPlayer
    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, MediaPlayer.LaunchListener listener) {
        String type = mediaInfo.getMimeType() != null && mediaInfo.getMimeType().startsWith("audio") ? "a" : "v";
        playUrl(MEDIA_PLAYER_CHANNEL, "/input/" + MEDIA_PLAYER_CHANNEL + "?t=" + type + "&u=" + encode(mediaInfo.getUrl())
                + "&videoName=" + encode(mediaInfo.getTitle()), listener);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, MediaPlayer.LaunchListener listener) {
        playUrl(MEDIA_PLAYER_CHANNEL, "/input/" + MEDIA_PLAYER_CHANNEL + "?t=p&u=" + encode(mediaInfo.getUrl()), listener);
    }

    @Override
    public void playYoutubeMedia(MediaInfo mediaInfo, Launcher.AppLaunchListener appListener, boolean shouldLoop,
            MediaPlayer.LaunchListener listener) {
        String path = "/launch/" + CAST_CHANNEL + "?contentId=" + encode(mediaInfo.getUrl()) + "&mediaType=movie";
        run(listener, () -> {
            try {
                http("POST", url(path), null, null, null);
            } catch (Exception e) {
                ServiceCommandError error = asError(e);
                if (appListener != null) post(() -> appListener.onError(error));
                throw error;
            }
            LaunchSession session = new LaunchSession(CAST_CHANNEL, this);
            if (appListener != null) post(() -> appListener.onSuccess(session));
            return new MediaLaunchObject(session, this);
        });
    }

    private void playUrl(String channel, String path, MediaPlayer.LaunchListener listener) {
        run(listener, () -> {
            http("POST", url(path), null, null, null);
            return new MediaLaunchObject(new LaunchSession(channel, this), this);
        });
    }

    // Launcher
    @Override
    public void launchApp(String appId, Launcher.AppLaunchListener listener) {
        run(listener, () -> {
            http("POST", url("/launch/" + encode(appId)), null, null, null);
            return new LaunchSession(appId, this);
        });
    }

    @Override
    public void launchAppStore(String appId, Launcher.AppLaunchListener listener) {
        run(listener, () -> {
            http("POST", url("/launch/" + STORE_CHANNEL + "?contentID=" + encode(appId)), null, null, null);
            return new LaunchSession(STORE_CHANNEL, this);
        });
    }

    /** Leaves what was launched by going back to the Roku home screen. */
    @Override
    public void closeLaunch(LaunchSession session, ResponseListener<Object> listener) {
        key("Home", listener);
    }
}
