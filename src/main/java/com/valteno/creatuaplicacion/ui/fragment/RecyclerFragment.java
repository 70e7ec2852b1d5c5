package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show a list inside a recycler view. It handles the layout and initialization
 * of the recycler view.
 */
public abstract class RecyclerFragment extends BaseFragment implements ListEntityRenderer.OnRowClicked {

    // Views
    @Bind(R.id.recycler_root)
    View rootView;

    // List objects for rendering
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    RVRendererAdapter adapter;

    // Empty state
    @Nullable @Bind(R.id.tv_empty_case)
    TextView tvEmptyCase;

    ShowError showError;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This needs rootView to be bound, so it runs after super.onViewCreated.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        // The adapter must exist before getData runs, since results may be passed to populateList.
        initRecyclerView();
        getData();
    }

    /**
     * Empties the recycler view and restore its content with the values passed in the list.
     */
    protected void clearAndPopulateList(List<ListEntity> elements) {
        // The clear here repeats the one in populateList; both methods end up replacing the list.
        adapter.clear();
        populateList(elements);
    }

    /**
     * Use the list of elements passed as parameter as the new content of the recycler view.
     */
    protected void populateList(List<ListEntity> elements) {
        // The old items are removed before adding, so calling this twice never duplicates rows. An
        // empty list leaves the recycler empty.
        adapter.clear();
        for (ListEntity element : elements) {
            adapter.add(element);
        }
        // One full refresh after all items are added, rather than a refresh per item.
        adapter.notifyDataSetChanged();
    }

    /**
     * Initialise the recycler view and their dependencies for render its items
     */
    protected void initRecyclerView() {
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(),
                this), new ListAdapteeCollection(new ArrayList<ListEntity>()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * All subclases must implement the required steps to fill the recycler view with their
     * respective data.
     */
    protected abstract void getData();

    /**
     * Show the empty state, it means hides the main content and shows a visual indicative
     * no data was found.
     */
    public void showEmptyCase() {
        if (tvEmptyCase != null) {
            tvEmptyCase.setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the recycler's layout space, so the surrounding layout does not shift.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Hide the empty state, it means shows the main content of the view.
     */
    public void hideEmptyCase() {
        if (tvEmptyCase != null) {
            tvEmptyCase.setVisibility(View.INVISIBLE);
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

}
