/*
 * Displays a list of images in a full-screen ViewPager and acts as view and navigator for
 * ShowImagesPagerPresenter. Callers start it through open, which writes the "images" and
 * "clicked_index" extras that getExtrasAndInitializeViewPager reads back. The presenter decides
 * how to tint the back button and when to close the screen. Image click, delete, rotate and
 * make-main callbacks from the adapter do nothing here.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.adapter.ShowImagesPagerAdapter;
import com.valteno.creatuaplicacion.ui.presenter.ShowImagesPagerPresenter;

import java.util.ArrayList;

public class ShowImagesPagerActivity extends Activity implements ShowImagesPagerAdapter.Listener, ShowImagesPagerPresenter.MVPView, ShowImagesPagerPresenter.Navigator {

    @Bind(R.id.show_images_viewPager) ViewPager viewPager;
    @Bind(R.id.show_images_btn_back) ImageButton backButton;

    UserRepository userRepository;
    ShowImagesPagerPresenter presenter;

    @OnClick(R.id.show_images_btn_back) public void onBackButtonClicked(View view) {
        presenter.onBackClicked();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_images_pager);
        // Binding must come after setContentView, because the views it looks up only exist once
        // the layout has been inflated.
        ButterKnife.bind(this);

        userRepository = MainModule.getUserRepository(getApplicationContext());

        // Get images from Intent Extra
        getExtrasAndInitializeViewPager();

        // Initialize Presenter
        presenter = new ShowImagesPagerPresenter(this, userRepository, new ResolveColorAndroidImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    private void getExtrasAndInitializeViewPager() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // With no extra the pager opens on the first image, index 0.
        int clickedIndex = getIntent().getIntExtra("clicked_index", 0);

        viewPager = (ViewPager) findViewById(R.id.show_images_viewPager);
        viewPager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));

        ShowImagesPagerAdapter adapter = new ShowImagesPagerAdapter(this, images, this);
        viewPager.setAdapter(adapter);
        // Smooth scrolling is requested, so the pager animates to the tapped image.
        viewPager.setCurrentItem(clickedIndex, true);
    }

    /**
     * Keys must match those read in getExtrasAndInitializeViewPager; for example, images [a, b, c]
     * with clickedIndex 2 opens on c.
     */
    public static void open(Context ctx, ArrayList<String> images, int clickedIndex) {
        Intent intent = new Intent(ctx, ShowImagesPagerActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("clicked_index", clickedIndex);
        ctx.startActivity(intent);
    }

    @Override public void onImageClicked(View view) {

    }

    @Override public void onDeleteClicked(View view) {

    }

    @Override public void onRotateClicked(View view) {

    }

    @Override public void onMakeMainImageClicked(View view) {

    }

    @Override public void closeImagesPager() {
        finish();
    }

    @Override public void tintBackButtonLollipop(int resolvedColor) {
        // Tints the button's image by multiplying its pixels with the color.
        backButton.setColorFilter(resolvedColor, PorterDuff.Mode.MULTIPLY);
    }

    @Override public void tintBackButton(int resolvedColor) {
        // Wrapping lets DrawableCompat apply the tint to the background on every API level; the
        // unwrapped drawable is then set back as the background.
        Drawable wrappedDrawable = DrawableCompat.wrap(backButton.getBackground());
        DrawableCompat.setTint(wrappedDrawable, resolvedColor);
        backButton.setBackgroundDrawable(DrawableCompat.unwrap(wrappedDrawable));
    }
}
