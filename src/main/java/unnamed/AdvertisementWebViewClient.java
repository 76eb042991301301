/*
 * Ties an advertisement activity's progress dialog to page loading in its WebView. Each page start
 * sets a loading message and shows the dialog. Each finished page dismisses the dialog and runs a
 * JavaScript function in the page. Key events get the default WebViewClient handling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytavan.tastefashion.ui.activity.WebAdvertisementActivity;

public class AdvertisementWebViewClient extends WebViewClient {
    final WebAdvertisementActivity activity;

    public AdvertisementWebViewClient(WebAdvertisementActivity activity) {
        this.activity = activity;
    }
    public AdvertisementWebViewClient(WebAdvertisementActivity activity, AdvertisementWebViewClient unused) { this(activity); }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressDialog.dismiss();
        // Runs after the dialog is dismissed, and targets the web view fetched from the activity
        // rather than the view argument.
        WebAdvertisementActivity.getWebView(activity).loadUrl("javascript:hiheTitle()");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressDialog.setMessage("加载中...");
        activity.progressDialog.show();
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }
}
