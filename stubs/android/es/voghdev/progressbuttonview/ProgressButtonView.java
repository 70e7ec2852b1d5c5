// Stand-in for ProgressButtonView (es.voghdev.progressbuttonview): the library is not served here,
// so this small replacement has only what the app calls: a button that can show a spinner instead
// of its text while something is loading.
package es.voghdev.progressbuttonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Inflated from layouts, taking its text from android:text. A Button with a ProgressBar over it;
 * a click on the button counts as a click on the whole control.
 */
public class ProgressButtonView extends FrameLayout {

    final Button button;
    final ProgressBar progressBar;
    final CharSequence text;

    public ProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        text = a.getText(0);
        a.recycle();

        button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }
        });
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        // Buttons have an elevation from Lollipop on; this keeps the spinner drawn above it.
        ViewCompat.setTranslationZ(progressBar, 100);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Hides the text and shows the spinner; the control takes no clicks until hideLoading.
     */
    public void showLoading() {
        button.setText("");
        button.setClickable(false);
        setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the spinner and brings back the text and the clicks.
     */
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        button.setText(text);
        button.setClickable(true);
        setClickable(true);
    }

    public void setTextColor(int color) {
        button.setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        button.setTypeface(typeface);
    }

    /**
     * Colours the button, which covers the whole control.
     */
    @Override
    public void setBackgroundColor(int color) {
        button.setBackgroundColor(color);
    }

    /**
     * Tints the spinner.
     */
    public void setIndeterminateDrawableColorFilter(int color, PorterDuff.Mode mode) {
        progressBar.getIndeterminateDrawable().setColorFilter(color, mode);
    }
}
