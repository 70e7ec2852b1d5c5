/*
 * Shows a numeric survey question as a title and an editable number field, and writes each edit
 * back into the Question model. render casts content to NumericQuestionListEntity, fills the title
 * and attaches a fresh TextWatcher. The watcher's parsed value goes to Question.setValue, then to
 * the listener's onWidget2Clicked wrapped in a TextQuestionListEntity. Tapping the title calls
 * onWidget5Clicked with the current content. The responseWatcher field carries the watcher between
 * renders so each render can remove its predecessor.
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
import com.valteno.creatuaplicacion.ui.renderer.model.NumericQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;

public class NumericQuestionRenderer extends ListEntityRenderer {

   @Bind(R.id.numeric_question_tv_title) TextView tvTitle;

   @Bind(R.id.numeric_question_et_response) EditText etResponse;

   /**
    * Shared across every render of this prototype instance, and null until render first runs.
    */
   private TextWatcher responseWatcher;

   public NumericQuestionRenderer(Context context, OnRowClicked callback) {
      this.context = context.getApplicationContext();
      setListener(callback);
   }

   @Override protected void setUpView(View rootView) {
      ButterKnife.bind(this, rootView);
   }

   @Override protected void hookListeners(View rootView) {
   }

   @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(R.layout.row_numeric_question, parent, false);
      return view;
   }

   @Override public void render() {
      Question obj = ((NumericQuestionListEntity) getContent()).getQuestion();

      renderTitle(obj);
      renderResponseField(obj);
   }

   private void renderResponseField(Question obj) {
      // the tag lets watchers left on a recycled view ignore edits meant for another question
      etResponse.setTag(Long.valueOf(obj.getId()));
      etResponse.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
      // The previous render's watcher is removed, so a recycled EditText keeps only this one.
      if (responseWatcher != null) etResponse.removeTextChangedListener(responseWatcher);
      etResponse.addTextChangedListener(responseWatcher = new TextWatcher() {
         @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etResponse.getTag() instanceof Long && (Long) etResponse.getTag() != obj.getId()) {
               return;
            }
            // Any text that does not parse as an int leaves value at 0. That covers an empty
            // field, "4.5", or a number past Integer.MAX_VALUE such as "99999999999", while " 42 "
            // trims to 42.
            int value = 0;
            try {
               String textValue = s.toString().trim();
               value = Integer.parseInt(textValue);
            } catch (NumberFormatException e) {
               // nothing to do
            }
            obj.setValue(value);
            // The question is wrapped in a new TextQuestionListEntity, so the listener receives
            // that type, not the NumericQuestionListEntity this row holds.
            listener.onWidget2Clicked(new TextQuestionListEntity(obj));
         }

         @Override public void afterTextChanged(Editable s) {

         }
      });
      // setText runs after the watcher is attached, so it fires onTextChanged. Rendering therefore
      // passes the shown value back through setValue and onWidget2Clicked, and an empty field
      // gives 0.
      etResponse.setText(obj.hasNumericValue() ? Integer.toString(obj.getValue()) : "");
   }

   private void renderTitle(Question obj) {
      tvTitle.setText(obj.hasTitle() ? obj.getTitle() : "");
      tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
      // Each render replaces the title's click listener with a new one. It reads getContent() when
      // tapped, so it reports the entry the row currently shows.
      tvTitle.setOnClickListener(new View.OnClickListener() {
         @Override public void onClick(View v) {
            listener.onWidget5Clicked(getContent());
         }
      });
   }
}
