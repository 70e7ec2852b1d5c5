/*
 * Renders a single-choice question. The title gets a click handler, and on each render the radio
 * group is rebuilt with one RadioButton per option, with the option stored in the Question checked
 * in advance. A checked-change listener writes the user's pick back into the Question and reports
 * it as a new ChoiceQuestionListEntity through onWidget4Clicked. The wkUpdateValue flag is shared
 * between the rebuild and that listener, so a selection made by code is not reported as a user
 * choice.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Option;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.model.ChoiceQuestionListEntity;

public class ChoiceQuestionRenderer extends ListEntityRenderer {

    @Bind(R.id.choice_question_tv_title) TextView tvTitle;
    @Bind(R.id.choice_question_rgrp_choices) RadioGroup rgrpChoices;

    /**
     * Set to false only around the setChecked call in renderChoices, and reset to true at the end
     * of every listener callback.
     */
    boolean wkUpdateValue = true;

    public ChoiceQuestionRenderer(Context context, OnRowClicked listener) {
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
        return inflater.inflate(R.layout.row_choice_question, parent, false);
    }

    @Override
    public void render() {
        Question obj = ((ChoiceQuestionListEntity) getContent()).getQuestion();
        renderTitle(obj);
        renderChoices(obj);
    }

    private void renderChoices(final Question obj) {
        // Removing the old buttons first keeps repeated renders from piling up options.
        rgrpChoices.removeAllViews();

        RadioButton rb;
        for (Option option : obj.getOptions()) {
            rb = new RadioButton(context);
            rb.setText(option.getText());
            rb.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            rgrpChoices.addView(rb);

            // Select the option stored in the question
            if (obj.getOption() == option.getId()) {
                // Don't update value when forcing the selection
                wkUpdateValue = false;
                // At this point the group still has the listener from any earlier render, since
                // the new one is installed after the loop. Clearing wkUpdateValue keeps that old
                // listener from saving or reporting this check made by code.
                rb.setChecked(true);
                wkUpdateValue = true;
            }
        }

        rgrpChoices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View btn = group.findViewById(checkedId);
                // indexOfChild returns -1 when btn is not a child, for example when checkedId is
                // -1 and btn is null, and Math.max turns that into 0, the first option.
                int index = Math.max(0, group.indexOfChild(btn));

                // Update selected
                int id;
                // When hasOptions(index) is false, the id falls back to getFirstOption(); for
                // example, index 5 with three options uses the first option's id.
                if (obj.hasOptions(index)) {
                    id = obj.getOptions().get(index).getId();
                } else {
                    id = obj.getFirstOption().getId();
                }
                // Only a checked RadioButton counts; a null btn or an unchecked button neither
                // saves nor reports anything.
                if (btn instanceof RadioButton && ((RadioButton) btn).isChecked()) {
                    // Update value only when not forcing selected
                    // and id is valid
                    if (wkUpdateValue && id > 0) {
                        // The Question is changed in place, and the listener then receives a new
                        // entity wrapping that same Question rather than getContent().
                        obj.setOption(id);

                        listener.onWidget4Clicked(new ChoiceQuestionListEntity(obj));
                    }
                }
                // Resetting after every callback stops a flag left at false from swallowing the
                // next real tap.
                wkUpdateValue = true;
            }
        });
    }

    private void renderTitle(final Question obj) {
        tvTitle.setText(obj.getTitle());
        // The title color is fixed to colorPrimary, since this renderer applies no Design.
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title taps go through onWidget5Clicked with the current content, separate from
                // the option callback onWidget4Clicked.
                listener.onWidget5Clicked(getContent());
            }
        });
    }
}
