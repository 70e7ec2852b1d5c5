package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ViewPager that, when it holds pictures and has an exact height, resizes itself to its tallest child.
 */
public class AdaptativeViewPager extends ViewPager {

	public AdaptativeViewPager(Context context) {
		super(context);
	}

	public AdaptativeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// If there are no pictures then we don't need to do anything and we normally have enough size
        boolean pics = hasPictures();
        // With no children or no ImageView child, the size from the first super pass is kept.
        if (getChildCount() == 0 || !pics) return;

		boolean matchHeight=MeasureSpec.getMode(heightMeasureSpec)==MeasureSpec.EXACTLY;

		// Only an exact height is replaced by the tallest child's height; other modes keep the
		// normal measurement.
		if (matchHeight) {

			int width=getMeasuredWidth();
			int height=getMeasuredHeight();

            int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            if (getChildCount() > 0) {

                final View firstChild = getChildAt(0);
                // Child heights here come from the first super.onMeasure pass, so that call must
                // stay before this one.
                int h = calculateHighestHeightUsingWidth(width);
                // AT_MOST lets the first child be shorter than the tallest height but never
                // taller.
                firstChild.measure(w, MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
                height = firstChild.getMeasuredHeight();

            }


			// force resize
			int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			// Second measure pass with an exact height, so the pager and its children take the new
			// height.
			super.onMeasure(w, h);
		}
	}

	private boolean hasPictures() {
		for (int i=0;i<getChildCount();i++) {
			if(getChildAt(i) instanceof ImageView) return true;
		}
		return false;
	}

	/**
	 * Returns the largest measured child height; the width argument is not used, and at least one
	 * child must exist.
	 */
	private int calculateHighestHeightUsingWidth(int w) {

		int max=getChildAt(0).getMeasuredHeight();
		int t=0;
		for (int i=0;i<getChildCount();i++) {

			t=getChildAt(i).getMeasuredHeight();

			if(t>max) {
				max=t;
			}
		}

		return max;
	}

}
