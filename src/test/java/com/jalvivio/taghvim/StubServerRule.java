package com.jalvivio.taghvim;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import stubserver.StubServer;

/**
 * Starts the stub server on a free loopback port and points the JVM's HTTP proxy at it, so the
 * app's URLs reach it as written; the device's network is reported up (as a class rule, before App
 * starts, Robolectric's default network is up).
 */
public class StubServerRule extends ExternalResource {
    private StubServer server;
    private String proxyPort;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(0, new File("stubs/www"));
        proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        if (App.context != null) {
            setNetwork(true);
        }
    }

    @Override
    protected void after() {
        System.setProperty("http.proxyPort", proxyPort);
        server.stop();
    }

    public static void setNetwork(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) App.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
