/*
 * Renders one blog post row from a BlogPostListEntity. The row_blog_post layout is inflated,
 * ButterKnife binds its views, and render fills the title and text, styles the read-more label,
 * and loads the optional image. Title, text and read-more styling come from a Design reached
 * through a weak reference, so each styling call may receive null. Picasso loads the image with
 * the application context stored by the constructor. A tap on the row reports the entity to the
 * listener.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.BlogPostListEntity;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class BlogPostRenderer extends ListEntityRenderer {

    @Bind(R.id.blog_post_tv_title) StyledTextView tvTitle;
    @Bind(R.id.blog_post_tv_text) StyledTextView tvText;
    @Bind(R.id.blog_post_tv_read_more) StyledTextView tvReadMore;
    @Bind(R.id.blog_post_iv_image) ImageView ivImage;

    @OnClick(R.id.blog_post_rootView)
    public void onClickRootView(View rootView) {
        listener.onRowBackgroundClicked(getContent());
    }

    // ========================================================
    // === CONSTRUCTORS
    // ========================================================

    public BlogPostRenderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) { }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_blog_post, parent, false);
    }

    @Override
    public void render() {
        // getContent() must be a BlogPostListEntity, or the cast throws ClassCastException.
        BlogPost obj = ((BlogPostListEntity) getContent()).getBlogPost();
        WeakReference<Design> weakRef = ((BlogPostListEntity) getContent()).getDesignWeakRef();
        renderTitle(obj, (weakRef != null)? weakRef.get() : null);
        renderText(obj, (weakRef != null)? weakRef.get() : null);
        renderReadMore(obj, (weakRef != null)? weakRef.get() : null);
        // renderImage takes no Design, because image visibility depends only on the post.
        renderImage(obj);
    }

    private void renderImage(BlogPost obj) {
        // Visibility is set on both branches, so a post without an image hides the view instead of
        // keeping its earlier state.
        ivImage.setVisibility(obj.hasImage() ? View.VISIBLE : View.GONE);
        if (obj.hasImage()) {
            // Picasso fetches getImageUrl() in the background and shows the sample_coffee2 mipmap
            // in ivImage if the load fails.
            Picasso.with(context)
                    .load(obj.getImageUrl())
                    .error(R.mipmap.sample_coffee2)
                    .into(ivImage);
        }
    }

    private void renderText(BlogPost obj, Design design) {
        tvText.setText(obj.getText());

        updateTextColorWithDesign(tvText, design);
        updateTextFontWithDesign(tvText, design);
    }

    private void renderTitle(BlogPost obj, Design design) {
        tvTitle.setText(obj.getTitle());

        updateTitleColorWithDesign(tvTitle, design);
        updateTitleFontWithDesign(tvTitle, design);
    }

    private void renderReadMore(BlogPost obj, Design desing) {
        // The read-more text is never set in code; only its color and font follow the design.
        updateReadMoreColorWithDesign(tvReadMore, desing);
        updateReadMoreFontWithDesign(tvReadMore, desing);
    }

}
