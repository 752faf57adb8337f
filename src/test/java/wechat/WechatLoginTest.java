/*
 * Runs one WeChat login round trip under Robolectric: WechatHelper.requestAuth leaves a
 * userinfo-scope request pending in WechatApp, approving it starts WXEntryActivity, and that
 * activity must finish after posting exactly one successful WeiXin login event with a non-empty
 * code on Messenger.
 */
package wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.wxapi.WXEntryActivity;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.bus.entity.WeiXin;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.wechat.WechatApp;

/**
 * WeChat login: the auth request goes out through the SDK, the WeChat stand-in approves it and
 * WXEntryActivity posts the login result through Messenger.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    @Test
    public void approvedAuthReachesMessenger() {
        List<WeiXin> got = new ArrayList<>();
        // Events are gathered in got and checked only after the activity has run and this test has
        // unregistered.
        Messenger.getDefault().register(this, WeiXin.class, got::add);
        WechatHelper.requestAuth();
        assertEquals("snsapi_userinfo", WechatApp.pending().scope);
        assertTrue(WechatApp.approve());
        // The answer is started from the application context, so the intent is read from the app's
        // shadow.
        Intent answer = shadowOf(Utils.getApp()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        Messenger.getDefault().unregister(this);
        assertEquals(1, got.size());
        assertEquals(WeiXin.TYPE_LOGIN, got.get(0).getType());
        assertTrue(got.get(0).isOk());
        assertTrue(got.get(0).getCode().length() > 0);
    }
}
