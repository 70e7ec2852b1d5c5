/*
 * Screen that shows the user's points balance and a list of vouchers. It acts as both the passive
 * view and the navigator for PointsPresenter. onCreate builds the presenter, registers this
 * activity with it and starts it, and onResume tells the presenter to resume. After that the
 * presenter drives the screen through these callbacks: it sets up the list, fills and redraws it,
 * sets the counter, and sends colors as strings. The Add and Exchange buttons report to the
 * presenter, which answers by calling the matching launch method.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.PointsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;

public class PointsActivity extends BaseActivity
    implements PointsPresenter.MVPView, PointsPresenter.Navigator, ListEntityRenderer.OnRowClicked {

  @Bind(R.id.recyclerView) RecyclerView recyclerView;
  @Bind(R.id.rootView) View rootView;
  @Bind(R.id.points_tv_counter) TextView tvCounter;
  @Bind(R.id.points_btn_add) Button btnAdd;
  @Bind(R.id.points_btn_exchange) Button btnExchange;

  /**
   * Created in configureRecyclerView. clearList, addVoucher and notifyChanges all use it and throw
   * a NullPointerException if they run before that method.
   */
  RVRendererAdapter<ListEntity> adapter;
  PointsPresenter presenter;
  private ShowError showError;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    // The snackbar helper captures rootView as it is after super.onCreate, and every later
    // showError call reuses this one instance.
    showError = new ShowErrorRedSnackbarImpl(rootView);
    presenter = new PointsPresenter(new AndroidResLocator(this), userRepository,
        new GetAppIdSharedPrefImpl(getApplicationContext()));
    presenter.setView(this);
    presenter.setNavigator(this);
    // The view and navigator are registered before initialize, so any callback made during
    // initialize has a target.
    presenter.initialize();
  }

  @Override protected void onResume() {
    super.onResume();
    // This also runs when the user returns from the add or exchange screen, so the presenter gets
    // a chance to refresh the balance and list.
    presenter.resume();
  }

  @Override public void configureRecyclerView() {
    // The adapter starts over an empty ArrayList-backed collection. This activity is handed to the
    // renderer builder as the row-click listener.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this),
        new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override public void showToolbarTitle(String title) {
    setToolbarTitle(title);
  }

  @Override public void tintToolbar(String rgb) {
    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on text it cannot parse. For example, "#FF0000" becomes opaque red,
    // 0xFFFF0000, which is used for both the toolbar and the status bar.
    final int resolvedColor = Color.parseColor(rgb);
    setToolbarBackgroundColor(resolvedColor);
    setStatusBarColor(resolvedColor);
  }

  @Override public void tintToolbarIcon(String rgb) {
    tintToolbarIcon(Color.parseColor(rgb));
  }

  @Override public int getLayoutId() {
    return R.layout.activity_points;
  }

  @Override public void showCounter(int score) {
    // %d prints the plain integer with no grouping, so 1500 shows as "1500".
    tvCounter.setText(String.format("%d", score));
  }

  @Override public void clearList() {
    adapter.clear();
  }

  @Override public void addVoucher(PointsVoucher voucher) {
    // Each voucher is wrapped so the shared list renderers can show it. The list is redrawn only
    // by notifyChanges.
    adapter.add(new VoucherListEntity(voucher));
  }

  @Override public void notifyChanges() {
    // Redraws every row instead of reporting individual changes, which covers a whole
    // clear-and-refill in one call.
    adapter.notifyDataSetChanged();
  }

  @Override public void showError(String error) {
    showError.showError(error);
  }

  /**
   * Row and widget clicks are accepted but have no effect on this screen.
   */
  @Override public void onRowBackgroundClicked(ListEntity listEntity) {
  }

  @Override public void onWidget1Clicked(ListEntity listEntity) {
  }

  @Override public void onWidget2Clicked(ListEntity listEntity) {
  }

  @Override public void onWidget3Clicked(ListEntity listEntity) {
  }

  @Override public void onWidget4Clicked(ListEntity listEntity) {
  }

  @Override public void onWidget5Clicked(ListEntity listEntity) {
  }

  /**
   * Reached through the debounced listener that the view binder attaches to points_btn_add.
   */
  @OnClick(R.id.points_btn_add) public void onClickAdd(View button) {
    presenter.onAddButtonClicked();
  }

  @OnClick(R.id.points_btn_exchange) public void onClickExchange(View button) {
    presenter.onExchangeButtonClicked();
  }

  @Override public void launchAddPointsScreen() {
    Intent intent = new Intent(this, AddPointsActivity.class);
    startActivity(intent);
    // Both launch methods use the same slide-in and slide-out platform animations.
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override public void launchExchangePointsScreen() {
    Intent intent = new Intent(this, ExchangePointsActivity.class);
    startActivity(intent);
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override public void tintButtons(String rgb) {
    // A single parsed color is applied to both action buttons, so they always match.
    final int resolvedColor = Color.parseColor(rgb);
    btnAdd.setBackgroundColor(resolvedColor);
    btnExchange.setBackgroundColor(resolvedColor);
  }
}
