// Stand-in for PDFViewPager's PDFViewPager (es.voghdev.pdfviewpager.library): the library is not
// served here, so this small replacement has only what the app calls.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager inflated from layouts; its pages come from a PDFPagerAdapter.
 */
public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
