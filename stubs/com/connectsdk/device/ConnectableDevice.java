// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One TV at one address, with every service it was found to offer. A capability is asked of the
 * services in a fixed order (Roku, then DLNA, then the rest), and is null when none offers it.
 */
public class ConnectableDevice {
    private static final List<String> ORDER = Arrays.asList("Roku", "DLNA", "DIAL");

    private final String ipAddress;
    private final ServiceDescription serviceDescription;
    private final List<DeviceService> services = new CopyOnWriteArrayList<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private String friendlyName;
    private String modelName;
    private DeviceService.PairingType pairingType;
    private boolean connecting;

    public ConnectableDevice(DeviceService firstService) {
        serviceDescription = firstService.getServiceDescription();
        ipAddress = serviceDescription.getIpAddress();
        friendlyName = serviceDescription.getFriendlyName();
        modelName = serviceDescription.getModelName();
        services.add(firstService);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    /** The description of the service the device was first found by. */
    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceId() {
        return serviceDescription.getServiceID();
    }

    public List<DeviceService> getServices() {
        return Collections.unmodifiableList(services);
    }

    public DeviceService getServiceByName(String name) {
        for (DeviceService service : services) {
            if (service.getServiceName().equalsIgnoreCase(name)) return service;
        }
        return null;
    }

    /** The services' names, e.g. "Roku, DIAL", or null when there are none. */
    public String getConnectedServiceNames() {
        if (services.isEmpty()) return null;
        List<String> names = new ArrayList<>();
        for (DeviceService service : services) names.add(service.getServiceName());
        return String.join(", ", names);
    }

    /** Adds a service found later at this address; answers false if the device already had it. */
    public boolean addService(DeviceService service) {
        if (getServiceByName(service.getServiceName()) != null) return false;
        List<DeviceService> sorted = new ArrayList<>(services);
        sorted.add(service);
        sorted.sort((a, b) -> Integer.compare(rank(a), rank(b)));
        services.clear();
        services.addAll(sorted);
        for (ConnectableDeviceListener listener : listeners) {
            DeviceService.post(() -> listener.onCapabilityUpdated(this, service.getCapabilities(), new ArrayList<>()));
        }
        return true;
    }

    private static int rank(DeviceService service) {
        int index = ORDER.indexOf(service.getServiceName());
        return index < 0 ? ORDER.size() : index;
    }

    public <T> T getCapability(Class<T> capability) {
        for (DeviceService service : services) {
            if (capability.isInstance(service)) return capability.cast(service);
        }
        return null;
    }

    /** A named capability, such as MediaControl.Duration. */
    public boolean hasCapability(String capability) {
        for (DeviceService service : services) {
            if (service.getCapabilities().contains(capability)) return true;
        }
        return false;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** None of the services here pairs, so the preference is only kept. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    /** The PIN a pairing dialog read. None of the services here asks for one, so none takes it. */
    public void sendPairingKey(String pairingKey) {
    }

    public boolean isConnected() {
        for (DeviceService service : services) {
            if (service.isConnected()) return true;
        }
        return false;
    }

    /** Connects every service; the device is ready once all answer, and failed at the first that doesn't. */
    public void connect() {
        if (connecting) return;
        connecting = true;
        List<DeviceService> pending = new CopyOnWriteArrayList<>(services);
        for (DeviceService service : services) {
            service.connect(new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    pending.remove(service);
                    if (pending.isEmpty() && connecting) {
                        connecting = false;
                        for (ConnectableDeviceListener listener : listeners) listener.onDeviceReady(ConnectableDevice.this);
                    }
                }

                @Override
                public void onError(ServiceCommandError error) {
                    if (!connecting) return;
                    connecting = false;
                    for (DeviceService each : services) each.disconnect();
                    for (ConnectableDeviceListener listener : listeners) {
                        listener.onConnectionFailed(ConnectableDevice.this, error);
                    }
                }
            });
        }
    }

    public void disconnect() {
        boolean wasConnected = isConnected() || connecting;
        connecting = false;
        for (DeviceService service : services) service.disconnect();
        if (!wasConnected) return;
        for (ConnectableDeviceListener listener : listeners) {
            DeviceService.post(() -> listener.onDeviceDisconnected(this));
        }
    }

    @Override
    public String toString() {
        return "ConnectableDevice(" + friendlyName + ", " + ipAddress + ", " + getConnectedServiceNames() + ")";
    }
}
