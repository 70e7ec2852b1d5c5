package com.valteno.creatuaplicacion.ui.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the two top corners of the image and keeps the bottom ones
 * square, for rows whose picture sits on top of a card.
 */
public class TopRoundedTransformation implements Transformation {

    /**
     * In pixels of the bitmap, so the same radius looks smaller on larger images.
     */
    private static final float RADIUS = 16f;

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 lets the cut-off corners be transparent even when the source has no alpha.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Canvas canvas = new Canvas(output);
        // A rounded rectangle over the whole image, then a plain one over its lower half to square
        // the bottom corners again.
        canvas.drawRoundRect(new RectF(0, 0, width, height), RADIUS, RADIUS, paint);
        canvas.drawRect(new RectF(0, height / 2f, width, height), paint);

        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // Picasso caches results by this key. It includes the radius, giving "top_rounded(16.0)",
        // so a new radius gets new cache entries.
        return "top_rounded(" + RADIUS + ")";
    }
}
