/*
 * Lists blog posts for a presenter that owns the loading and the choices. onCreateView builds the
 * view first, then gets the blog and user repositories from MainModule and wires a new presenter
 * to this fragment as both its view and its navigator. The presenter pushes posts back through
 * showBlogs or showBlogPostsUsingDesign, which wrap each post as a BlogPostListEntity and hand the
 * rows to populateList. Row taps go back to the presenter, which can call
 * navigateToBlogPostDetailScreen to open one post.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.BlogPostListEntity;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.BlogRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.BlogPostDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.BlogPostsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BlogPostsFragment extends RecyclerFragment implements BlogPostsPresenter.MVPView, BlogPostsPresenter.Navigator {

  BlogPostsPresenter presenter;
  BlogRepository blogRepository;
  UserRepository userRepository;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    blogRepository = MainModule.getBlogRepository();
    userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
    presenter = new BlogPostsPresenter(getContext(), blogRepository, userRepository);
    // View and navigator are set before initialize, so any callback that initialize makes already
    // has both targets.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    return v;
  }

  /**
   * Only forwards the request to the presenter; this fragment loads nothing itself.
   */
  @Override protected void getData() {
    presenter.onDataRequested();
  }

  @Override public void onRowBackgroundClicked(ListEntity listEntity) {
    // This cast assumes every row is a BlogPostListEntity, which holds for rows built by the two
    // show methods below; any other row type throws ClassCastException.
    BlogPost blogPost = ((BlogPostListEntity) listEntity).getBlogPost();
    presenter.onBlogPostClicked(blogPost);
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

  @Override public void showBlogs(List<BlogPost> blogs) {
    List<ListEntity> list = new ArrayList<>();
    for (BlogPost entry : blogs) {
      list.add(new BlogPostListEntity(entry));
    }
    populateList(list);
  }

  /**
   * Same as showBlogs, but each row also gets the design to style itself with.
   */
  @Override public void showBlogPostsUsingDesign(List<BlogPost> blogs, Design design) {
    List<ListEntity> list = new ArrayList<>();
    for (BlogPost entry : blogs) {
      // Each row gets its own WeakReference to the same Design, so the rows do not keep the design
      // alive on their own.
      list.add(new BlogPostListEntity(entry, new WeakReference<>(design)));
    }
    populateList(list);
  }

  @Override public void navigateToBlogPostDetailScreen(BlogPost blogPost) {
    Intent intent = new Intent(getContext(), BlogPostDetailActivity.class);
    // Only the post id is passed, under the key "blogPostId", so the detail screen must use that
    // exact key to find the post.
    intent.putExtra("blogPostId", blogPost.getId());
    startActivity(intent);
    // Called right after startActivity so that the slide-in-left and slide-out-right animations
    // replace the default transition.
    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }
}
