package com.bilibili.app.comm.bh.callback;

/**
 * Download callback with the same parameters, in the same order, as Android
 * DownloadListener.onDownloadStart.
 */
public interface DownloadListener2 {
    /**
     * Notify the host application that a file should be downloaded
     * @param url The full url to the content that should be downloaded
     * @param userAgent the user agent to be used for the download.
     * @param contentDisposition Content-disposition http header, if present.
     * @param mimetype The mimetype of the content reported by the server
     * @param contentLength The file size reported by the server
     */
    void onDownloadStart(String url, String userAgent,
                         String contentDisposition, String mimetype,
                         long contentLength);
}
