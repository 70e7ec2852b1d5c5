/*
 * Reloads the comment list each time resume is called. It fetches the Design, tints the add button
 * when allowed, then requests the comments and shows them styled or plain. The Design error and
 * no-connection callbacks go on with a null Design, so comments are still requested, just without
 * styling. sdkVersion starts as the device API level and can be replaced through
 * onSdkVersionReceived, which puts the Lollipop check under outside control. Comment taps and the
 * add button are forwarded to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CommentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetComments;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

public class CommentsPresenter extends Presenter<CommentsPresenter.MVPView, CommentsPresenter.Navigator> {
    Context context;
    CommentRepository commentRepository;
    UserRepository userRepository;
    /**
     * Set from the device API level when the presenter is constructed; compared with LOLLIPOP
     * before the add button is tinted.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    public CommentsPresenter(Context context, CommentRepository commentRepository, UserRepository userRepository) {
        this.context = context;
        this.commentRepository = commentRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(final Design design) {
                // The button is tinted only when a background color exists and sdkVersion is at
                // least LOLLIPOP, and the raw color name is passed on unresolved. On lower levels
                // the comments still load.
                if(design.hasButtonBackgroundColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP){
                    String colorName = design.getButtonsBackgroundColor();
                    view.tintAddButton(colorName);
                }
                requestComments(design);
            }

            @Override
            public void onError(Exception e) {
                requestComments(null);
            }

            @Override
            public void onNoInternetAvailable() {
                requestComments(null);
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onDataRequested(){

    }

    /**
     * Replaces the API level used by the tint check in resume, so it must be called before resume
     * to have any effect on it.
     */
    public void onSdkVersionReceived(int sdkVersion){
        this.sdkVersion = sdkVersion;
    }

    protected void requestComments(final Design design){
        commentRepository.getComments(new GetComments.Listener() {
            @Override
            public void onSuccess(List<Comment> commentList) {
                // clearList runs before every fill because each resume requests the comments
                // again.
                view.clearList();
                // Only the header color selects the styled list; a null Design (from a failed
                // fetch) always takes the plain path.
                if(design != null && design.hasHeaderColor()){
                    view.showCommentsUsingDesign(commentList, design);
                }else{
                    view.showComments(commentList);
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

    public void onCommentClicked(Comment comment){
        navigator.navigateToCommentDetail(comment);
    }

    public void onAddCommentButtonClicked(){
        navigator.navigateToAddCommentScreen();
    }

    public interface MVPView extends AbsMVPView{
        void clearList();

        void showComments(List<Comment> commentList);

        void showCommentsUsingDesign(List<Comment> commentList, Design design);

        void tintAddButton(String colorName);
    }

    public interface Navigator extends AbsNavigator{
        void navigateToCommentDetail(Comment comment);

        void navigateToAddCommentScreen();
    }
}
