package com.valteno.creatuaplicacion.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages over a list of image URLs or file paths; a tap on an image is reported to the
 * listener.
 */
public class ShowImagesPagerAdapter extends PagerAdapter {

    Context context;
    List<String> images;
    Listener listener;

    /**
     * A null list shows no pages.
     */
    public ShowImagesPagerAdapter(Context context, List<String> images, Listener listener) {
        this.context = context;
        this.images = images != null ? images : new ArrayList<String>();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        String image = images.get(position);
        // Anything that does not start with "http" is read as a local file path.
        if (image.startsWith("http")) {
            // fit() scales to the view's measured size, so the page must be laid out first.
            // centerInside shrinks the image until all of it shows.
            Picasso.with(context).load(image).fit().centerInside().into(imageView);
        } else {
            Picasso.with(context).load(new File(image)).fit().centerInside().into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap calls the listener, so a tappable adapter needs a non-null one.
                listener.onImageClicked(v);
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem added.
        container.removeView((View) object);
    }

    /**
     * Page actions: a tap on the image, and the edit actions delete, rotate and make main image.
     */
    public interface Listener {
        void onImageClicked(View view);

        void onDeleteClicked(View view);

        void onRotateClicked(View view);

        void onMakeMainImageClicked(View view);
    }
}
