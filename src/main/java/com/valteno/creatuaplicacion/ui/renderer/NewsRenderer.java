/*
 * Draws one news row: inflate builds row_news, setUpView binds its views, and render fills them
 * from the NewsListEntity given as content. The entity's optional Design styles the title, body
 * and read-more label. A tap anywhere on the row passes the current content to the listener's
 * onRowBackgroundClicked. The image loads through Picasso and falls back to the launcher icon.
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
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class NewsRenderer extends ListEntityRenderer {

    @Bind(R.id.news_tv_title)
    StyledTextView tvTitle;

    @Bind(R.id.news_tv_text)
    StyledTextView tvText;

    @Bind(R.id.news_iv_image)
    ImageView ivImage;

    @Bind(R.id.news_tv_read_more)
    StyledTextView tvReadMore;

    @OnClick(R.id.news_rootView)
    @SuppressWarnings("unused")
    public void onClickRootView(View view) {
        // getContent() is read at click time, so a recycled row reports the entry it currently
        // shows.
        listener.onRowBackgroundClicked(getContent());
    }

    public NewsRenderer(Context context, OnRowClicked callback) {
        // Storing the application context keeps this prototype from holding on to an Activity
        // context passed in.
        this.context = context.getApplicationContext();
        setListener(callback);
    }

    @Override
    protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.row_news, parent, false);
        return view;
    }

    @Override
    public void render() {
        // The cast assumes the builder routes only NewsListEntity here; any other content throws
        // ClassCastException.
        News obj = ((NewsListEntity) getContent()).getNews();
        // The reference can be null or already cleared, and either way null is passed as the
        // Design to each style helper.
        WeakReference<Design> designWeakReference = ((NewsListEntity) getContent()).getDesignWeakRef();

        renderImage(obj);
        renderTitle(obj, designWeakReference != null ? designWeakReference.get() : null);
        renderText(obj, designWeakReference != null ? designWeakReference.get() : null);
        renderReadMoreButton(designWeakReference != null ? designWeakReference.get() : null);
    }


    private void renderImage(News obj) {
        if (obj.hasImage()) {
            // With an image URL, sample_coffee2 shows while loading and the launcher icon replaces
            // a failed load. Unlike the fallback branch, this one neither fits nor crops.
            Picasso.with(context).load(obj.getImageUrl())
                    .placeholder(R.mipmap.sample_coffee2)
                    .error(R.mipmap.ic_launcher)
                    .into(ivImage);
        } else {
            Picasso.with(context).load(R.mipmap.ic_launcher).fit().centerCrop().into(ivImage);
        }
    }

    private void renderText(News obj, Design design) {
        tvText.setText(obj.getText());
        updateTextFontWithDesign(tvText, design);
        updateTextColorWithDesign(tvText, design);
    }

    private void renderTitle(News obj, Design design) {
        tvTitle.setText(obj.getTitle());

        updateTitleColorWithDesign(tvTitle, design);
        updateTitleFontWithDesign(tvTitle, design);
    }

    /**
     * Sets no text, only the label's font and colour from the design.
     */
    protected void renderReadMoreButton(Design design) {
        updateReadMoreFontWithDesign(tvReadMore, design);
        updateReadMoreColorWithDesign(tvReadMore, design);
    }
}
