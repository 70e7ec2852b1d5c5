/*
 * Drives the screen listing the logged-in user's comments. initialize sets the app id on the
 * logged user, sets up the list and toolbar title, then starts two repository requests. The design
 * result is stored and tints the toolbar, and each returned comment is added to the view together
 * with the stored design. Errors are shown through the view, and the lifecycle methods do nothing.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;

import java.util.List;

public class UserCommentsPresenter extends Presenter<UserCommentsPresenter.MVPView, UserCommentsPresenter.Navigator> {

	UserRepository userRepository;
	GetAppId getAppId;
	ResLocator resLocator;

	/**
	 * Starts as an empty Design so that comments arriving before the design request succeeds are
	 * still added with a non-null design.
	 */
	Design design = new Design();

	public UserCommentsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
		this.resLocator = resLocator;
		this.userRepository = userRepository;
		this.getAppId = getAppId;
	}

	@Override
	public void initialize() {
		User user = userRepository.getLoggedUser();
		// The app id is set before the user is passed to getUserComments, so the comments request
		// carries it.
		user.setAppId(getAppId.getAppId());

		view.configureRecyclerView();
		view.showToolbarTitle(resLocator.getString(R.string.my_comments));

		userRepository.getDesign(new GetDesign.Listener() {
			@Override
			public void onSuccess(Design resultDesign) {
				design = resultDesign;
				if(design.hasHeaderColor()) {
					view.tintToolbar(design.getHeaderColor());
				}
			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());
			}

			@Override
			public void onNoInternetAvailable() {
				view.showError(resLocator.getString(R.string.no_internet));
			}
		});

		// Not chained to the design request, so the design passed to each comment is only the
		// fetched one if that request answered first.
		userRepository.getUserComments(user, new GetUserComments.Listener() {
			@Override
			public void onSuccess(List<Comment> userComments) {
				// The list is cleared before rows are added, so a repeated success does not
				// duplicate rows. Zero comments switches the view to its empty case instead.
				view.clearList();

				if(userComments.size() > 0) {
					view.hideEmptyCase();
					for(Comment comment : userComments) {
						view.addUserComment(comment, design);
					}
				}
				else {
					view.showEmptyCase();
				}
			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());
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

	public interface MVPView extends AbsMVPView {
		void configureRecyclerView();
		void clearList();
		void addUserComment(Comment comment, Design design);
		void showError(String error);
		void showEmptyCase();
		void hideEmptyCase();
		void showToolbarTitle(String title);
		void tintToolbar(String colorHex);
	}

	public interface Navigator extends AbsNavigator {
	}
}
