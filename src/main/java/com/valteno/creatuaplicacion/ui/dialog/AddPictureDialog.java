/*
 * Builds an AlertDialog that lists the add_picture_options array and passes the tapped row to a
 * Listener. build() makes a new AlertDialog through a Builder on the stored context, and the
 * caller shows that returned dialog rather than this instance. The listener starts as a no-op
 * EmptyListener, and a null argument never replaces it, so the click handler can call it without
 * null checks.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valteno.creatuaplicacion.R;

/**
 * Dialog to add a picture.
 */
public class AddPictureDialog extends AlertDialog {

  private final int optionsResId = R.array.add_picture_options;
  private Listener listener = new EmptyListener();
  private final Context mContext;

  public AddPictureDialog(Context context, int themeResId, Listener listener) {
    super(context, themeResId);
    mContext = context;
    setListener(listener);
  }

  public AddPictureDialog(Context context, Listener listener) {
    super(context);
    mContext = context;
    setListener(listener);
  }

  public AddPictureDialog(Context context, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener, Listener listener) {
    super(context, cancelable, cancelListener);
    mContext = context;
    setListener(listener);
  }

  /**
   * A null listener is ignored, so the current listener, the no-op one by default, stays in place.
   */
  public void setListener(Listener listener) {
    if (listener != null) {
      this.listener = listener;
    }
  }

  public AlertDialog build() {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setTitle(mContext.getString(R.string.add_picture));
    builder.setCancelable(true);
    // The row index follows the order of the options array: 0 calls onTakePhotoClicked, 1 calls
    // onAddPhotoFromGalleryClicked and 2 calls onCancel. Any other index does nothing, and the
    // separate negative button only closes the dialog without calling the listener.
    builder.setItems(optionsResId, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int item) {
        switch (item) {
          case 0:
            listener.onTakePhotoClicked();
            break;
          case 1:
            listener.onAddPhotoFromGalleryClicked();
            break;
          case 2:
            listener.onCancel();
            break;
        }
      }
    }).setNegativeButton(android.R.string.cancel, null);
    return builder.create();
  }

  public class EmptyListener implements Listener {
    @Override public void onTakePhotoClicked() {
    }

    @Override public void onAddPhotoFromGalleryClicked() {
    }

    @Override public void onCancel() {
    }
  }

  public interface Listener {
    void onTakePhotoClicked();

    void onAddPhotoFromGalleryClicked();

    void onCancel();
  }
}
