// Stand-in for PDFViewPager's DownloadFile (es.voghdev.pdfviewpager.library.remote): the library is
// not served here, so this small replacement has only what the app calls.
package es.voghdev.pdfviewpager.library.remote;

/**
 * Downloads a file from a URL to a path on the device, reporting to a Listener.
 */
public interface DownloadFile {

    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /**
         * @param progress bytes received so far
         * @param total    length of the file in bytes, or -1 when the server does not say
         */
        void onProgressUpdate(int progress, int total);
    }
}
