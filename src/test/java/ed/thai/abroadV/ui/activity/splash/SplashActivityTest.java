package ed.thai.abroadV.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.abroadV.ui.activity.login.LoginActivity;
import ed.thai.abroadV.ui.dialog.common.CommonDialog;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launch job: privacy consent on first launch, then login or home after one second.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.idle(100);
        Fragment consent = splash.getSupportFragmentManager().findFragmentByTag("RegisterPrivacyDialog");
        consent.requireView().findViewById(R.id.noButton).performClick();
        TestBackend.idle(100);
        assertTrue(splash.getSupportFragmentManager().findFragmentByTag("CommonDialog") instanceof CommonDialog);
        assertFalse(SystemStateJudge.hasAgreePrivacyAgreement());

        consent.requireView().findViewById(R.id.yesButton).performClick();
        TestBackend.idle(1200);
        assertTrue(SystemStateJudge.hasAgreePrivacyAgreement());
        Intent next = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.idle(100);
        assertNull(second.getSupportFragmentManager().findFragmentByTag("RegisterPrivacyDialog"));
    }

    @Test
    public void storedTokenGoesHome() {
        TestBackend.login("13800000001");
        SystemStateJudge.setAgreePrivacyAgreement(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.idle(1200);
        Intent next = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
