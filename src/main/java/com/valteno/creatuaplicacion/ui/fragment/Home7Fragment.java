/*
 * Four-button version of Home5Fragment: sections cycle over four buttons instead of three, and
 * paintButtons also tints the fourth button. All four buttons are sized to 40% of the screen
 * width. Presenter setup, logo loading and the other paint paths are inherited unchanged from
 * Home5Fragment.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.UIUtils;

public class Home7Fragment extends Home5Fragment {

    @Bind(R.id.btn_section_4) Button btnSection4;

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_7;
    }

    @Override public void addSection(final Section section) {
        // Same shared counter as the parent, but it wraps after four. Sections 1 to 4 fill
        // btnSection1 to btnSection4, and a fifth section goes back to btnSection1 and replaces
        // its text and listener.
        currentButton++;
        if (currentButton == 1) {
            btnSection1.setText(section.getName());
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
        } else if (currentButton == 3) {
            btnSection3.setText(section.getName());
            btnSection3.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        } else {
            // Any counter value above 3 lands here, and with the reset below that value is always
            // 4.
            btnSection4.setText(section.getName());
            btnSection4.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }
        if (currentButton == 4) currentButton = 0;
    }

    @SuppressLint("NewApi") @Override public void paintButtons(String backgroundColor) {
        // The parent tints the first three buttons from its own parse of the color, so the string
        // is parsed again here for the fourth.
        super.paintButtons(backgroundColor);

        //Load appcentral color to buttons background
        int appCentralColor = Color.parseColor(backgroundColor);

        btnSection4.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection4.setBackgroundTintList(ColorStateList.valueOf(appCentralColor));
    }

    @Override protected void adjustBottomButtonsWidth() {
        int screenWidth = UIUtils.getScreenWidth(getContext());
        // Every button gets (int)(screenWidth * 0.4f), for example 288 pixels on a 720-pixel-wide
        // screen.
        for (Button button : new Button[] {btnSection1, btnSection2, btnSection3, btnSection4}) {
            ViewGroup.LayoutParams lp = button.getLayoutParams();
            lp.width = (int) (screenWidth * 0.4f);
            button.setLayoutParams(lp);
        }
    }
}
