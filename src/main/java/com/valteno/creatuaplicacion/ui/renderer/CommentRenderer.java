/*
 * Shows one comment as a list row: inflate creates the row layout, setUpView binds its views, and
 * render fills them from the CommentListEntity content and styles them from its optional Design.
 * Taps on the row root reach the listener as onRowBackgroundClicked with the current content.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

import java.lang.ref.WeakReference;

public class CommentRenderer extends ListEntityRenderer {

    @Bind(R.id.comment_tv_title) StyledTextView tvTitle;
    @Bind(R.id.comment_tv_subtitle) StyledTextView tvSubtitle;
    @Bind(R.id.comment_v_separator) View vSeparator;

    /**
     * The whole list entity is passed, not just the comment. listener is never null because
     * setListener keeps the empty default when given null.
     */
    @OnClick(R.id.comment_rootView) public void onClickBackground(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    public CommentRenderer(Context context, OnRowClicked listener) {
        // Only the application context is kept, so a renderer that outlives its screen does not
        // hold on to the Activity.
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override protected void setUpView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override protected void hookListeners(View view) {
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_comment, parent, false);
    }

    /**
     * Assumes the content is a CommentListEntity, so any other type makes the cast throw. The
     * design reference may be missing or already cleared; each styling step then gets null and
     * leaves the layout defaults.
     */
    @Override public void render() {
        Comment obj = ((CommentListEntity) getContent()).getComment();
        WeakReference<Design> designWeakRef = ((CommentListEntity) getContent()).getDesignWeakRef();
        renderCommentImage(obj);
        renderTitle(obj, designWeakRef != null ? designWeakRef.get() : null);
        renderAuthor(obj, designWeakRef != null ? designWeakRef.get() : null);
        renderSeparator(obj, designWeakRef != null ? designWeakRef.get() : null);
    }

    private void renderAuthor(Comment obj, Design design) {
        // Joins user and date with a spaced dash, e.g. user "u1" and date string "d1" give "u1 -
        // d1".
        String authorAndDate = String.format("%s - %s", obj.getUser(), obj.getDateStr());
        tvSubtitle.setText(authorAndDate);
        updateTitleFontWithDesign(tvSubtitle, design);
    }

    private void renderSeparator(Comment obj, Design design) {
        // The separator is recolored only when a header color is present; otherwise it keeps the
        // layout's color. An unparsable color string would still make parseColor throw.
        if (design != null && design.hasHeaderColor()) {
            int headerColor = Color.parseColor(design.getHeaderColor());
            vSeparator.setBackgroundColor(headerColor);
        }
    }

    private void renderCommentImage(Comment obj) {
    }

    private void renderTitle(Comment obj, Design design) {
        tvTitle.setText(obj.getComment());
        updateTitleFontWithDesign(tvTitle, design);
        updateTitleColorWithDesign(tvTitle, design);
    }

}
