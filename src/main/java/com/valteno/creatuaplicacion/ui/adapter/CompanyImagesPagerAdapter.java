package com.valteno.creatuaplicacion.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.squareup.picasso.Picasso;

import java.io.File;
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

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The path is a web address, or a file when the image is kept on the device.
        String path = images.get(position).getPath();
        if (path.startsWith("http")) {
            Picasso.with(context).load(path).fit().centerCrop().into(imageView);
        } else {
            Picasso.with(context).load(new File(path)).fit().centerCrop().into(imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
