/*
 * Shows news items in the recycler screen inherited from RecyclerFragment, acting as both the view
 * and the navigator of a NewsPresenter. onCreateView builds the presenter from repositories
 * supplied by MainModule and wires this fragment into it. Later, getData hands loading to the
 * presenter, and results come back through showNews or showNewsUsingDesign as NewsListEntity rows.
 * A tap on a row's background returns its News to the presenter, which can then call
 * navigateToNewsDetail to open the detail activity with the news id.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.repository.NewsRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.NewsDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.NewsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends RecyclerFragment implements NewsPresenter.MVPView, NewsPresenter.Navigator {

    /**
     * Set in onCreateView; every other method here dereferences it.
     */
    NewsPresenter presenter;
    NewsRepository newsRepository;
    UserRepository userRepository;

    /**
     * Lets the base class build the layout first, then gets the repositories. It registers this
     * fragment as view and navigator before initialize, so any callback the presenter makes during
     * initialize already has a target.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        newsRepository = MainModule.getNewsRepository();
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

        presenter = new NewsPresenter(getContext(), newsRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    /**
     * RecyclerFragment calls this hook when it needs rows; the fragment loads nothing itself and
     * leaves the request to the presenter.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    /**
     * Wraps each News in a NewsListEntity with the default look, keeping the presenter's order; an
     * empty list yields no rows.
     */
    @Override public void showNews(List<News> newsList) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (News news : newsList) {
            listEntities.add(new NewsListEntity(news));
        }
        populateList(listEntities);
    }

    @Override public void showNewsUsingDesign(List<News> newsList, Design design) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (News news : newsList) {
            // Each row gets its own WeakReference to the same Design, so the rows alone do not
            // keep the Design reachable.
            listEntities.add(new NewsListEntity(news, new WeakReference<>(design)));
        }
        populateList(listEntities);
    }

    @Override public void onRowBackgroundClicked(ListEntity item) {
        // The cast holds because this fragment fills the list only with NewsListEntity rows; any
        // other ListEntity would throw ClassCastException.
        News news = ((NewsListEntity)item).getNews();
        presenter.onNewsClicked(news);
    }

    @Override public void onWidget1Clicked(ListEntity item) {
        // not implemented yet
    }

    @Override public void onWidget2Clicked(ListEntity item) {
        // not implemented yet
    }

    @Override public void onWidget3Clicked(ListEntity item) {
        // not implemented yet
    }

    @Override public void onWidget4Clicked(ListEntity item) {
        // not implemented yet
    }

    @Override public void onWidget5Clicked(ListEntity item) {
        // not implemented yet
    }

    @Override public void navigateToNewsDetail(News news) {
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        // Only the id is passed, not the News object, so the detail activity has to read it back
        // under the same "newsId" key.
        intent.putExtra("newsId", news.getId());
        startActivity(intent);
        // Called right after startActivity so the slide animations replace the default transition
        // for this launch.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
