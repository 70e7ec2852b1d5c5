/*
 * Screen where the user submits a comment. It builds an AddCommentPresenter in onCreate, registers
 * itself as that presenter's view and navigator, and forwards the send click, resume and toolbar
 * back presses to it. The presenter calls back to tint and restyle the title and send button, to
 * show errors in a red snackbar, and to close the screen, returning RESULT_OK on success.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.AddCommentRequest;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.AddCommentPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

public class AddCommentActivity extends BaseActivity implements AddCommentPresenter.MVPView, AddCommentPresenter.Navigator {

    @Bind(R.id.add_comment_et_author)
    EditText etAuthor;

    @Bind(R.id.add_comment_et_email)
    EditText etEmail;

    @Bind(R.id.add_comment_et_comment)
    EditText etComment;

    @Bind(R.id.add_comment_tv_title)
    StyledTextView tvUpperTitle;

    @Bind(R.id.add_comment_btn_send)
    Button btnSend;

    @Bind(R.id.rootView)
    View rootView;

    /**
     * Created in onCreate around rootView, and showError forwards to it, so it must exist before
     * the presenter reports any error.
     */
    ShowError showError;

    AddCommentPresenter presenter;

    @OnClick(R.id.add_comment_btn_send)
    public void onClickSend(View v) {

        // Every field is trimmed, so input of only spaces reaches the presenter as an empty
        // string, and the current wall-clock milliseconds become the request's timestamp.
        AddCommentRequest addCommentRequest = new AddCommentRequest(etAuthor.getText().toString().trim(), etEmail.getText().toString().trim(), etComment.getText().toString().trim(), System.currentTimeMillis());
        presenter.onSendButtonClicked(addCommentRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // View and navigator are set before initialize so that any callbacks made during
        // initialization already have a target.
        presenter = new AddCommentPresenter(this, userRepository, new ResolveColorAndroidImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onToolbarIconClicked(View view) {
        presenter.onBackButtonPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_comment;
    }


    @Override
    public void showError(String msg) {

        showError.showError(msg);
    }

    @Override
    public void tintTitleLabel(int resolvedColor) {

        tvUpperTitle.setTextColor(resolvedColor);
    }

    @Override
    public void setTitleFont(String fontName) {

        // The same font goes to the inherited toolbar title and to this screen's upper title
        // label.
        tvTitle.setFont(fontName);
        tvUpperTitle.setFont(fontName);
    }

    @Override
    protected String getToolbarTitle() {

        return getString(R.string.add_comment);
    }

    /**
     * setBackgroundTintList needs API 21, hence the suppressed lint warning; older devices are
     * served by tintSendButtonPreLollipop.
     */
    @SuppressLint("NewApi")
    @Override
    public void tintSendButton(int resolveColor) {

        // ColorStateList.valueOf yields a single color for all states, so the button keeps the
        // same tint when pressed or disabled.
        btnSend.setBackgroundTintList(ColorStateList.valueOf(resolveColor));
    }

    @Override
    public void tintSendButtonPreLollipop(int resolveColor) {

        UIUtils.tintButtonBackgroundPreLollipop(btnSend, resolveColor);
    }

    @Override
    public void closeAndReturnSuccess(Comment addedComment) {
        // Setting RESULT_OK before finish is what tells the caller a comment was added; close
        // alone leaves the default RESULT_CANCELED.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void close() {
        finish();
    }
}
