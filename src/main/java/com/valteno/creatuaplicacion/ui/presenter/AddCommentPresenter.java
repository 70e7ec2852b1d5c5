package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.AddCommentRequest;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the add-comment form: styles it from the design and validates before inserting.
 */
public class AddCommentPresenter extends Presenter<AddCommentPresenter.MVPView, AddCommentPresenter.Navigator> {

	UserRepository userRepository;
	ResolveColor resolveColor;
	Context context;

	/**
	 * Defaults to the running device's API level; onSdkVersionReceived can override it, which lets
	 * the Lollipop checks be driven from outside.
	 */
	int sdkVersion = android.os.Build.VERSION.SDK_INT;

	public AddCommentPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor) {
		this.context = context;
		this.userRepository = userRepository;
		this.resolveColor = resolveColor;
	}

	@Override
	public void initialize() {

	}

	@Override
	public void resume() {
		// The design is fetched on every resume, so styling is reapplied each time the screen
		// returns.
		userRepository.getDesign(new GetDesign.Listener() {
			@Override
			public void onSuccess(Design design) {
				// Tinting with resolved colors runs only on Lollipop or later; below that the
				// title keeps its default color.
				if (design.hasHeaderColor() && sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
					int color = resolveColor.resolveColor(design.getHeaderColor());
					view.tintTitleLabel(color);
				}

				if (design.hasHeaderFontName()) view.setTitleFont(design.getHeaderFontName());

				// tintSendButtonPreLollipop exists on the view, but this path never calls it, so
				// older devices get no button tint.
				if (design.hasButtonBackgroundColor() && sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
					int buttonBackgroundColor = resolveColor.resolveColor(design.getButtonsBackgroundColor());
					view.tintSendButton(buttonBackgroundColor);
				}
			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());
			}

			@Override
			public void onNoInternetAvailable() {
				view.showError(context.getString(R.string.no_internet));
			}
		});
	}

	@Override
	public void pause() {

	}

	@Override
	public void destroy() {

	}

	public void onSdkVersionReceived(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void onSendButtonClicked(final AddCommentRequest commentRequest) {
		// getErrors runs again in markErrors on failure; both calls must see the same request so
		// the shown messages match the failed check.
		boolean success = validateFields(commentRequest);

		if (success) {
			// The comment is built only after all three fields pass, so an invalid request never
			// reaches the repository.
			userRepository.insertComment(commentRequest.createComment(), new InsertComment.Listener() {
				@Override
				public void onSuccess(Comment comment) {
					navigator.closeAndReturnSuccess(comment);
				}

				@Override
				public void onError(Exception e) {
					view.showError(e.getMessage());
				}
			});
		} else {
			markErrors(commentRequest);
		}
	}

	/**
	 * Performs all form validations to make sure that the comment
	 * request has valid input fields.
	 * Returns true if all validations were passed, otherwise false.
	 */
	private boolean validateFields(AddCommentRequest commentRequest) {
		List<String> errors = getErrors(commentRequest);
		return errors.isEmpty();
	}

	/**
	 * Shows all the form field errors and lets the user know that
	 * he has to fill them.
	 */
	private void markErrors(AddCommentRequest commentRequest) {
		List<String> fieldStatuses = getErrors(commentRequest);
		// Messages are joined one per line, in the order name, comment, email.
		String message = StringUtil.join("\n", fieldStatuses);

		view.showError(message);
	}

	/**
	 * Builds a List with all messages for non-valid fields,
	 * if the returned List is empty, that means all fields
	 * were validated successfully.
	 * @param commentRequest the comment request to be validated.
	 * @return a List with error messages, if any. If the List is empty, all fields are valid.
	 */
	private List<String> getErrors(AddCommentRequest commentRequest) {

		List<String> validationResult = new ArrayList<String>();

		if (!commentRequest.hasAuthor()) {
			validationResult.add(context.getString(R.string.name_empty_error));
		}

		if (!commentRequest.hasComment()) {
			validationResult.add(context.getString(R.string.comment_empty_error));
		}

		if (!commentRequest.hasEmail()) {
			validationResult.add(context.getString(R.string.form_email_empty));
		}

		return validationResult;
	}

	public void onBackButtonPressed() {
		navigator.close();
	}

	public interface MVPView extends AbsMVPView {
		void setTitleFont(String fontName);

		void tintTitleLabel(int color);

		void tintSendButton(int buttonBackgroundColor);

		void showError(String message);

		void tintSendButtonPreLollipop(int buttonBackgroundColor);
	}

	public interface Navigator extends AbsNavigator {
		void closeAndReturnSuccess(Comment comment);
		void close();
	}
}
