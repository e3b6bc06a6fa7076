// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A UPnP/DLNA MediaRenderer: SOAP actions to the control URLs its description lists for
 * AVTransport (SetAVTransportURI, Play, Pause, Stop, Next, Seek, GetPositionInfo) and
 * RenderingControl (SetVolume, GetVolume, SetMute).
 */
public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final String avTransportUrl;
    private final String renderingControlUrl;

    public DLNAService(ServiceDescription description) throws Exception {
        // Only Position and Duration are declared here, while the library's DLNAService also lists
        // its playback, volume and mute capabilities, so a caller that checks capability names
        // sees this renderer as able to do far less than the methods below allow.
        super("DLNA", description, MediaControl.Position, MediaControl.Duration);
        avTransportUrl = controlUrl("AVTransport");
        renderingControlUrl = controlUrl("RenderingControl");
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter("DLNA", "urn:schemas-upnp-org:device:MediaRenderer:1");
    }

    /** The absolute controlURL of the service whose serviceType names kind, or null. */
    private String controlUrl(String kind) throws Exception {
        NodeList services = serviceDescription.getDocument().getElementsByTagName("service");
        String base = serviceDescription.field("URLBase");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            String type = text(service, "serviceType");
            String control = text(service, "controlURL");
            if (type != null && type.contains(":" + kind + ":") && control != null) {
                return new URL(new URL(base != null ? base : serviceDescription.getLocation()), control).toString();
            }
        }
        return null;
    }

    private static String text(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    /** Sends one SOAP action; args are name, value pairs. Answers the response envelope. */
    private static String soap(String controlUrl, String serviceType, String action, String... args) throws Exception {
        if (controlUrl == null) throw ServiceCommandError.notSupported(action);
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + " xmlns:u=\"" + serviceType + "\"><InstanceID>0</InstanceID>");
        for (int i = 0; i < args.length; i += 2) {
            body.append('<').append(args[i]).append('>').append(escape(args[i + 1])).append("</").append(args[i]).append('>');
        }
        body.append("</u:").append(action).append("></s:Body></s:Envelope>");
        return http("POST", controlUrl, "text/xml; charset=\"utf-8\"", body.toString(), serviceType + "#" + action);
    }

    private String transport(String action, String... args) throws Exception {
        return soap(avTransportUrl, AV_TRANSPORT, action, args);
    }

    private String rendering(String action, String... args) throws Exception {
        return soap(renderingControlUrl, RENDERING_CONTROL, action, args);
    }

    private static String value(String response, String tag) {
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + tag + ">([^<]*)<").matcher(response);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    /** "H:MM:SS" (fractions ignored) in milliseconds; 0 for anything else, such as NOT_IMPLEMENTED. */
    private static long millis(String time) {
        if (time == null || !time.matches("\\d+:\\d{1,2}:\\d{1,2}(\\.\\d+)?")) return 0L;
        String[] parts = time.split("[:.]");
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000L;
    }

    private static String time(long millis) {
        long seconds = millis / 1000;
        return String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private void action(String action, ResponseListener<Object> listener, String... args) {
        run(listener, () -> {
            transport(action, args);
            return null;
        });
    }

    // MediaPlayer: the renderer fetches the URL itself.
    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, MediaPlayer.LaunchListener listener) {
        String mime = mediaInfo.getMimeType();
        String kind = mime != null && mime.startsWith("audio") ? "audioItem" : mime != null && mime.startsWith("image") ? "imageItem" : "videoItem";
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"0\" parentID=\"-1\" restricted=\"1\"><dc:title>" + escape(mediaInfo.getTitle()) + "</dc:title>"
                + "<dc:description>" + escape(mediaInfo.getDescription()) + "</dc:description>"
                + "<upnp:class>object.item." + kind + "</upnp:class>"
                + "<res protocolInfo=\"http-get:*:" + escape(mime) + ":*\">" + escape(mediaInfo.getUrl()) + "</res>"
                + "</item></DIDL-Lite>";
        run(listener, () -> {
            transport("SetAVTransportURI", "CurrentURI", mediaInfo.getUrl(), "CurrentURIMetaData", metadata);
            transport("Play", "Speed", "1");
            return new MediaLaunchObject(new LaunchSession(mediaInfo.getUrl(), this), this);
        });
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, MediaPlayer.LaunchListener listener) {
        playMedia(mediaInfo, false, listener);
    }

    /** A renderer has no web-video app: the URL is played like any other media. */
    @Override
    public void playYoutubeMedia(MediaInfo mediaInfo, Launcher.AppLaunchListener appListener, boolean shouldLoop,
            MediaPlayer.LaunchListener listener) {
        playMedia(mediaInfo, shouldLoop, listener);
    }

    @Override
    public void closeLaunch(LaunchSession session, ResponseListener<Object> listener) {
        stop(listener);
    }

    // MediaControl
    @Override public void play(ResponseListener<Object> listener) { action("Play", listener, "Speed", "1"); }
    @Override public void pause(ResponseListener<Object> listener) { action("Pause", listener); }
    @Override public void stop(ResponseListener<Object> listener) { action("Stop", listener); }
    @Override public void next(ResponseListener<Object> listener) { action("Next", listener); }
    @Override public void previous(ResponseListener<Object> listener) { action("Previous", listener); }
    @Override public void rewind(ResponseListener<Object> listener) { notSupported(listener, "Rewind"); }
    @Override public void fastForward(ResponseListener<Object> listener) { notSupported(listener, "Fast forward"); }
    /**
     * Play-state subscription always fails as not supported in this stub, while the library's
     * DLNAService supports it through UPnP event subscriptions.
     */
    @Override public void subscribePlayState(PlayStateListener listener) { notSupported(listener, "Play state events"); }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        action("Seek", listener, "Unit", "REL_TIME", "Target", time(position));
    }

    @Override
    public void getDuration(DurationListener listener) {
        run(listener, () -> millis(value(transport("GetPositionInfo"), "TrackDuration")));
    }

    @Override
    public void getPosition(PositionListener listener) {
        run(listener, () -> millis(value(transport("GetPositionInfo"), "RelTime")));
    }

    // VolumeControl: the Master channel, 0..100 on the renderer.
    private int currentVolume() throws Exception {
        return Integer.parseInt(value(rendering("GetVolume", "Channel", "Master"), "CurrentVolume"));
    }

    private void setVolumeLevel(int level) throws Exception {
        rendering("SetVolume", "Channel", "Master", "DesiredVolume", String.valueOf(Math.max(0, Math.min(100, level))));
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        run(listener, () -> {
            setVolumeLevel(Math.round(volume * 100));
            return null;
        });
    }

    @Override
    public void getVolume(VolumeListener listener) {
        run(listener, () -> currentVolume() / 100f);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        run(listener, () -> {
            setVolumeLevel(currentVolume() + 1);
            return null;
        });
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        run(listener, () -> {
            setVolumeLevel(currentVolume() - 1);
            return null;
        });
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        run(listener, () -> {
            rendering("SetMute", "Channel", "Master", "DesiredMute", isMute ? "1" : "0");
            return null;
        });
    }

    @Override
    public void getApps(Launcher.AppListListener listener) {
        notSupported(listener, "Listing apps");
    }
}
