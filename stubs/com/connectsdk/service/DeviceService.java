// Stands in for Connect SDK (com.connectsdk): written from this app's callers, not from the library.
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One way of talking to a TV (Roku ECP, DLNA, DIAL ...). Commands run one after another on the
 * service's own thread, and their results reach the listener on the main thread.
 */
public class DeviceService {
    /** How a service asks the user to allow the phone; the services here need no pairing. */
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final ServiceDescription serviceDescription;
    private final String serviceName;
    private final List<String> capabilities = new ArrayList<>();
    private final ExecutorService commands = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "connectsdk-command");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean connected;

    protected DeviceService(String serviceName, ServiceDescription serviceDescription, String... capabilities) {
        this.serviceName = serviceName;
        this.serviceDescription = serviceDescription;
        Collections.addAll(this.capabilities, capabilities);
    }

    public String getServiceName() {
        return serviceName;
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    /** Named capabilities (MediaControl.Position ...) this service can answer. */
    public List<String> getCapabilities() {
        return capabilities;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Checks that the TV answers at the address it was found at. */
    public void connect(ResponseListener<Object> listener) {
        run(listener, () -> {
            http("GET", serviceDescription.getLocation(), null, null, null);
            connected = true;
            return null;
        });
    }

    public void disconnect() {
        connected = false;
    }

    /** Ends what a launch started; a service that can't says so. */
    public void closeLaunch(LaunchSession session, ResponseListener<Object> listener) {
        notSupported(listener, "Closing " + session.getAppId());
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs work on the command thread and hands its result or error to listener on the main thread. */
    protected <T> void run(ResponseListener<? super T> listener, Callable<T> work) {
        commands.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                ServiceCommandError error = asError(e);
                if (listener != null) post(() -> listener.onError(error));
                return;
            }
            if (listener != null) post(() -> listener.onSuccess(result));
        });
    }

    protected static ServiceCommandError asError(Exception e) {
        return e instanceof ServiceCommandError ? (ServiceCommandError) e : new ServiceCommandError(e.toString());
    }

    protected void notSupported(ResponseListener<?> listener, String what) {
        ServiceCommandError error = ServiceCommandError.notSupported(what);
        if (listener != null) post(() -> listener.onError(error));
    }

    /** One HTTP exchange; answers the response body, or throws on a status outside 2xx. */
    protected static String http(String method, String url, String contentType, String body, String soapAction)
            throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(6000);
            if (soapAction != null) connection.setRequestProperty("SOAPACTION", "\"" + soapAction + "\"");
            byte[] bytes = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            if (bytes != null || "POST".equals(method)) {
                connection.setDoOutput(true);
                if (contentType != null) connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    if (bytes != null) out.write(bytes);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) text.write(buffer, 0, n);
                }
            }
            if (status / 100 != 2) {
                throw new ServiceCommandError("HTTP " + status + " from " + method + " " + url);
            }
            return text.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public String toString() {
        return serviceName + "(" + serviceDescription + ")";
    }
}
