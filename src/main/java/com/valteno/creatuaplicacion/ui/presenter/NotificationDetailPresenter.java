/*
 * Shows one notification and styles its toolbar. initialize fetches the app Design and applies the
 * header color, header font and header font color to the toolbar. onExtrasReceived reads a
 * notification id from the Intent, fetches it, and renders title, date and body according to its
 * type: PDF, image or text. For PDFs the choice between in-app rendering, loading and an open
 * button depends on the API level passed in and on whether the file is already stored. If
 * rendering a PDF runs out of memory, a dialog is shown, and accepting it opens the file in an
 * external app.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.CheckFile;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNotificationById;
import com.valteno.creatuaplicacion.usecase.get.GetPdfFolder;

public class NotificationDetailPresenter extends Presenter<NotificationDetailPresenter.MVPView, 
		NotificationDetailPresenter.Navigator> {
		
	Context context;
	UserRepository userRepository;
	GetPdfFolder getPdfFolder;
	CheckFile checkFile;
	ResolveColor resolveColor;

	public NotificationDetailPresenter(Context context, UserRepository userRepository,
                                       CheckFile checkFile, GetPdfFolder getPdfFolder, ResolveColor resolveColor) {
		this.context = context;
		this.userRepository = userRepository;
		this.checkFile = checkFile;
		this.getPdfFolder = getPdfFolder;
        this.resolveColor = resolveColor;
	}
	
	@Override
	public void initialize() {
        // Failures of the design fetch are ignored, leaving the toolbar with its default look.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()) {
                    int headerColor = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(headerColor);
                }
                if (obj.hasHeaderFontName()) {
                    view.updateToolbarTextFont(obj.getHeaderFontName());
                }
                // The header font color is applied to both the toolbar text and its icons, so the
                // two always match.
                if (obj.hasHeaderFontColor()) {
                    int headerFontColor = resolveColor.resolveColor(obj.getHeaderFontColor());
                    view.updateToolbarTextColor(headerFontColor);
                    view.updateToolbarIconColor(headerFontColor);
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

	@Override
	public void resume() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void destroy() {

	}

	/**
	 * The API level comes in as a parameter instead of being read from Build here, so the PDF
	 * branch depends only on what the caller passes.
	 */
	public void onExtrasReceived(Intent intent, int systemVersion) {
		// Without a notificationId extra nothing is fetched; a non-long extra makes the id default
		// to 0.
		if (intent != null && intent.hasExtra("notificationId")) {
			final long notificationId = intent.getLongExtra("notificationId", 0);
			userRepository.getNotificationById(notificationId, new GetNotificationById.Listener() {
                @Override
                public void onSuccess(CNotification obj) {
                    view.showNotificationTitle(obj.getTitle());

                    // The date line is set only when the notification carries a date.
                    if (obj.hasDate()) {
                        String formattedDate = DateUtil.formatDate(obj.getDate());
                        view.showNotificationDate(formattedDate);
                    }

                    if (obj.isTypePdf()) {
                        // In-app PDF rendering is only used from Lollipop on; older versions get an open button
                        boolean isVersionL = systemVersion >= Build.VERSION_CODES.LOLLIPOP;
                        view.renderText(obj.getTitle(), obj.getText());
                        // On API 21 or higher with the file already stored, it renders from the
                        // PDF folder. On 21 or higher without it, the view is asked to load it by
                        // path. Below 21, an open button is offered. checkFile receives the bare
                        // path, while the render path joins folder and path with a slash: folder
                        // /x/pdfs and path doc.pdf give /x/pdfs/doc.pdf.
                        if (isVersionL && checkFile.pdfExists(obj.getPath())) {
                            String pdfFolderPath = getPdfFolder.getPdfFolderPath();
                            String filePath = String.format("%s/%s", pdfFolderPath, obj.getPath());
                            view.renderPdf(filePath);
                        } else if (isVersionL) {
                            view.loadPdfIfNecessary(obj.getPath());
                        } else {
                            view.showOpenPdfButton(obj.getPath());
                        }
                    }
                    
                    // The type checks are separate ifs rather than else-if, so each type that
                    // matches renders the text again.
                    if (obj.isTypeImage()) {
                        view.renderText(obj.getTitle(), obj.getText());
                        view.renderImage(obj);
                    }

                    
                    if (obj.isTypeText()) {
                        view.renderText(obj.getTitle(), obj.getText());
                    }
                }

                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onNoInternetAvailable() {

                }
            });
		}
	}

	/**
	 * Second step of the out-of-memory flow: after the user accepts the dialog, the same path goes
	 * to an external viewer.
	 */
	public void onOutOfMemoryDialogAccepted(String pdfPath) {
        view.openPdfWithExternalEditor(pdfPath);
    }

    /**
     * The error object is not used; only the path is carried into the dialog so acceptance can
     * reopen the same file.
     */
    public void onPdfOutOfMemoryError(String pdfPath, OutOfMemoryError e) {
        view.showOutOfMemoryDialog(pdfPath);
    }

	public interface MVPView extends AbsMVPView {
		void loadPdfIfNecessary(String filePath);
        void renderPdf(String pdfFilePath);
        void renderText(String title, String text);
        void showNotificationTitle(String title);
        void showNotificationDate(String formattedDate);
        void showOutOfMemoryDialog(String filePath);
        void openPdfWithExternalEditor(String externalPdfPath);
        void renderImage(CNotification obj);

		void tintToolbar(int headerColor);
		void updateToolbarTextFont(String headerFontName);
		void updateToolbarTextColor(int headerFontColor);
		void updateToolbarIconColor(int headerFontColor);
        void showOpenPdfButton(String path);
    }

	/**
	 * This screen has no navigation of its own beyond the base navigator.
	 */
	public interface Navigator extends AbsNavigator {}
}
