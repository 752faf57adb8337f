/*
 * Each test clears any stored login, starts the local backend and sets up a fresh LoginActivity.
 * tearDown pauses, stops and destroys that activity, then resets the RxJava hooks. Small helpers
 * type into and tap views by id, and read the last toast and the next started intent. The tests
 * cover SMS and WeChat logins that open home, a wrong code's backend message, an invalid phone,
 * the code button's countdown on a virtual clock, an unticked agreement blocking both logins, and
 * the two agreement links.
 */
package ed.thai.abroadV.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.abroadV.ui.activity.web.WebActivity;
import ed.thai.abroadV.wxapi.WXEntryActivity;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.sms.SmsGateway;
import standin.wechat.WechatApp;

/**
 * Login screen: SMS login, WeChat login, the agreement check and links, the code button's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The toast expected whenever a login is tried with the agreement box unticked.
     */
    private static final String AGREE = "请阅读并下方协议并勾选！";
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() {
        TestBackend.start();
        // Clears any login left by earlier tests, so each test starts as a guest.
        SystemStateJudge.exitLogin();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Removes the scheduler handler installed by countdownEndRestoresCodeButton. Otherwise
        // later tests' computation work would run on a clock that never moves.
        RxJavaPlugins.reset();
    }

    @Test
    public void smsLoginOpensHome() {
        askCode("13800138001");
        tap(R.id.agreementCheck);
        // The code is read from the SMS gateway, which recorded it when askCode asked the backend
        // for one.
        type(R.id.verificationCodeEdit, SmsGateway.lastCode("13800138001"));
        tap(R.id.loginButton);
        TestBackend.await(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(SystemStateJudge.isLogin());
        // The stored user's phone shows the user info was fetched and saved after login.
        assertEquals("13800138001", SystemStateJudge.getUser().getUser().getPhone());
    }

    @Test
    public void wrongCodeToastsBackendMessage() {
        askCode("13800138002");
        tap(R.id.agreementCheck);
        // "111111" is used only when the real code is "000000", so the typed code is always wrong.
        type(R.id.verificationCodeEdit, "000000".equals(SmsGateway.lastCode("13800138002")) ? "111111" : "000000");
        tap(R.id.loginButton);
        // The answer arrives asynchronously, so the toast text is polled instead of asserted once.
        TestBackend.await(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(SystemStateJudge.isLogin());
    }

    @Test
    public void invalidPhoneToastsWithoutAskingForCode() {
        // Ten digits, one short of the eleven-digit numbers used elsewhere.
        type(R.id.mobileEdit, "1380013800");
        tap(R.id.sendCode);
        assertEquals("请填写正确的手机号！", toast());
        assertNull(SmsGateway.lastCode("1380013800"));
        assertTrue(view(R.id.sendCode).isEnabled());
    }

    @Test
    public void countdownEndRestoresCodeButton() {
        TestScheduler clock = new TestScheduler();
        // Routes the computation scheduler to a test clock that moves only when the test advances
        // it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        type(R.id.mobileEdit, "13800138003");
        tap(R.id.sendCode);
        TextView button = view(R.id.sendCode);
        TestBackend.await(() -> {
            // triggerActions runs only the work already due at the clock's current time, such as
            // the countdown's first tick, while await idles the looper between tries.
            clock.triggerActions();
            return !button.isEnabled();
        });
        // After 58 virtual seconds the label shows 1 second left, and the button is still locked
        // in the scrim colour.
        clock.advanceTimeBy(58, TimeUnit.SECONDS);
        // Lets the update posted to the main thread reach the view before it is read.
        TestBackend.idle(20);
        assertEquals("重新获取 1", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(Utils.getApp().getColor(R.color.scrimBackground), button.getCurrentTextColor());
        // One more second ends the countdown: the original label, an enabled button and the
        // secondary colour.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestBackend.idle(20);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(Utils.getApp().getColor(R.color.secondaryFontColor), button.getCurrentTextColor());
    }

    @Test
    public void agreementUntickedStopsBothLogins() {
        type(R.id.mobileEdit, "13800138004");
        type(R.id.verificationCodeEdit, "123456");
        tap(R.id.loginButton);
        assertEquals(AGREE, toast());
        // Clears the recorded toasts, so the next assertion reads the toast from the WeChat tap
        // and not the earlier one.
        ShadowToast.reset();
        tap(R.id.wechatLogin);
        assertEquals(AGREE, toast());
        TestBackend.idle(200);
        // No WeChat request is pending, so the unticked tap never reached WechatApp.
        assertNull(WechatApp.pending());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinksOpenWebActivity() {
        Spanned text = (Spanned) view(R.id.tvAgreement).getText();
        String[] titles = {"隐私政策", "用户协议"};
        for (String title : titles) {
            int at = text.toString().indexOf("《" + title + "》");
            // Each link is found by its title inside the book-title brackets, and the
            // ClickableSpan covering the opening bracket is clicked on the agreement view itself.
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view(R.id.tvAgreement));
            Intent web = next();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(title, web.getStringExtra("title"));
            // Only the scheme prefix of the link is checked.
            assertTrue(web.getStringExtra("link").startsWith("http"));
        }
    }

    @Test
    public void wechatLoginOpensHome() {
        tap(R.id.agreementCheck);
        tap(R.id.wechatLogin);
        assertTrue(WechatApp.approve());
        // The next started intent is used to build WXEntryActivity, which the test expects to
        // complete the login and close the login screen.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, next()).setup();
        TestBackend.await(login::isFinishing);
        entry.destroy();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        // The stored user's nickname shows the login went through the WeChat path.
        assertEquals("微信用户", SystemStateJudge.getUser().getNickname());
    }

    /** Types a valid phone, asks for a code and waits until the countdown locks the button. */
    private TextView askCode(String phone) {
        type(R.id.mobileEdit, phone);
        tap(R.id.sendCode);
        TextView button = view(R.id.sendCode);
        // The button turns disabled once the countdown starts after the code request.
        TestBackend.await(() -> !button.isEnabled());
        assertTrue(button.getText().toString().startsWith("重新获取 "));
        return button;
    }

    private TextView view(int id) {
        return login.findViewById(id);
    }

    private void type(int id, String text) {
        view(id).setText(text);
    }

    private void tap(int id) {
        view(id).performClick();
        // Each tap is followed by 20 ms of idling, so work posted by the click handlers runs.
        TestBackend.idle(20);
    }

    private static Intent next() {
        return shadowOf(Utils.getApp()).getNextStartedActivity();
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null instead of failing when no toast has been shown, so await can poll it.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
