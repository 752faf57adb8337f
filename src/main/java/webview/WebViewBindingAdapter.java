package webview;

import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Binding adapters for WebView: show a page by its URL or show HTML text. An empty value leaves the
 * page as it is.
 */
public class WebViewBindingAdapter {

    public static void bindRenderHtml(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public static void bindRenderData(WebView webView, String html) {
        if (!TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
