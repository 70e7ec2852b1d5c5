/*
 * Lists comments for a presenter and offers a button for adding one. onCreateView wires the
 * presenter to the comment and user repositories from MainModule and to this fragment as both view
 * and navigator, then initializes it. The presenter drives the screen through showComments,
 * showCommentsUsingDesign, clearList and tintAddButton. Taps on the add button go to the
 * presenter, which can answer with navigateToAddCommentScreen. The presenter is also told each
 * time the fragment resumes.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CommentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.AddCommentActivity;
import com.valteno.creatuaplicacion.ui.presenter.CommentsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommentsFragment extends RecyclerFragment implements CommentsPresenter.MVPView, CommentsPresenter.Navigator {
  private final static int COLUMNS = 2;
  CommentsPresenter presenter;
  CommentRepository commentRepository;
  UserRepository userRepository;

  /**
   * Set by the view binder when the view is bound and cleared to null on unbind, so it is only
   * usable while the view exists.
   */
  @Bind(R.id.comments_btn_add) ImageButton btnAddComment;

  /**
   * The view binder wires this handler; the click is passed on unchanged, and the presenter
   * decides whether to navigate.
   */
  @OnClick(R.id.comments_btn_add)
  public void onClickAdd(View view) {
    presenter.onAddCommentButtonClicked();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    commentRepository = MainModule.getCommentRepository();
    userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
    presenter = new CommentsPresenter(getContext(), commentRepository, userRepository);
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    return v;
  }

  /**
   * Runs each time the fragment returns to the foreground, including when the add-comment screen
   * started below is closed.
   */
  @Override public void onResume() {
    super.onResume();
    presenter.resume();
  }

  /**
   * Gives the base class this screen's own layout, which must contain comments_btn_add for the
   * binder to find.
   */
  @Override protected int getLayoutId() {
    return R.layout.fragment_comments;
  }

  @Override protected void getData() {
    presenter.onDataRequested();
  }

  @Override public void onRowBackgroundClicked(ListEntity listEntity) {
    // Assumes every row is a CommentListEntity, as built by the two show methods; any other row
    // type throws ClassCastException.
    Comment comment = ((CommentListEntity) listEntity).getComment();
    presenter.onCommentClicked(comment);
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

  @Override public void showComments(List<Comment> list) {
    List<ListEntity> entries = new ArrayList<>();
    for (Comment entry : list) {
      entries.add(new CommentListEntity(entry));
    }
    populateList(entries);
  }

  @Override public void showCommentsUsingDesign(List<Comment> list, Design design) {
    List<ListEntity> entries = new ArrayList<>();
    for (Comment entry : list) {
      // Each row holds only a weak reference to the shared design, so the rows do not keep it
      // alive.
      entries.add(new CommentListEntity(entry, new WeakReference<>(design)));
    }
    populateList(entries);
  }

  @Override public void clearList() {
    // Empties the adapter held by the base class, removing every row at once.
    adapter.clear();
  }

  /**
   * setBackgroundTintList on View needs API 21, and this annotation only silences the lint warning
   * about that.
   */
  @SuppressLint("NewApi")
  @Override public void tintAddButton(String color) {
    // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on anything else; for example "#FF0000" gives a single-color list
    // that tints the button red in every state.
    btnAddComment.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
  }

  @Override public void navigateToCommentDetail(Comment comment) {
  }

  @Override public void navigateToAddCommentScreen() {
    // The add screen is started without extras, so it gets no comment or post data from here.
    Intent intent = new Intent(getContext(), AddCommentActivity.class);
    startActivity(intent);
    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }
}
