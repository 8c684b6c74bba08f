package com.tornelia.icedroidplus.core.global.utility;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.joda.time.DateTime;

/**
 * The web view client that reports page loads to its listeners.
 */
public class IceWebViewClient extends WebViewClient {
    public IceWebViewClient.OnUrlChangedListener urlChangedListener;
    public IceWebViewClient.OnUrlCompletedListener urlCompletedListener;
    private DateTime startTime, endTime;


    @Override
    public void onPageFinished(WebView view, String url) {
        IceLogger.logDebug("IceWebViewClient", "onPageFinished");
        super.onPageFinished(view, url);

        // raise event
        if (this.urlCompletedListener != null)
            this.urlCompletedListener.onUrlCompleted();

        // calculate page load time
        this.endTime = DateTime.now();
        if (this.endTime != null && this.startTime != null) {
            double seconds = (double) (this.endTime.getMillis() - this.startTime.getMillis()) / 1000;
            IceLogger.logDebug("IceWebViewClient", ">>> loading " + url + " took " + Double.toString(seconds) + " seconds. <<<");
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap icon) {
        // note the load start time
        this.startTime = DateTime.now();

        IceLogger.logDebug("IceWebViewClient", "onPageStarted");
        super.onPageStarted(view, url, icon);

        // raise event
        if (this.urlChangedListener != null)
            this.urlChangedListener.onUrlChanged(url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // do not load pages with certificate errors
        handler.cancel();
    }

    // url has finished loading handler
    public interface OnUrlCompletedListener {
        public void onUrlCompleted();
    }

    // url has changed handler
    public interface OnUrlChangedListener {
        public void onUrlChanged(String url);
    }
}
