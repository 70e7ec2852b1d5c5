/*
 * Renders one survey row from a SurveyListEntity: the image comes from the survey's remote URL,
 * the title shows the survey title, and the subtitle shows the question count. Both texts take
 * their font and color from an optional Design that the entity holds weakly. A click on the row
 * hands the current content to the listener. render uses the views that setUpView binds, so
 * binding has to happen first.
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
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.ui.renderer.model.SurveyListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.lang.ref.WeakReference;

public class SurveyRenderer extends ListEntityRenderer
{
    @Bind(R.id.survey_tv_name) StyledTextView tvName;
    @Bind(R.id.survey_tv_price) StyledTextView tvPrice;
    @Bind(R.id.survey_iv_image) ImageView ivImage;

    @OnClick(R.id.survey_rootView) public void onClickRootView(View view) {
        listener.onRowBackgroundClicked(getContent());
    }

    public SurveyRenderer( Context context, OnRowClicked listener )
    {
        this.context = context.getApplicationContext();
        setListener( listener );
    }

    @Override protected void setUpView( View rootView ) {
        ButterKnife.bind(this, rootView);
    }

    @Override protected void hookListeners( View rootView ) { /** no op */ }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_survey, parent, false);
    }

    @Override public void render()
    {
        Survey survey = ((SurveyListEntity) getContent()).getSurvey();
        // A null or cleared reference gives a null design to both text renderers.
        WeakReference<Design> designWeakRef = ((SurveyListEntity) getContent()).getDesignWeakRef();
        renderImage( survey );
        renderTitle( survey, designWeakRef != null ? designWeakRef.get() : null );
        renderSubtitle( survey, designWeakRef != null ? designWeakRef.get() : null );
    }

    /**
     * Without an image any pending load is cleared and the ImageView is emptied.
     */
    private void renderImage( Survey survey )
    {
        if( survey.hasImage() )
        {
            // The placeholder shows while the image loads. DiskCacheStrategy.ALL keeps both the
            // downloaded and the resized image on disk, so showing the row again needs no new
            // download.
            Glide.with( context ).load( survey.getRemoteUrl() )
                    .placeholder( R.mipmap.sample_breakfast )
                    .diskCacheStrategy( DiskCacheStrategy.ALL )
                    .into( ivImage );
        }
        else
        {
            // In a reused row, clearing stops a load started for an earlier survey from later
            // landing in this view.
            Glide.clear( ivImage );
            ivImage.setImageDrawable( null );
        }
    }

    private void renderSubtitle( Survey survey, Design design )
    {
        // Three questions give "Preguntas: 3". The count is the list size, so getQuestions must
        // not return null.
        tvPrice.setText( String.format( "Preguntas: %d", survey.getQuestions().size() ) );
        updateTextColorWithDesign( tvPrice, design );
        updateTextFontWithDesign( tvPrice, design );
    }

    private void renderTitle( Survey survey, Design design )
    {
        tvName.setText( survey.getTitle() );
        // The title uses the design's title font and color, while the subtitle uses its body text
        // font and color.
        updateTitleFontWithDesign( tvName, design );
        updateTitleColorWithDesign( tvName, design );
    }
}
