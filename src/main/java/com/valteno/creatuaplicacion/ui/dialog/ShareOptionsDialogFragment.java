/*
 * Offers to share a ShareAppInfo through WhatsApp, Facebook, Twitter or another app, forwarding
 * each tap together with the current ShareAppInfo to a listener. onCreateDialog inflates and binds
 * the layout and builds an AlertDialog with a cancel button. It then hides the three named options
 * and reveals only those whose package appears among the share apps found on the device, showing
 * each one's own icon. showDialog lets a caller swap the data and listener, then show the already
 * built dialog again.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.ui.dialog.abs.AbsShareOptionsDialog;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.util.Map;

public class ShareOptionsDialogFragment extends DialogFragment implements AbsShareOptionsDialog {

    /**
     * Kept so that showDialog and dismiss can act on it. It stays null until onCreateDialog runs.
     */
    AlertDialog dialog;

    @Bind(R.id.share_options_iv_whatsapp) ImageView ivWhatApp;
    @Bind(R.id.share_options_tv_whatsapp) StyledTextView tvWhatsApp;

    @Bind(R.id.share_options_iv_facebook) ImageView ivFacebook;
    @Bind(R.id.share_options_tv_facebook) StyledTextView tvFacebook;

    @Bind(R.id.share_options_iv_twitter) ImageView ivTwitter;
    @Bind(R.id.share_options_tv_twitter) StyledTextView tvTwitter;

    @Bind(R.id.share_options_tv_other) StyledTextView tvOther;


    /**
     * setListener ignores null, so this field is never null.
     */
    AbsShareOptionsDialog.Listener listener = new NullListener();

    /**
     * shareappinfo is read at tap time, so a later showDialog changes what is sent.
     */
    @OnClick({R.id.share_options_iv_whatsapp, R.id.share_options_tv_whatsapp}) public void onClickWhatsApp(View view) { listener.onWhatsAppClicked(shareappinfo); }

    @OnClick({R.id.share_options_iv_facebook, R.id.share_options_tv_facebook}) public void onClickFacebook(View view) { listener.onFacebookClicked(shareappinfo); }

    @OnClick({R.id.share_options_iv_twitter, R.id.share_options_tv_twitter}) public void onClickTwitter(View view) { listener.onTwitterClicked(shareappinfo); }

    @OnClick(R.id.share_options_tv_other) public void onClickOther(View view) { listener.onOtherClicked(shareappinfo); }


    ShareAppInfo  shareappinfo;

    public static ShareOptionsDialogFragment newInstance(ShareAppInfo shareAppInfo) {
        ShareOptionsDialogFragment dialog = new ShareOptionsDialogFragment();
        // The arguments bundle stays empty; the share info is passed only through the setter.
        Bundle args = new Bundle();

        dialog.setShareappinfo(shareAppInfo);

        dialog.setArguments(args);
        return dialog;
    }

    protected int getLayoutId() {
        return R.layout.dialog_share_options;
    }

    public void setListener(Listener listener) {
        if (listener != null)
            this.listener = listener;
    }

    public void setShareappinfo(ShareAppInfo shareappinfo) {
        this.shareappinfo = shareappinfo;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View v = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, v);

        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dlg_share_title)
                .setMessage(R.string.dlg_share_desc)
                .setView(v)
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Besides closing the dialog, the negative button tells the listener it was
                    // canceled.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        listener.onCanceled();
                    }
                })
                .create();

        // Everything is hidden first, so any app missing from the map stays hidden; tvOther is
        // never hidden here.
        hideOptions();

        // The map is keyed by package name, and the icon is loaded from each entry's application
        // info.
        Map<String, ResolveInfo> shareApps = ActivityHelper.getAvailablePreferredShareApps(getActivity());
        for(String key : shareApps.keySet()) {
            // For example, a map holding "com.whatsapp" and "com.twitter.android" reveals the
            // WhatsApp and Twitter rows and leaves Facebook hidden.
            if(key.equals("com.whatsapp")) {
                ivWhatApp.setImageDrawable(shareApps.get(key).activityInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                ivWhatApp.setVisibility(View.VISIBLE);
                tvWhatsApp.setVisibility(View.VISIBLE);
            }

            // Only the Facebook and Twitter package names are checked here; any other key is
            // ignored.
            if(!key.equals("com.whatsapp")) {
                if (key.equals("com.facebook.katana")) {
                    ivFacebook.setImageDrawable(shareApps.get(key).activityInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                    ivFacebook.setVisibility(View.VISIBLE);
                    tvFacebook.setVisibility(View.VISIBLE);
                } else if (key.equals("com.twitter.android")) {
                    ivTwitter.setImageDrawable(shareApps.get(key).activityInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                    ivTwitter.setVisibility(View.VISIBLE);
                    tvTwitter.setVisibility(View.VISIBLE);
                }
            }
        }

        return dialog;
    }

    private void hideOptions() {
        ivFacebook.setVisibility(View.GONE);
        tvFacebook.setVisibility(View.GONE);

        ivTwitter.setVisibility(View.GONE);
        tvTwitter.setVisibility(View.GONE);

        ivWhatApp.setVisibility(View.GONE);
        tvWhatsApp.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // After the fragment's own dismiss, the stored dialog is dismissed directly as well.
        super.dismiss();

        if(dialog != null)
            dialog.dismiss();
    }

    @Override
    public void showDialog(ShareAppInfo shareAppInfo, Listener listener) {
        setShareappinfo(shareAppInfo);
        setListener(listener);
        // Before onCreateDialog has built the dialog, only the data and the listener change;
        // nothing is shown.
        if(dialog != null) {
            if (!dialog.isShowing())
                dialog.show();
        }
    }

    /**
     * Has no effect.
     */
    @Override
    public void hide() {

    }

    /**
     * Do-nothing default, so taps and cancel work before a listener is set.
     */
    private class NullListener implements AbsShareOptionsDialog.Listener {

        @Override
        public void onWhatsAppClicked(ShareAppInfo shareAppInfo) {

        }

        @Override
        public void onFacebookClicked(ShareAppInfo shareAppInfo) {

        }

        @Override
        public void onTwitterClicked(ShareAppInfo shareAppInfo) {

        }

        @Override
        public void onCanceled() {

        }

        @Override
        public void onOtherClicked(ShareAppInfo post) {

        }
    }
}
