/*
 * Lists the user's comments in a RecyclerView, while UserCommentsPresenter supplies the title, the
 * colors and each comment to show. onCreate builds the error snackbar on rootView, creates the
 * presenter with a resource locator, the user repository and the app id from shared preferences,
 * registers the activity as view and navigator, and initializes it. The presenter is expected to
 * call configureRecyclerView before clearList or addUserComment, since those use the adapter that
 * configureRecyclerView creates. Row click callbacks are present but empty.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.UserCommentsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public class UserCommentsActivity extends BaseActivity implements UserCommentsPresenter.MVPView, UserCommentsPresenter.Navigator, ListEntityRenderer.OnRowClicked {

    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.user_comments_tv_empty_case) TextView tvEmptyCase;
    @Bind(R.id.rootView) View rootView;

    /**
     * Shows presenter errors as a red snackbar attached to rootView.
     */
    ShowError showError;

    RVRendererAdapter<ListEntity> adapter;
    UserCommentsPresenter presenter;
    UserRepository userRepository;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userRepository = MainModule.getUserRepository(getApplicationContext());
        // rootView must already be bound at this point, because the snackbar helper keeps the
        // value it receives here.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new UserCommentsPresenter(new AndroidResLocator(this),
            userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        // initialize runs last, after the view and navigator are in place.
        presenter.initialize();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_user_comments;
    }

    @Override public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override public void tintToolbar(String color) {
        // parseColor throws IllegalArgumentException on a malformed string. For example, "#00FF00"
        // resolves to 0xFF00FF00 for both the toolbar background and the status bar.
        int resolvedColor = Color.parseColor(color);
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override public void configureRecyclerView() {
        // The backing list starts empty and only fills through the adapter's add.
        ArrayList<ListEntity> list = new ArrayList<>();
        ListAdapteeCollection<ListEntity> adapteeCollection = new ListAdapteeCollection<>(list);
        ListEntityRendererBuilder builder = new ListEntityRendererBuilder(this, this);
        // The builder picks a renderer for each ListEntity, and the adapter pulls rows from the
        // adaptee collection.
        adapter = new RVRendererAdapter<>(builder, adapteeCollection);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override public void clearList() {
        // This removes the rows from the backing collection. The view refreshes on the next
        // notifyDataSetChanged, such as the one in addUserComment.
        adapter.clear();
    }

    @Override public void addUserComment(Comment comment, Design design) {
        // The Design is wrapped in a WeakReference, so a comment row never keeps the Design
        // reachable on its own.
        adapter.add(new CommentListEntity(comment, new WeakReference<>(design)));
        // Each added comment triggers a whole-list redraw, so 20 comments mean 20 refreshes.
        adapter.notifyDataSetChanged();
    }

    @Override public void hideEmptyCase() {
        // The label and the list switch together, so only one of them is ever visible. INVISIBLE
        // keeps the layout space reserved.
        tvEmptyCase.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void showEmptyCase() {
        tvEmptyCase.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override public void showError(String message) {
        // Forwards the presenter's message unchanged to the snackbar helper.
        showError.showError(message);
    }

    /**
     * This callback and the five widget callbacks below do nothing, so tapping a comment row has
     * no effect.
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
}
