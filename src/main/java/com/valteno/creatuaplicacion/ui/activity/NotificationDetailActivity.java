/*
 * Shows a notification that may carry text, an image or a PDF. onCreate wires a
 * NotificationDetailPresenter with file and folder helpers, registers the activity as view and
 * navigator, and passes the intent plus the device API level. The presenter then picks which
 * render, download or dialog callback to invoke. PDF display runs through the shared adapter
 * field, which is set by renderPdf for a given path or by the download listener in
 * loadPdfIfNecessary, and is closed in onDestroy. Out-of-memory errors while opening a PDF are
 * reported to the presenter instead of crashing.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.device.CheckFileImpl;
import com.valteno.creatuaplicacion.datasource.device.GetPdfFolderImpl;
import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.ActivityHelper;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.NotificationDetailPresenter;
import com.squareup.picasso.Picasso;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.progressbuttonview.ProgressButtonView;

import java.io.File;

public class NotificationDetailActivity extends BaseActivity implements
		NotificationDetailPresenter.MVPView,
		NotificationDetailPresenter.Navigator {

    /**
     * Holds the latest PDF adapter; renderPdf and the download success callback each replace it.
     */
    PDFPagerAdapter adapter;


	@Bind(R.id.notification_detail_tv_title)
	TextView tvTitle;
	@Bind(R.id.notification_detail_tv_text)
	TextView tvText;
	@Bind(R.id.notification_detail_pdfViewPager)
	PDFViewPager pdfViewPager;
	@Bind(R.id.notification_detail_imageView)
	ImageView imageView;

	@Bind(R.id.notification_detail_btn_open_pdf)
	ProgressButtonView btnOpenInExternalEditor;

	AlertDialog mDialog;

	NotificationDetailPresenter presenter;
	UserRepository userRepository;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userRepository = MainModule.getUserRepository(getApplicationContext());

		presenter = new NotificationDetailPresenter(this,
				userRepository,
				new CheckFileImpl(getApplicationContext()),
				new GetPdfFolderImpl(getApplicationContext()),
				new ResolveColorAndroidImpl());

		// Registration comes before initialize and onExtrasReceived so that their callbacks reach
		// this activity.
		presenter.setView(this);
		presenter.setNavigator(this);
		presenter.initialize();
		presenter.onExtrasReceived(getIntent(), Build.VERSION.SDK_INT);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The pager has no adapter when no PDF was ever opened, so close is only called when one
		// was set.
		if(pdfViewPager.getAdapter() != null)
			((PDFPagerAdapter)pdfViewPager.getAdapter()).close();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_notification_detail;
	}

	@Override
	public void showNotificationTitle(String title) {
		tvTitle.setText(title);
	}

	@Override
	public void showNotificationDate(String date) {
	}

	@Override
	public void tintToolbar(int resolvedColor) {
		setToolbarBackgroundColor(resolvedColor);
		setStatusBarColor(resolvedColor);
	}

    @Override
    public void renderPdf(String path) {
        try{
            // Opening a large PDF can exhaust memory here. Visibility is switched on only after
            // the adapter is built and attached, so on failure the pager stays as it was.
            adapter = new PDFPagerAdapter(this, path);
            pdfViewPager.setAdapter(adapter);
            pdfViewPager.setVisibility(View.VISIBLE);
        }catch (OutOfMemoryError e) {
            // The path is forwarded so the presenter knows which file failed.
            presenter.onPdfOutOfMemoryError(path, e);
        }

    }

    @Override
    public void showOutOfMemoryDialog(final String path) {
        // Kept in mDialog. Cancel only dismisses the dialog, while yes passes the same path back
        // to the presenter.
        mDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.oom_title)
                .setMessage(getString(R.string.pdf_oom_error_param, path))
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.onOutOfMemoryDialogAccepted(path);
                    }
                })
                .create();
        mDialog.show();
    }

    @Override public void openPdfWithExternalEditor(String path) {
        File f = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkURI = Uri.fromFile(f);
        intent.setDataAndType(apkURI, "application/pdf");
        // setFlags replaces any existing flags, and NO_HISTORY keeps the viewer out of the back
        // stack once the user leaves it. If no installed app handles application/pdf,
        // startActivity throws ActivityNotFoundException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override public void showOpenPdfButton(final String pdfPath) {
        btnOpenInExternalEditor.setVisibility(View.VISIBLE);
        // Each call replaces the previous listener, and a click opens the pdfPath captured by that
        // call.
        btnOpenInExternalEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.launchPdfIntent(NotificationDetailActivity.this,pdfPath);
            }
        });
    }

    @Override
	public void renderText(String title, String text) {
        tvTitle.setText(title);
        tvText.setText(text);
	}

    @Override
    public void updateToolbarTextFont(String headerFontName) {
        setToolbarTextFont(headerFontName);
    }

    @Override
    public void updateToolbarTextColor(int resolvedColor) {
        setToolbarTextColor(resolvedColor);
    }

    @Override
    public void updateToolbarIconColor(int resolvedColor) {
        tintToolbarIcon(resolvedColor);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.notification);
    }

    @Override public void loadPdfIfNecessary(String path) {
        App app = (App)getApplicationContext();
		// The name is resolved inside the app's PDF directory. The download only starts when that
		// file is absent, and an existing file is left for other callbacks to render.
		File f = new File(app.getPdfDirectory(), path);


        if(!f.exists()) {
            // The Handler binds to the calling thread's Looper, so this method must run on a
            // thread that has one, normally the main thread.
            Handler handler = new Handler();
            DownloadFile dlf = new DownloadFileUrlConnectionImpl(this, handler,
                    new DownloadFile.Listener() {
                        @Override public void onSuccess(String url,
                                                        String destinationPath) {
                            // Builds the pager from destinationPath, the file just written, and
                            // makes it visible.
                            adapter = new PDFPagerAdapter(
                                    NotificationDetailActivity.this,
                                    destinationPath);
                            pdfViewPager.setAdapter(adapter);
                            pdfViewPager.setVisibility(View.VISIBLE);
                        }

                        @Override public void onFailure(Exception e) {

                        }

                        @Override public void onProgressUpdate(int progress,
                                                               int total) {
                        }
                    });


			// The remote file is the fixed server base followed by the same name, and it is saved
			// to the path checked above.
			dlf.download("http://admin.mobile-builder.example/peticiones/" + path, f.getAbsolutePath());
        }
    }

	@Override
	public void renderImage(CNotification notification) {
		// The image URL is the same server base followed by the notification's path. The launcher
		// icon shows while loading and on error.
		String url = String.format("%s%s", "http://admin.mobile-builder.example/peticiones/", notification.getPath());
		Picasso.with(this)
				.load(url)
				.placeholder(R.mipmap.ic_launcher)
				.error(R.mipmap.ic_launcher)
				.into(imageView);
	}
}
