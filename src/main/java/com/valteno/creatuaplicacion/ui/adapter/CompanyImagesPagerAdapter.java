package com.valteno.creatuaplicacion.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.ui.activity.ShowImagesPagerActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per company image, each filling the pager.
 */
public class CompanyImagesPagerAdapter extends PagerAdapter {

    Context context;
    List<CImage> images;

    public CompanyImagesPagerAdapter(Context context, List<CImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * Each page's key is the ImageView that instantiateItem returns, so a view matches only its
     * own page.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the page, cutting off the edges of an image whose shape differs from
        // the page's.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Loaded at its own size: the pager takes its height from its pages (AdaptativeViewPager),
        // so an empty page has none, and fit() would wait for a size that never comes.
        Picasso.with(context).load(url(position)).into(imageView);
        // A tapped image opens the full-screen pager on that image.
        final int clickedIndex = position;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is built at tap time from the current images, so the full-screen pager
                // gets every resolved URL and the tapped index points into the same order.
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    urls.add(url(i));
                }
                ShowImagesPagerActivity.open(context, urls, clickedIndex);
            }
        });
        return imageView;
    }

    /**
     * The path is a web address, or a path under the image server's root as the server sends it
     * (for example "get-image-empresa/1/").
     */
    private String url(int position) {
        String path = images.get(position).getPath();
        // Any path that starts with "http", "https" included, is kept as it is. Any other path is
        // appended to the root, so "get-image-empresa/1/" becomes IMAGES_ROOT_URL followed by that
        // text.
        return path.startsWith("http") ? path : BuildConfig.IMAGES_ROOT_URL + path;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem added.
        container.removeView((View) object);
    }
}
