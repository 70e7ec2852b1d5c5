/*
 * Wires AboutUsFragment's view fields to the views in its layout through ButterKnife and attaches
 * two click handlers. bind looks up each view by id in source, casts it to the field's type and
 * stores it in target. unbind sets the same fields back to null. bind can only run once the layout
 * exists, because every lookup is required. unbind should follow when those views are discarded,
 * so the fragment keeps no references to them.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public class AboutUsFragment$$ViewBinder<T extends com.valteno.creatuaplicacion.ui.fragment.AboutUsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder: each lookup overwrites it, so a view's click listener has to be attached
    // before the next findRequiredView replaces it.
    View view;
    // findRequiredView fails, using the quoted description in its message, when the id is not
    // found in source. The description names both a field and a method because this one view
    // serves both.
    view = finder.findRequiredView(source, R.id.about_us_tv_text, "field 'tvCompanyInfo' and method 'onImageClicked'");
    // castView converts the found View to the field's declared type, StyledTextView here.
    target.tvCompanyInfo = finder.castView(view, R.id.about_us_tv_text, "field 'tvCompanyInfo'");
    // DebouncingOnClickListener ignores a further tap that arrives before the previous click has
    // been handled, so a double tap does not run the handler twice. Taps on this text view are
    // routed to onImageClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_tv_biography, "field 'tvCompanyBiography'");
    target.tvCompanyBiography = finder.castView(view, R.id.about_us_tv_biography, "field 'tvCompanyBiography'");
    view = finder.findRequiredView(source, R.id.about_us_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.about_us_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.about_us_tv_timetable, "field 'tvTimetable'");
    target.tvTimetable = finder.castView(view, R.id.about_us_tv_timetable, "field 'tvTimetable'");
    // Second and last view with a click handler; the timetable button's taps reach
    // onClickTimetable.
    view = finder.findRequiredView(source, R.id.about_us_btn_timetable, "field 'btnTimetable' and method 'onClickTimetable'");
    target.btnTimetable = finder.castView(view, R.id.about_us_btn_timetable, "field 'btnTimetable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimetable(p0);
      }
    });
    // From here on, each contact channel has an icon field (iv) and a text field (tv) bound as a
    // pair, with nothing attached beyond the field assignment.
    view = finder.findRequiredView(source, R.id.about_us_iv_address, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.about_us_iv_address, "field 'ivAddress'");
    view = finder.findRequiredView(source, R.id.about_us_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.about_us_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.about_us_iv_twitter, "field 'ivTwitter'");
    target.ivTwitter = finder.castView(view, R.id.about_us_iv_twitter, "field 'ivTwitter'");
    view = finder.findRequiredView(source, R.id.about_us_tv_twitter, "field 'tvTwitter'");
    target.tvTwitter = finder.castView(view, R.id.about_us_tv_twitter, "field 'tvTwitter'");
    view = finder.findRequiredView(source, R.id.about_us_iv_googleplus, "field 'ivGooglePlus'");
    target.ivGooglePlus = finder.castView(view, R.id.about_us_iv_googleplus, "field 'ivGooglePlus'");
    view = finder.findRequiredView(source, R.id.about_us_tv_googleplus, "field 'tvGooglePlus'");
    target.tvGooglePlus = finder.castView(view, R.id.about_us_tv_googleplus, "field 'tvGooglePlus'");
    view = finder.findRequiredView(source, R.id.about_us_iv_instagram, "field 'ivInstagram'");
    target.ivInstagram = finder.castView(view, R.id.about_us_iv_instagram, "field 'ivInstagram'");
    view = finder.findRequiredView(source, R.id.about_us_tv_instagram, "field 'tvInstagram'");
    target.tvInstagram = finder.castView(view, R.id.about_us_tv_instagram, "field 'tvInstagram'");
    view = finder.findRequiredView(source, R.id.about_us_iv_facebook, "field 'ivFacebook'");
    target.ivFacebook = finder.castView(view, R.id.about_us_iv_facebook, "field 'ivFacebook'");
    view = finder.findRequiredView(source, R.id.about_us_tv_facebook, "field 'tvFacebook'");
    target.tvFacebook = finder.castView(view, R.id.about_us_tv_facebook, "field 'tvFacebook'");
    view = finder.findRequiredView(source, R.id.about_us_iv_email, "field 'ivEmail'");
    target.ivEmail = finder.castView(view, R.id.about_us_iv_email, "field 'ivEmail'");
    view = finder.findRequiredView(source, R.id.about_us_tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.about_us_tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.about_us_iv_web, "field 'ivWeb'");
    target.ivWeb = finder.castView(view, R.id.about_us_iv_web, "field 'ivWeb'");
    view = finder.findRequiredView(source, R.id.about_us_tv_web, "field 'tvWeb'");
    target.tvWeb = finder.castView(view, R.id.about_us_tv_web, "field 'tvWeb'");
    view = finder.findRequiredView(source, R.id.about_us_iv_telephone, "field 'ivTelephone'");
    target.ivTelephone = finder.castView(view, R.id.about_us_iv_telephone, "field 'ivTelephone'");
    view = finder.findRequiredView(source, R.id.about_us_tv_telephone, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.about_us_tv_telephone, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.about_us_iv_linkedin, "field 'ivLinkedIn'");
    target.ivLinkedIn = finder.castView(view, R.id.about_us_iv_linkedin, "field 'ivLinkedIn'");
    view = finder.findRequiredView(source, R.id.about_us_tv_linkedin, "field 'tvLinkedIn'");
    target.tvLinkedIn = finder.castView(view, R.id.about_us_tv_linkedin, "field 'tvLinkedIn'");
    view = finder.findRequiredView(source, R.id.about_us_iv_youtube, "field 'ivYouTube'");
    target.ivYouTube = finder.castView(view, R.id.about_us_iv_youtube, "field 'ivYouTube'");
    view = finder.findRequiredView(source, R.id.about_us_tv_youtube, "field 'tvYouTube'");
    target.tvYouTube = finder.castView(view, R.id.about_us_tv_youtube, "field 'tvYouTube'");
    // rootView is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.about_us_rootView, "field 'rootView'");
    target.rootView = view;
  }

  @Override
  public void unbind(T target) {
    target.tvCompanyInfo = null;
    target.tvCompanyBiography = null;
    target.viewPager = null;
    target.tvTimetable = null;
    target.btnTimetable = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.ivTwitter = null;
    target.tvTwitter = null;
    target.ivGooglePlus = null;
    target.tvGooglePlus = null;
    target.ivInstagram = null;
    target.tvInstagram = null;
    target.ivFacebook = null;
    target.tvFacebook = null;
    target.ivEmail = null;
    target.tvEmail = null;
    target.ivWeb = null;
    target.tvWeb = null;
    target.ivTelephone = null;
    target.tvTelephone = null;
    target.ivLinkedIn = null;
    target.tvLinkedIn = null;
    target.ivYouTube = null;
    target.tvYouTube = null;
    target.rootView = null;
  }
}
