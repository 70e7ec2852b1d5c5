package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.ui.activity.GuardDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.GuardsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.GuardListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the guards in the recycler list and opens a guard's detail screen when a row is tapped.
 */
public class GuardsFragment extends RecyclerFragment implements GuardsPresenter.MVPView, GuardsPresenter.Navigator {

    GuardsPresenter presenter;
    GuardRepository guardRepository;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView inflates and binds the views, so they exist before the presenter can
        // show any data.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        guardRepository = MainModule.getGuardRepository();

        // The view and navigator are set before initialize, since the presenter may call back at
        // once.
        presenter = new GuardsPresenter(getContext(), guardRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    /**
     * Called by the base recycler fragment; the presenter answers through showGuards.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void showGuards(List<Guard> guards) {
        List<ListEntity> listEntities = new ArrayList<>();
        // Rows keep the order in which the presenter hands over the guards.
        for (Guard guard : guards) {
            listEntities.add(new GuardListEntity(guard));
        }
        populateList(listEntities);
    }

    @Override public void onRowBackgroundClicked(ListEntity item) {
        // Only GuardListEntity rows are built here, so the cast holds.
        Guard guard = ((GuardListEntity) item).getGuard();
        presenter.onRowClicked(guard);
    }

    /**
     * Guard rows have no widget actions, so taps on widgets 1 to 5 do nothing.
     */
    @Override public void onWidget1Clicked(ListEntity item) {
    }

    @Override public void onWidget2Clicked(ListEntity item) {
    }

    @Override public void onWidget3Clicked(ListEntity item) {
    }

    @Override public void onWidget4Clicked(ListEntity item) {
    }

    @Override public void onWidget5Clicked(ListEntity item) {
    }

    /**
     * GuardDetailActivity reads the id under the "guardId" key.
     */
    @Override public void navigateToGuardDetailScreen(Guard guard) {
        Intent intent = new Intent(getContext(), GuardDetailActivity.class);
        intent.putExtra("guardId", guard.getId());
        startActivity(intent);
        // This is called right after startActivity because the override applies only to the
        // pending transition. getActivity() is null once the fragment is detached.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
