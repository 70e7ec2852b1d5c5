/*
 * Renders one free-text question from a TextQuestionListEntity. The title shows the question title
 * and the edit field shows its stored answer, both in the primary color. Each text change stores
 * the trimmed text in the Question and reports a new entity to the listener. A click on the title
 * reports the row's current content. Because one row view can be rendered for different questions,
 * the field is tagged with the question id and only the newest watcher stays attached.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;

public class TextQuestionRenderer extends ListEntityRenderer
{
    @Bind(R.id.text_question_tv_title) TextView tvTitle;
    @Bind(R.id.text_question_et_response) EditText etResponse;
    /**
     * The watcher added by the previous render is kept here so the next render can remove it
     * before adding its own.
     */
    private TextWatcher responseWatcher;

    public TextQuestionRenderer( Context context, OnRowClicked listener )
    {
        this.context = context.getApplicationContext();
        setListener( listener );
    }

    @Override protected void setUpView( View rootView ) {
        ButterKnife.bind( this, rootView );
    }

    @Override protected void hookListeners( View rootView ) { /** no op */ }

    @Override protected View inflate( LayoutInflater inflater, ViewGroup parent ) {
        return inflater.inflate( R.layout.row_text_question, parent, false );
    }

    @Override public void render()
    {
        Question question = ((TextQuestionListEntity) getContent()).getQuestion();
        renderTitle( question );
        renderResponseField( question );
    }

    private void renderResponseField( final Question question )
    {
        // The tag lets the watcher check that the field still shows its own question.
        etResponse.setTag( question.getId() );

        etResponse.setTextColor( ContextCompat.getColor( context, R.color.colorPrimary ) );

        // Without this removal each render would add another watcher, and older ones would keep
        // writing into earlier questions.
        if( responseWatcher != null ) etResponse.removeTextChangedListener( responseWatcher );
        etResponse.addTextChangedListener( responseWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // A Long tag must match this question's id. A tag of any other type lets the
                // update through.
                if( ( etResponse.getTag() instanceof Long ? ((Long)etResponse.getTag()) == question.getId() : true ) )
                {
                    question.setText( s.toString().trim() );
                    // A new entity wrapping the same, now updated, question is sent to the
                    // listener.
                    listener.onWidget3Clicked( new TextQuestionListEntity( question ) );
                }
            }

            @Override public void afterTextChanged(Editable s) { }
        } );

        // This runs after the watcher is attached, so it fires onTextChanged once per render and
        // stores the trimmed answer. A stored " hi " becomes "hi", and a question without an
        // answer gets "".
        etResponse.setText(question.hasTextAnswer() ? question.getText() : "");
    }

    private void renderTitle( final Question question )
    {
        tvTitle.setText( question.hasTitle() ? question.getTitle() : "" );

        tvTitle.setTextColor( ContextCompat.getColor( context, R.color.colorPrimary ) );

        // Each render replaces the previous listener. getContent is read at click time, so the
        // click reports whatever content the row holds then.
        tvTitle.setOnClickListener( new View.OnClickListener()
        {
            @Override public void onClick( View view ) {
                listener.onWidget5Clicked( getContent() );
            }
        } );
    }
}
