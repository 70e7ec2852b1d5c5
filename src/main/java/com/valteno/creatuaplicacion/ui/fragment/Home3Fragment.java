/*
 * Home screen variant without a list: the app's sections appear on two buttons under a central
 * logo. onCreateView builds a HomePresenter and requests data straight away. The presenter replies
 * through addSection, which fills btnSection1 and btnSection2 in turn using the currentButton
 * counter, and through the paintButtons methods, which tint both buttons with one colour.
 * onViewCreated sizes each button to 40% of the screen width. Refreshing and clearing do nothing
 * here.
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

public class Home3Fragment extends AbsHomeFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    HomePresenter presenter;
    UserRepository userRepository;

    // Variable que nos permite saber qué botón viene el siguiente (solo funciona para el caso de dos secciones)
    int currentButton = 0;

    // UNIQUE: APP CENTRAL LOGO VIEW
    @Bind(R.id.iv_central_logo)
    ImageView ivCentralLogo;

    // VIEWS
    @Bind(R.id.btn_section_1)
    Button btnSection1;

    @Bind(R.id.btn_section_2)
    Button btnSection2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        // Data is requested directly here rather than through a getData hook, so the buttons must
        // already be bound when sections arrive.
        presenter.onDataRequested();

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, when the buttons exist and have layout params to adjust.
        adjustBottomButtonsWidth();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_3;
    }


    /***************** MVP VIEW *****************/

    @Override
    public void stopRefreshing() {

    }
    /**
     * Nothing is cleared and currentButton is not reset, so the next addSection carries on from
     * where the counter stands.
     */
    @Override
    public void clearSections() {
        // EMPTY METHOD
    }

    // SORT LOGIC FOR THIS FRAGMENT
    @Override
    public void addSection(final Section section) {
        // El primer botón que rellenamos es Section1
        if (currentButton + 1 == 1) {
            // currentButton is 0 here. With sections A, B, C: A fills btnSection1 (counter 1), B
            // fills btnSection2 (counter 2, reset to 0), and C overwrites btnSection1's text and
            // listener.
            btnSection1.setText(section.getName());
            // The listener captures this Section, so a later section on the same button replaces
            // both its text and its target.
            btnSection1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        } else {
            btnSection2.setText(section.getName());
            btnSection2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }

        currentButton++;

        // Wrapping at 2 keeps the counter in the range 0 to 1, one value per button.
        if (currentButton == 2) {
            currentButton = 0;  //reset
        }
    }
    @Override
    public void addSectionUsingDesign(Section section, Design design) {
        // The Design is ignored; the buttons are filled exactly as in addSection.
        addSection(section);
    }


    // UNIQUE: APP LOGO VIEW
    @Override
    public void loadAppCentralLogo(String appLogoURL) {
        Picasso.with(getContext()).load(appLogoURL).into(ivCentralLogo);
    }
    @Override
    @SuppressLint("NewApi")
    public void paintButtons(String backgroundColor) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else. The background tint setters below need API
        // 21, hence the NewApi suppression.
        int backColor = Color.parseColor(backgroundColor);

        // SRC_IN keeps the background's shape and replaces its colour with the tint.
        btnSection1.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection1.setBackgroundTintList(ColorStateList.valueOf(backColor));
        btnSection2.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection2.setBackgroundTintList(ColorStateList.valueOf(backColor));
    }
    @Override
    @SuppressLint("NewApi")
    public void paintButtonsJellyBean(String backgroundColor) {
        int backColor = Color.parseColor(backgroundColor);
        // Only btnSection1's background is wrapped and tinted, and that single drawable instance
        // is then set on both buttons.
        Drawable background = btnSection1.getBackground();

        Drawable wrappedDrawable = DrawableCompat.wrap(background);
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(backColor));
        btnSection1.setBackground(wrappedDrawable);
        btnSection2.setBackground(wrappedDrawable);
    }
    @Override
   public void paintButtonsLegacy(String backgroundColor) {
        int backColor = Color.parseColor(backgroundColor);
        Drawable background = btnSection1.getBackground();

        Drawable wrappedDrawable = DrawableCompat.wrap(background);
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(backColor));
        // Same steps as paintButtonsJellyBean, but through setBackgroundDrawable, the setter that
        // predates setBackground.
        btnSection1.setBackgroundDrawable(wrappedDrawable);
        btnSection2.setBackgroundDrawable(wrappedDrawable);
    }

    /**
     * AJUSTA EL ANCHO DE LOS BOTONES AL 40% DEL ANCHO DE LA
     * PANTALLA PARA QUE QUEDEN LOS DOS POR DEBAJO DEL MOSAICO CENTRAL
     */
    protected void adjustBottomButtonsWidth() {
        int screenWidth = UIUtils.getScreenWidth(getContext());

        for (Button b : new Button[] {btnSection1, btnSection2}) {
            ViewGroup.LayoutParams lp = b.getLayoutParams();
            // Each button gets 40% of the width, so together they take 80% of the screen; on a
            // 1080 px screen, (int)(1080 * 0.40f) = 432 px per button.
            lp.width = (int) (screenWidth * 0.40f);
            b.setLayoutParams(lp);
        }
    }
}
