package com.jalvivio.taghvim.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

import com.jalvivio.taghvim.App;

/**
 * Asks the location manager for one fix, stores it in App.location and stops; ActivityMain polls
 * App.location for it. Started only once the location permission is granted.
 */
public class GPSService extends Service implements LocationListener {

    private LocationManager locationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        App.location = location;
        locationManager.removeUpdates(this);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
