/*
 * Starts the web screen with "title" and "link" extras and checks the title view and the URL the
 * WebView was asked to load. Robolectric's WebView shadow records the requested URL without
 * fetching it, so the check is on getLastLoadedUrl.
 */
package ed.thai.abroadV.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web screen shows the title and the page of the link it was started with.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsTitleAndPageOfLink() {
        // The extra keys "title" and "link" are the ones the activity is expected to read. Another
        // key would leave the title and page empty.
        Intent intent = new Intent(Utils.getApp(), WebActivity.class)
                .putExtra("title", "用户协议").putExtra("link", "https://api.app.example/contract");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.titleView)).getText().toString());
        WebView page = web.findViewById(R.id.webView);
        assertEquals("https://api.app.example/contract", shadowOf(page).getLastLoadedUrl());
    }
}
