package com.valteno.creatuaplicacion.global.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

public class LocationUtils {

    /**
     * Never returns null. When neither provider has a last-known fix, the result is at 0,0.
     */
    public static Location getQuickLocation(Context ctx){
        // target de la información de posición
        Location targetLocation = new Location("");
        targetLocation.setLatitude(0);
        targetLocation.setLongitude(0);

        LocationManager mlocManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // GPS is preferred over network whenever it has a cached fix.
        if (mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) { // intentamos capturar por gps
            Location gpsloc = mlocManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if(gpsloc != null){
                return gpsloc;
            }
        }

        if (mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) { // intentamos capturar el dato por la red movil
            Location netLoc = mlocManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if(netLoc != null){
                return netLoc;
            }
        }

        return targetLocation;
    }

    public static boolean isQuickLocationAvailable(Context ctx){
        LocationManager mlocManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);

        if (mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) { // intentamos capturar por gps
            Location gpsloc = mlocManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if(gpsloc != null){
                // Any fix lying on the equator or the prime meridian is rejected, as well as 0,0
                // itself.
                if(gpsloc.getLatitude() == 0 || gpsloc.getLongitude() == 0 ){
                    // nulo para nosotros
                    return false;
                }else
                    return true;
            }
        }

        if (mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) { // intentamos capturar el dato por la red movil
            Location netLoc = mlocManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if(netLoc != null){
                if(netLoc.getLatitude() == 0 || netLoc.getLongitude() == 0 ){
                    // nulo para nosotros
                    return false;
                }else
                    return true;
            }
        }

        return false;
    }

    /**
     * Query the Location Service and ensure it is actually enabled.
     *
     * @return e.g., true if gps or network location is available.
     */
    public static boolean isLocationEnabled(Context ctx){
        LocationManager mgr = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);
        boolean netLocationEnabled = mgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsLocationEnabled = mgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return (netLocationEnabled || gpsLocationEnabled);
    }

    /**
     * Opens the system location settings so the user can enable location services.
     */
    public static void launchEnableLocationIntent(Context ctx){
        final Intent in = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ctx.startActivity(in);
    }

    /**
     * Check if app has sufficient privileges to query the Location Service.
     * Only the fine location permission decides the result.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        final boolean fineLocation = ActivityCompat
                .checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
        final boolean coarseLocation = ActivityCompat
                .checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
        // The coarse permission is queried, but it does not affect the result.
        return fineLocation;
    }
}
