package com.valteno.creatuaplicacion.global.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the system screens the app hands work to: browser, dialer, maps navigation, PDF viewer,
 * share targets, e-mail and WhatsApp.
 */
public class ActivityHelper {

    /**
     * The share apps the share dialog offers by name, when they are installed.
     */
    private static final List<String> PREFERRED_SHARE_APPS = Arrays.asList(
            CT.PACKAGE_WHATSAPP, CT.PACKAGE_FACEBOOK, CT.PACKAGE_TWITTER);

    /**
     * An address without a scheme, such as "www.example.com", is opened as http.
     */
    public static void launchBrowserToUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + url);
        }
        // startActivity throws ActivityNotFoundException when no installed app takes the intent.
        // The same holds for every launcher here.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the dialer with the number typed in; the user still places the call.
     */
    public static void launchDialerIntent(Context context, String number) {
        // The number is not encoded, so a "#" in it starts the URI fragment and the digits after
        // it are dropped.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Directions to destination in the maps app; with a null origin the route starts where the
     * device is.
     */
    public static void launchNavigationIntent(Context context, LatLng origin, LatLng destination) {
        // The destination must not be null. For (40.4, -3.7) the URL ends in "daddr=40.4,-3.7".
        String url = "http://maps.google.com/maps?daddr=" + destination.latitude + "," + destination.longitude;
        if (origin != null) {
            url += "&saddr=" + origin.latitude + "," + origin.longitude;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the PDF file at path in an external viewer.
     */
    public static void launchPdfIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
        // NO_HISTORY keeps the viewer off the back stack, so leaving it does not bring it back
        // later.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    /**
     * Shares title and text through the app with the given package name.
     */
    public static void launchShareAppIntent(Context context, String packageName, String title, String text) {
        Intent intent = createShareIntent(title, text);
        // The intent goes only to that package; if it is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    /**
     * Shares title and text through an app the user picks.
     */
    public static void launchShareAppIntentOthers(Context context, String title, String text) {
        context.startActivity(Intent.createChooser(createShareIntent(title, text), title));
    }

    /**
     * Installed apps among the preferred ones that can share plain text, keyed by package name.
     */
    public static Map<String, ResolveInfo> getAvailablePreferredShareApps(Context context) {
        Map<String, ResolveInfo> apps = new HashMap<>();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        List<ResolveInfo> shareTargets = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : shareTargets) {
            String packageName = info.activityInfo.packageName;
            // One app can offer several share activities; only the first one found for each
            // package is kept.
            if (PREFERRED_SHARE_APPS.contains(packageName) && !apps.containsKey(packageName)) {
                apps.put(packageName, info);
            }
        }
        return apps;
    }

    /**
     * Lets the user pick the e-mail app to write to the address.
     */
    public static void openEmailChooser(Context context, String email) {
        // SENDTO with a mailto URI is matched only by apps that handle mailto, so general share
        // targets are left out.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.email)));
    }

    /**
     * Opens a WhatsApp chat with the number through WhatsApp's web link, which the app takes over
     * when it is installed. The link wants digits only.
     */
    public static void openPhoneWhatsapp(Context context, String number) {
        // For example "+34 600-11-22-33" becomes "34600112233". The plus goes too, and a null
        // number throws.
        String digits = number.replaceAll("[^0-9]", "");
        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + digits);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private static Intent createShareIntent(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
