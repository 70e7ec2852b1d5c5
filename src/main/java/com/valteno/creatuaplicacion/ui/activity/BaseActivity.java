/*
 * Shared base for the app's activities. onCreate inflates the layout the subclass names, binds
 * views and sets up an optional toolbar. Subclasses customize it by overriding hooks for the
 * layout, toolbar title, background color, menu and icon-click behavior, and they restyle the
 * toolbar later through the protected setters. Every setter silently does nothing when the layout
 * has no toolbar or title view.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Sentinel meaning no toolbar background override; a color value of 0 is treated the same way.
   */
  private static final int NONE = 0x0;
  @Nullable @Bind(R.id.toolbar) Toolbar toolbar;
  @Nullable @Bind(R.id.toolbar_title) StyledTextView tvTitle;

  /**
   * The order matters: the content view must exist before ButterKnife looks up views, and
   * configureToolbar reads the bound fields. Subclasses call super.onCreate first, so their own
   * bound views are ready afterwards.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    ButterKnife.bind(this);
    configureToolbar();
  }

  /**
   * Init toolbar params if exists in the activity layout.
   */
  protected void configureToolbar() {
    // The navigation click, the title text, the background color and the support action bar are
    // all set up only when the layout contains a toolbar.
    if (toolbar != null) {
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          onToolbarIconClicked(view);
        }
      });
      if (tvTitle != null) {
        tvTitle.setText(getToolbarTitle());
      }
      if (getToolbarBackgroundColor() != NONE) {
        toolbar.setBackgroundColor(getToolbarBackgroundColor());
      }
      if (toolbar != null) {
        // The built-in title is blanked so that only the tvTitle view shows text.
        toolbar.setTitle("");
      }
      // Making the toolbar the support action bar routes its menu and home-button events to
      // onCreateOptionsMenu and onOptionsItemSelected.
      setSupportActionBar(toolbar);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    boolean menuSuccessfullyInflated;
    // When the menu is enabled, the subclass's getMenuResId menu is inflated and true is returned;
    // otherwise the superclass decides.
    if (isToolbarMenuEnabled()) {
      getMenuInflater().inflate(getMenuResId(), menu);
      menuSuccessfullyInflated = true;
    } else {
      menuSuccessfullyInflated = super.onCreateOptionsMenu(menu);
    }
    return menuSuccessfullyInflated;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean menuItemSuccessfullyHandled;

    // android.R.id.home is the action bar's navigation button, so it goes to the same handler as
    // the toolbar navigation listener.
    if (item.getItemId() == android.R.id.home) {
      // The home item usually has no action view, so the argument here can be null.
      onToolbarIconClicked(item.getActionView());
      menuItemSuccessfullyHandled = true;
    } else {
      menuItemSuccessfullyHandled = super.onOptionsItemSelected(item);
    }

    return menuItemSuccessfullyHandled;
  }

  protected int getMenuResId() {
    return R.menu.menu_empty;
  }

  protected abstract int getLayoutId();

  protected boolean isToolbarMenuEnabled() {
    return false;
  }

  protected String getToolbarTitle() {
    return "";
  }

  /**
   * Resolves the string, then delegates, so the null check lives in one place.
   */
  protected void setToolbarTitle(int stringResId) {
    setToolbarTitle(getString(stringResId));
  }

  protected void setToolbarTitle(String title) {
    if (tvTitle != null) {
      tvTitle.setText(title);
    }
  }

  protected void setToolbarBackgroundColor(int resolvedColor) {
    if (toolbar != null) {
      toolbar.setBackgroundColor(resolvedColor);
    }
  }

  /**
   * Change the color of the toolbar navigation icon
   *
   * @param resolvedColor the resolved color
   */
  protected void tintToolbarIcon(int resolvedColor) {
    // Does nothing when there is no toolbar or no navigation icon.
    if (toolbar != null && toolbar.getNavigationIcon() != null) {
      Drawable icon = toolbar.getNavigationIcon();
      // SRC_IN paints the icon's visible pixels with the color and keeps its transparency. The
      // icon is set again so the toolbar shows the tinted drawable.
      icon.setColorFilter(new PorterDuffColorFilter(resolvedColor, PorterDuff.Mode.SRC_IN));
      toolbar.setNavigationIcon(icon);
    }
  }

  protected void setStatusBarColor(int resolvedColor) {
    // Check if device version is Lollipop or greater
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Change status bar color
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // The status bar color only takes effect when the window draws the system bar backgrounds,
      // which is why the flag is added first.
      getWindow().setStatusBarColor(resolvedColor);
    }
  }

  protected void setToolbarTextColor(int resolvedColor) {
    if (tvTitle != null) {
      tvTitle.setTextColor(resolvedColor);
    }
  }

  protected void setToolbarTextFont(String fontName) {
    if (tvTitle != null) {
      tvTitle.setFont(fontName);
    }
  }

  /**
   * Returning NONE keeps the toolbar's background color from the layout.
   */
  protected int getToolbarBackgroundColor() {
    return NONE;
  }

  /**
   * Override this method in your implementation to do an action when the icon of toolbar is clicked.
   * Your implementation must call super to keep the default behaviour (close the activity when the back icon
   * is clicked).
   *
   * @param view clicked view.
   */
  protected void onToolbarIconClicked(View view) {
    // Closing the activity is the default response to both the toolbar icon and the action bar
    // home button.
    finish();
  }
}
