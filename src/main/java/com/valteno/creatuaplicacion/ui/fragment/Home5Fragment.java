/*
 * Shows the sections as up to three labelled buttons under a central logo, all fed by
 * HomePresenter. onCreateView creates the presenter, registers this fragment as view and
 * navigator, and requests data at once. The presenter then fills the buttons through addSection,
 * loads the logo, and tints the buttons through one of three paint methods. currentButton is the
 * state these calls share: it picks which button gets the next section and wraps around.
 * Subclasses with a fourth button reuse it with a longer cycle.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.squareup.picasso.Picasso;

public class Home5Fragment extends AbsHomeFragment
        implements HomePresenter.MVPView, HomePresenter.Navigator {

    UserRepository userRepository;
    HomePresenter presenter;
    /**
     * Number of sections placed in the current round. Between calls it is 0, 1 or 2 here, because
     * addSection resets it after the third.
     */
    int currentButton = 0;

    @Bind(R.id.iv_central_logo) ImageView ivCentralLogo;
    @Bind(R.id.btn_section_1) Button btnSection1;
    @Bind(R.id.btn_section_2) Button btnSection2;
    @Bind(R.id.btn_section_3) Button btnSection3;

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_5;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // Data is requested right after setup, without waiting for any refresh gesture.
        presenter.onDataRequested();

        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs the bound buttons and their layout params, which exist once the view has been
        // created.
        adjustBottomButtonsWidth();
    }

    @Override public void addSection(final Section section) {
        // The counter walks 1, 2, 3. For example, with four sections the first three fill
        // btnSection1 to btnSection3 and the counter resets to 0. The fourth brings it back to 1
        // and replaces btnSection1's text and listener.
        currentButton++;
        if (currentButton == 1) {
            btnSection1.setText(section.getName());
            // section is final so the listener can capture it. A click sends exactly that section
            // to the presenter, and a later section placed on the same button replaces the
            // listener.
            btnSection1.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        } else if (currentButton == 2) {
            btnSection2.setText(section.getName());
            btnSection2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        } else {
            btnSection3.setText(section.getName());
            btnSection3.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }
        if (currentButton == 3) currentButton = 0;
    }

    @Override public void addSectionUsingDesign(final Section section, Design design) {
        // The design is ignored, so the button gets the same text and click handling as a plain
        // section.
        addSection(section);
    }

    @Override public void stopRefreshing() {
        //Nothing to do, this screen has not SwipeToRefreshLayout
    }

    @Override public void clearSections() {
        //Not used
    }

    @Override public void loadAppCentralLogo(String url) {
        Picasso.with(getContext()).load(url).into(ivCentralLogo);
    }

    @SuppressLint("NewApi") @Override public void paintButtons(String backgroundColor) {
        //Load appcentral color to buttons background
        int appCentralColor = Color.parseColor(backgroundColor);

        // The View background tint methods need API 21, and the NewApi suppression only silences
        // the lint check. SRC_IN keeps the background's shape and alpha and replaces its colour
        // with the tint.
        btnSection1.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection1.setBackgroundTintList(ColorStateList.valueOf(appCentralColor));

        btnSection2.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection2.setBackgroundTintList(ColorStateList.valueOf(appCentralColor));

        btnSection3.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection3.setBackgroundTintList(ColorStateList.valueOf(appCentralColor));
    }

    /**
     * Each button gets its own wrapped drawable, all with the same tint.
     */
    @SuppressLint("NewApi") @Override public void paintButtonsJellyBean(String backgroundColor) {
        //Load appcentral color to buttons background
        int appCentralColor = Color.parseColor(backgroundColor);

        Drawable backgroundButton = btnSection1.getBackground();
        // DrawableCompat.wrap returns a drawable whose tint also works on older platforms.
        // View.setBackground itself needs API 16.
        Drawable coloredBackgroundButton = DrawableCompat.wrap(backgroundButton);
        DrawableCompat.setTintList(coloredBackgroundButton, ColorStateList.valueOf(appCentralColor));
        btnSection1.setBackground(coloredBackgroundButton);
        btnSection2.setBackground(tintedBackground(btnSection2, appCentralColor));
        btnSection3.setBackground(tintedBackground(btnSection3, appCentralColor));
    }

    @Override public void paintButtonsLegacy(String backgroundColor) {
        //Load appcentral color to buttons background
        int appCentralColor = Color.parseColor(backgroundColor);

        Drawable backgroundButton = btnSection1.getBackground();

        Drawable coloredBackgroundButton = DrawableCompat.wrap(backgroundButton);
        DrawableCompat.setTintList(coloredBackgroundButton, ColorStateList.valueOf(appCentralColor));

        // setBackgroundDrawable is available on every API level, which is what sets this path
        // apart from the JellyBean one.
        btnSection1.setBackgroundDrawable(coloredBackgroundButton);
        btnSection2.setBackgroundDrawable(tintedBackground(btnSection2, appCentralColor));
        btnSection3.setBackgroundDrawable(tintedBackground(btnSection3, appCentralColor));
    }

    private Drawable tintedBackground(View view, int color) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource. The view must have a background, or getBackground returns
        // null.
        Drawable drawable = DrawableCompat.wrap(view.getBackground().mutate());
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
        return drawable;
    }

    protected void adjustBottomButtonsWidth() {
        // Resizes the first two buttons to 40% of the screen width each. On a 1080-pixel-wide
        // screen that is (int)(1080 * 0.4f) = 432 pixels. Subclasses override this to change the
        // set of buttons.
        int screenWidth = UIUtils.getScreenWidth(getContext());
        for (Button button : new Button[] {btnSection1, btnSection2}) {
            ViewGroup.LayoutParams lp = button.getLayoutParams();
            lp.width = (int) (screenWidth * 0.4f);
            button.setLayoutParams(lp);
        }
    }
}
