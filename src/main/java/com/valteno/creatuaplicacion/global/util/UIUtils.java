/*
 * Gathers static Android UI helpers for screen size, dp-to-pixel conversion, provider presence,
 * hiding the keyboard, reading a picked image's file path from the media store and tinting
 * drawables with a SRC_IN color filter. The methods keep no state and do not call each other,
 * except getScreenWidthFactor, which builds on getScreenWidth.
 */
package com.valteno.creatuaplicacion.global.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class UIUtils {

    /**
     * Returns 0 for any Context that is not an Activity, since only an Activity exposes a
     * WindowManager here.
     */
    public static int getScreenWidth(Context ctx){
        int w = 0;
        if (ctx instanceof Activity) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            w = displaymetrics.widthPixels;
        }
        return w;
    }

    public static int getScreenWidthFactor(Context ctx, float factor){
        int w = getScreenWidth(ctx);
        // For example, a width of 1080 with factor 0.5 gives 540; the fraction is truncated, and a
        // non-Activity context gives 0.
        return (int)(w * factor);
    }

    public static int getScreenHeight(Context ctx){
        int h = 0;
        if (ctx instanceof Activity) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            h = displaymetrics.heightPixels;
        }
        return h;
    }

    /**
     * Reports only whether the GPS provider exists in the provider list, not whether it is
     * enabled; a null manager gives false.
     */
    public static boolean deviceHasGPSHardware(Context ctx, LocationManager mgr) {
        boolean bgps = false;
        if(mgr!=null) {
            List<String> allProviders = mgr.getAllProviders();
            if (allProviders != null) {
                bgps = allProviders.contains(LocationManager.GPS_PROVIDER);
            }
        }
        return bgps;
    }

    /**
     * Checks only for the network provider, so a device listing GPS alone returns false.
     */
    public static boolean deviceHasLocationHardware(Context ctx, LocationManager mgr) {
        boolean bloc = false;
        if(mgr!=null) {
            List<String> allProviders = mgr.getAllProviders();
            if (allProviders != null) {
                bloc = allProviders.contains(LocationManager.NETWORK_PROVIDER);
            }
        }
        return bloc;
    }

    /**
     * Hide the onscreen soft keyboard...
     */
    public static void hideSoftKeyboard(Context ctx, View aView) {
        final InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while the input method is accepting text; HIDE_NOT_ALWAYS keeps
        // a keyboard the user opened explicitly.
        if (null != imm && imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(aView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * @return The selected image file path or empty string if impossible
     */
    public static String getImageFilePathFromIntentData(Context ctx, Intent data) {
        String picturePath = "";
        if (data != null && data.getData() != null) {
            Uri selectedImage = data.getData();
            // Asks the media store for the DATA column, which holds the file path of the chosen
            // image.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = ctx.getContentResolver().query(
                    selectedImage, filePathColumn, null, null, null);
            // query can return null, in which case the result stays empty. A null DATA column
            // makes the result null rather than empty.
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider's result lacks the DATA column.
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return picturePath;
    }

    public static int Dp2Px(Context ctx, int dp) {
        Resources r = ctx.getResources();
        // The result is truncated, so 3 dp at density 1.5 gives 4.5 and then 4.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return (int) px;
    }

    public static int Dp2Px(WindowManager wm, int dp)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float logicalDensity = metrics.density;
        // Rounds up where the Context overload truncates, so 3 dp at density 1.5 gives 5 here.
        int px = (int) Math.ceil(dp * logicalDensity);
        return px;
    }

    public static void tintTextViewDrawable(TextView textView, int resolvedColor){
        // Goes over the left, top, right and bottom compound drawables and skips empty slots.
        // SRC_IN keeps each drawable's shape and alpha but replaces its color.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(resolvedColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public static void tintButtonBackgroundDrawable(ImageButton imageButton, int resolvedColor){
        Drawable drawable = imageButton.getBackground();
        // A button with no background is left as it is.
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(resolvedColor, PorterDuff.Mode.SRC_IN));
        }
    }

    public static void tintButtonBackgroundPreLollipop(Button button, int resolvedColor) {
        // Wrapping allows tinting on old platform versions; the wrapped drawable is then set
        // back.
        Drawable wrapDrawable = DrawableCompat.wrap(button.getBackground());
        DrawableCompat.setTint(wrapDrawable, resolvedColor);
        button.setBackgroundDrawable(wrapDrawable);
    }
}
