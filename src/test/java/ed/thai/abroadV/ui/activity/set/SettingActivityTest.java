/*
 * Drives the settings screen under Robolectric with a user logged in through TestBackend. The
 * tests cover the new-version flag and the complaint row, logout behind a confirm tap, and account
 * deletion through the dialog tagged "LogoutDialog". Each test builds its own activity and reads
 * the application's shadow to learn which screen was started next.
 */
package ed.thai.abroadV.ui.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.login.LoginActivity;
import ed.thai.abroadV.ui.activity.suggestion.ReportActivity;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.console.Screen;

/**
 * The settings screen: version flag, complaint row, logout and account deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void versionCheckShowsFlagAndComplaintRowOpensReport() {
        TestBackend.login("13800000031");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The test polls until the icon is visible instead of asserting once, because the flag can
        // turn visible after setup has returned.
        TestBackend.await(() -> activity.findViewById(R.id.newVersionIcon).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.complaintLayout).performClick();
        assertEquals(ReportActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void logoutAfterConfirmClearsLoginAndOpensLogin() {
        TestBackend.login("13800000032");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.logoutButton).performClick();
        TestBackend.idle(100);
        // The first click only opens the confirmation, so the login must still hold here. It ends
        // only when "确定退出" is tapped.
        assertTrue(SystemStateJudge.isLogin());
        // Screen.find searches from the activity's decor view for a view with this text, which is
        // how the confirm control is reached.
        Screen.find(List.of(activity.getWindow().getDecorView()), "确定退出").performClick();
        TestBackend.idle(100);
        assertFalse(SystemStateJudge.isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountDeletionCancelKeepsLoginConfirmDeletesUser() {
        String token = TestBackend.login("13800000033").getToken();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View writeOff = activity.findViewById(R.id.writeOffLayout);
        writeOff.performClick();
        TestBackend.idle(100);
        // The dialog is looked up by its fragment tag. Cancelling removes it, so the second click
        // below shows a new instance, and the test has to look it up by tag again.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LogoutDialog");
        dialog.requireView().findViewById(R.id.cancelButton).performClick();
        TestBackend.idle(100);
        assertFalse(dialog.isAdded());
        assertTrue(SystemStateJudge.isLogin());

        writeOff.performClick();
        TestBackend.idle(100);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LogoutDialog"))
                .requireView().findViewById(R.id.confirmButton).performClick();
        // Confirming does not finish the screen within the click, so the test waits on isFinishing
        // before checking the login state and the next screen.
        TestBackend.await(activity::isFinishing);
        assertFalse(SystemStateJudge.isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        // The old token is put back after logout cleared it, so the user-info request goes out as
        // the deleted account. It must fail, which shows the backend dropped the user and not only
        // the local login.
        SystemStateJudge.setToken(token);
        assertThrows(RuntimeException.class, () -> HttpWrapper.getUserInfo().blockingFirst());
    }

    /**
     * Takes the next activity intent recorded by the application's shadow and returns its class
     * name. Each call consumes one recorded start, and if nothing was started the null intent
     * throws a NullPointerException.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
