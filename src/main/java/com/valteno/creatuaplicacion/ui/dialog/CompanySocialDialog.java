/*
 * Shows a one-button alert whose title, message and type number come from the fragment arguments.
 * When the user accepts, it calls the Listener method picked by that type. getIcon and onClick
 * share one mapping: 0 is Facebook, 1 Twitter, 2 Instagram, 3 Google and 4 YouTube. The listener
 * is a static field, so each newInstance call replaces it for every instance, including dialogs
 * that are already showing.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.valteno.creatuaplicacion.R;

public class CompanySocialDialog extends DialogFragment implements DialogInterface.OnClickListener {

  private static final String TITLE = "title";
  private static final String MESSAGE = "message";
  private static final String TYPE = "type";

  /**
   * Static, so it is shared by all instances and lives as long as the class does. It starts as a
   * no-op listener.
   */
  private static Listener listener = new NullListener();
  /**
   * Holds the alert built in onCreateDialog and is returned from it.
   */
  AlertDialog dialog;

  public CompanySocialDialog() {
  }

  public static CompanySocialDialog newInstance(String title, String message, int type,
      Listener onclickListener) {

    Bundle args = new Bundle();
    args.putString(TITLE, title);
    args.putString(MESSAGE, message);
    args.putInt(TYPE, type);

    // Replaces the shared listener before the fragment exists, so an older instance that is still
    // showing will also report to this listener.
    CompanySocialDialog.setOnClickListener(onclickListener);

    CompanySocialDialog mFragment = new CompanySocialDialog();
    mFragment.setArguments(args);

    return mFragment;
  }

  public static void setOnClickListener(Listener onClickListener) {
    listener = onClickListener;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

    // With no arguments nothing is built, and the returned dialog keeps its previous value, which
    // is null on first creation.
    if (getArguments() != null) {
      dialog = new AlertDialog.Builder(getActivity()).setTitle(getArguments().getString(TITLE))
          .setMessage(getArguments().getString(MESSAGE))
          .setIcon(getIcon())
          .setPositiveButton(getResources().getString(R.string.accept), this)
          .create();
    }

    return dialog;
  }

  /**
   * Only the positive button is registered, so the button index i is not checked. The type in the
   * arguments picks the callback. For example, type 2 calls onInstagramAccepted, and a type
   * outside 0 to 4 calls nothing.
   */
  @Override public void onClick(DialogInterface dialogInterface, int i) {
    switch (getArguments().getInt(TYPE)) {
      case 0:
        listener.onFaceebookAccepted();
        break;
      case 1:
        listener.onTwitterAccepted();
        break;
      case 2:
        listener.onInstagramAccepted();
        break;
      case 3:
        listener.onGoogleAccepted();
        break;
      case 4:
        listener.onYoutubeAccepted();
        break;
    }
  }

  /**
   * Reads the same type number as onClick. For example, type 3 loads ic_googleplus, and any type
   * outside 0 to 4 returns null.
   */
  public Drawable getIcon() {
    Drawable icon = null;
    switch (getArguments().getInt(TYPE)) {
      case 0:
        icon = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_facebook);
        break;
      case 1:
        icon = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_twitter);
        break;
      case 2:
        icon = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_instagram);
        break;
      case 3:
        icon = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_googleplus);
        break;
      case 4:
        icon = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_youtube);
        break;
    }
    return icon;
  }

  private static class NullListener implements Listener {

    @Override public void onFaceebookAccepted() {
    }

    @Override public void onTwitterAccepted() {
    }

    @Override public void onInstagramAccepted() {
    }

    @Override public void onGoogleAccepted() {
    }

    @Override public void onYoutubeAccepted() {
    }
  }

  public interface Listener {
    void onFaceebookAccepted();

    void onTwitterAccepted();

    void onInstagramAccepted();

    void onGoogleAccepted();

    void onYoutubeAccepted();
  }
}
