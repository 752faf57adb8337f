/*
 * After a login, opens the home activity and a web page activity, stores an expired token and
 * posts the "user" message. The test expects both activities to finish, the stored login and user
 * to be cleared, and the login screen to be started.
 */
package ed.thai.abroadV.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.login.LoginActivity;
import ed.thai.abroadV.ui.activity.web.WebActivity;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Forced re-login: a token-invalid answer clears the login, and the "login" message makes the home
 * screen's view model open the login screen and close the others.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    @Test
    public void tokenInvalidAnswerOpensLoginAndClosesOthers() {
        TestBackend.login("13800138010");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Intent page = new Intent(Utils.getApp(), WebActivity.class).putExtra("title", "t").putExtra("link", "http://page");
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, page).setup();
        // Drops the intents queued by the two setups, so the next started activity read below is
        // the one caused by the message.
        shadowOf(Utils.getApp()).clearNextStartedActivities();
        // The token is replaced so the request made for the message is expected to get a
        // token-invalid answer from the backend.
        SystemStateJudge.setToken("expired-token");
        Messenger.getDefault().sendNoMsg("user");
        // The clearing happens asynchronously, so both activities must be finishing before the
        // stored state is checked.
        TestBackend.await(() -> home.get().isFinishing() && web.get().isFinishing());
        assertFalse(SystemStateJudge.isLogin());
        assertNull(SystemStateJudge.getUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(Utils.getApp()).getNextStartedActivity().getComponent().getClassName());
        // The two controllers are destroyed so the activities do not outlive the test.
        web.destroy();
        home.destroy();
    }
}
