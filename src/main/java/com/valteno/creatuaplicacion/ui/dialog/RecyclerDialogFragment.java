/*
 * Template for an alert dialog that shows a RecyclerView list of ListEntity rows. Subclasses
 * supply the layout, title, button texts, button actions, design colours and data. onCreateDialog
 * runs these steps in order: it builds the dialog around the inflated layout, binds the views,
 * tints the buttons, creates an empty adapter and then calls getRecyclerData. The data step
 * therefore comes last and can fill the list through populateList. Row click callbacks are empty
 * defaults.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for dialogs with a {@link android.support.v7.widget.RecyclerView}
 */
public abstract class RecyclerDialogFragment extends DialogFragment
    implements ListEntityRenderer.OnRowClicked {

  /**
   * Filled by ButterKnife from the getLayoutId layout, so that layout must contain the
   * recyclerView id.
   */
  @Bind(R.id.recyclerView) RecyclerView recyclerView;
  /**
   * Created in intializeRecyclerView; it stays null until onCreateDialog has reached that step.
   */
  RVRendererAdapter adapter;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(getLayoutId(), null);

    AlertDialog dialog = builder.setView(view)
        .setPositiveButton(getPositiveButtonText(), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            onPositiveButtonClicked();
          }
        })
        .setNegativeButton(getNegativeButtonText(), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            onNegativeButtonClicked();
          }
        })
        .setTitle(getDialogTitle())
        .create();

    // Binding happens after create() but before intializeRecyclerView, which needs recyclerView to
    // be set.
    ButterKnife.bind(this, view);

    tintDialogButtons(dialog);
    intializeRecyclerView();
    // Runs last, so the adapter already exists if the subclass calls populateList here.
    getRecyclerData();

    return dialog;
  }

  /**
   * A null design skips tinting, and the buttons keep their theme colours.
   */
  protected void tintDialogButtons(AlertDialog dialog) {
    if (getDesign() != null) {

      // getButton may return null here, and the null checks below skip such a button.
      Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

      // Both buttons get the header colour. Color.parseColor throws IllegalArgumentException for a
      // string it cannot parse, for example one that is not in a form like "#RRGGBB".
      int positiveTextColor = Color.parseColor(getDesign().getHeaderColor());

      if (positiveButton != null) positiveButton.setTextColor(positiveTextColor);
      if (negativeButton != null) negativeButton.setTextColor(positiveTextColor);
    }
  }

  private void intializeRecyclerView() {
    // The adapter starts on an empty ArrayList and receives rows only through populateList.
    adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(getActivity(), this),
        new ListAdapteeCollection(new ArrayList<>()));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  /**
   * Replaces all rows: it clears, adds each entity in order, then notifies once. An empty list
   * leaves the dialog empty, and a null list throws on the loop.
   */
  protected void populateList(List<ListEntity> list) {
    adapter.clear();
    for (ListEntity listEntity : list) {
      adapter.add(listEntity);
    }
    adapter.notifyDataSetChanged();
  }

  // Rows click callbacks
  @Override public void onRowBackgroundClicked(ListEntity element) {
  }

  /**
   * The widget callbacks, like the row background one, do nothing by default, so a subclass
   * overrides only the clicks it handles.
   */
  @Override public void onWidget1Clicked(ListEntity element) {
  }

  @Override public void onWidget2Clicked(ListEntity element) {
  }

  @Override public void onWidget3Clicked(ListEntity element) {
  }

  @Override public void onWidget4Clicked(ListEntity element) {
  }

  @Override public void onWidget5Clicked(ListEntity element) {
  }

  /**
   * Called at the end of onCreateDialog, after the adapter exists.
   */
  public abstract void getRecyclerData();

  protected abstract void onPositiveButtonClicked();

  protected abstract void onNegativeButtonClicked();

  protected abstract String getPositiveButtonText();

  protected abstract String getNegativeButtonText();

  protected abstract String getDialogTitle();

  /**
   * Inflated as the dialog body; it must contain the recyclerView id for binding.
   */
  public abstract int getLayoutId();

  /**
   * Returning null leaves the dialog buttons untinted.
   */
  protected abstract Design getDesign();
}
