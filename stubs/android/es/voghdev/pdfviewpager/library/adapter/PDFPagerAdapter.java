// Stand-in for PDFViewPager's PDFPagerAdapter (es.voghdev.pdfviewpager.library.adapter): a PDF
// renderer, which can't be served here, so this plain replacement draws nothing: it has one plain
// page view for each page of the file.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    /** A page object of a PDF file; "/Type /Pages" (the page tree) does not match. */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    final Context context;
    final String pdfPath;
    final int pageCount;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        this.pdfPath = pdfPath;
        this.pageCount = countPages(pdfPath);
    }

    /**
     * The number of page objects in the file, at least 1 (also when the file can't be read).
     */
    private static int countPages(String path) {
        int count = 0;
        try {
            File file = new File(path);
            byte[] bytes = new byte[(int) file.length()];
            InputStream in = new FileInputStream(file);
            try {
                int offset = 0;
                int read;
                while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                    offset += read;
                }
            } finally {
                in.close();
            }
            // Pages inside compressed object streams go uncounted here; PdfRenderer, which the
            // library uses, counts every page.
            Matcher matcher = PAGE_OBJECT.matcher(new String(bytes, "ISO-8859-1"));
            while (matcher.find()) {
                count++;
            }
        } catch (IOException e) {
            count = 0;
        }
        return Math.max(count, 1);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(context);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Releases the file. The file is read only while the adapter is built, so nothing stays open.
     */
    public void close() {
    }
}
