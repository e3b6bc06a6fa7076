// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.discovery;

import android.content.Context;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds TVs by SSDP: an M-SEARCH to 239.255.255.250:1900 for each service's search target, every
 * few seconds while running. The system properties "connectsdk.ssdp.host" and "connectsdk.ssdp.port"
 * point the search at another address (the tests point it at this machine). Each answer's LOCATION
 * is fetched (the UPnP device description) and becomes a service of the device it names (its UDN,
 * else its host). Listeners hear of devices on the main thread.
 */
public class DiscoveryManager {
    private static final String SSDP_HOST = System.getProperty("connectsdk.ssdp.host", "239.255.255.250");
    private static final long SEARCH_INTERVAL_MS = 8000;
    /**
     * Only these three SSDP search targets are sent, while the library's DiscoveryManager also
     * runs mDNS discovery and registers more device services by default, so TVs found only those
     * other ways never appear in this stub.
     */
    private static final List<DiscoveryFilter> FILTERS = Arrays.asList(
            RokuService.discoveryFilter(), DLNAService.discoveryFilter(), DIALService.discoveryFilter());

    private static DiscoveryManager instance;

    /**
     * Entries leave this map only in forceRestartDiscovery, whereas the library's SSDP discovery
     * drops services that stop answering and reports their device removed, which this stub never
     * does by itself.
     */
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    /** "service id@LOCATION" of each service already found, so that repeated answers are not fetched again. */
    private final Set<String> found = ConcurrentHashMap.newKeySet();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Thread searchThread;
    private DatagramSocket socket;

    private DiscoveryManager() {
    }

    /** The one manager of the process; the first call starts discovery. */
    public static synchronized DiscoveryManager getInstanceOrMake(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
            instance.start();
        }
        return instance;
    }

    public List<ConnectableDevice> getAvailableDevices() {
        synchronized (devices) {
            return new ArrayList<>(devices.values());
        }
    }

    /** Adds listener and tells it of every device already known. */
    public void addListener(DiscoveryManagerListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        for (ConnectableDevice device : getAvailableDevices()) {
            DeviceService.post(() -> listener.onDeviceAdded(this, device));
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** Searches again at once, keeping the devices found so far. */
    public void restartDiscovery() {
        stop();
        start();
    }

    /** For a changed network: forgets every device (listeners hear them removed), then searches again. */
    public void forceRestartDiscovery() {
        stop();
        List<ConnectableDevice> lost;
        synchronized (devices) {
            lost = new ArrayList<>(devices.values());
            devices.clear();
            found.clear();
        }
        for (ConnectableDevice device : lost) {
            for (DiscoveryManagerListener listener : listeners) {
                DeviceService.post(() -> listener.onDeviceRemoved(this, device));
            }
        }
        start();
    }

    private synchronized void start() {
        if (searchThread != null) return;
        searchThread = new Thread(this::search, "ssdp-search");
        searchThread.setDaemon(true);
        searchThread.start();
    }

    private synchronized void stop() {
        if (searchThread == null) return;
        searchThread.interrupt();
        searchThread = null;
        if (socket != null) socket.close();
    }

    private void search() {
        Thread self = Thread.currentThread();
        try (DatagramSocket searchSocket = new DatagramSocket()) {
            synchronized (this) {
                if (searchThread != self) return;
                socket = searchSocket;
            }
            searchSocket.setSoTimeout(500);
            InetAddress group = InetAddress.getByName(SSDP_HOST);
            byte[] buffer = new byte[4096];
            while (searchThread == self) {
                int port = Integer.getInteger("connectsdk.ssdp.port", 1900);
                for (DiscoveryFilter filter : FILTERS) {
                    byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + SSDP_HOST + ":" + port + "\r\n"
                            + "MAN: \"ssdp:discover\"\r\nMX: 2\r\nST: " + filter.getServiceFilter() + "\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII);
                    searchSocket.send(new DatagramPacket(request, request.length, group, port));
                }
                long until = System.currentTimeMillis() + SEARCH_INTERVAL_MS;
                while (searchThread == self && System.currentTimeMillis() < until) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        searchSocket.receive(packet);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    onResponse(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            if (searchThread != self) return;
            synchronized (this) {
                searchThread = null;
            }
            ServiceCommandError error = new ServiceCommandError("Discovery failed: " + e);
            for (DiscoveryManagerListener listener : listeners) {
                DeviceService.post(() -> listener.onDiscoveryFailed(this, error));
            }
        }
    }

    /** One answer to a search: "HTTP/1.1 200 OK" with ST and LOCATION headers. */
    private void onResponse(String response) {
        if (!response.startsWith("HTTP/1.1 200")) return;
        Map<String, String> headers = new LinkedHashMap<>();
        for (String line : response.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toUpperCase(Locale.US), line.substring(colon + 1).trim());
        }
        String st = headers.get("ST");
        String location = headers.get("LOCATION");
        if (st == null || location == null) return;
        for (DiscoveryFilter filter : FILTERS) {
            if (filter.getServiceFilter().equalsIgnoreCase(st)) {
                try {
                    found(filter, location);
                } catch (Exception e) {
                    // A device whose description can't be read or parsed is left out until it answers well.
                }
                return;
            }
        }
    }

    private void found(DiscoveryFilter filter, String location) throws Exception {
        URL url = new URL(location);
        String host = url.getHost();
        if (!found.add(filter.getServiceId() + "@" + location)) return;
        ServiceDescription description;
        try {
            description = new ServiceDescription(filter.getServiceId(), filter.getServiceFilter(),
                    host, url.getPort(), location, read(url));
        } catch (Exception e) {
            found.remove(filter.getServiceId() + "@" + location);
            throw e;
        }
        String udn = description.field("UDN");
        // This stub merges services into one device by UDN, else by host, while the library groups
        // services under one device by IP address.
        String key = udn != null && !udn.isEmpty() ? udn : host;
        DeviceService service;
        switch (filter.getServiceId()) {
            case "Roku":
                service = new RokuService(description);
                break;
            case "DLNA":
                service = new DLNAService(description);
                break;
            default:
                service = new DIALService(description);
                break;
        }
        DeviceService.post(() -> {
            ConnectableDevice device;
            boolean added;
            synchronized (devices) {
                device = devices.get(key);
                added = device == null;
                if (added) {
                    device = new ConnectableDevice(service);
                    devices.put(key, device);
                } else if (!device.addService(service)) {
                    return;
                }
            }
            for (DiscoveryManagerListener listener : listeners) {
                if (added) listener.onDeviceAdded(this, device);
                else listener.onDeviceUpdated(this, device);
            }
        });
    }

    private static String read(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
