/*
 * Exercises the launch screen: the privacy consent dialog on first start, the refusal dialog that
 * a "no" brings up, and the delayed jump to login or home once consent is stored. Time moves only
 * through TestBackend.idle, and the 1200 ms waits cover the one-second launch delay. The last two
 * tests check a consent dialog recreated by the system, and that a splash finished inside the
 * delay starts nothing.
 */
package ed.thai.abroadV.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import callback.DialogCallback;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.abroadV.ui.activity.login.LoginActivity;
import ed.thai.abroadV.ui.dialog.agreement.RegisterPrivacyDialog;
import ed.thai.abroadV.ui.dialog.common.CommonDialog;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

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
        CommonDialog refuse = (CommonDialog) splash.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        List<String> taps = new ArrayList<>();
        // The refusal dialog's callback is replaced with a recorder, so the right button's effect
        // is reduced to one entry in taps. The consent dialog behind it is used again below.
        refuse.setCallback(new DialogCallback() {
            @Override
            public void onRightClick() {
                taps.add("right");
            }
        });
        refuse.requireView().findViewById(R.id.rightButton).performClick();
        TestBackend.idle(100);
        assertEquals(List.of("right"), taps);
        assertFalse(refuse.isAdded());
        // Refusing closes the refusal dialog without storing consent.
        assertFalse(SystemStateJudge.hasAgreePrivacyAgreement());

        // "Yes" on the same consent dialog stores consent and starts the delay. With no token
        // stored, the 1200 ms idle lets the timer open login and finish the splash.
        consent.requireView().findViewById(R.id.yesButton).performClick();
        TestBackend.idle(1200);
        assertTrue(SystemStateJudge.hasAgreePrivacyAgreement());
        Intent next = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch after consent must not show the consent dialog again.
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
        TestBackend.idle(100);
        assertNull(second.get().getSupportFragmentManager().findFragmentByTag("RegisterPrivacyDialog"));
        // Left open, its timer would open a screen during the next test.
        second.get().finish();
        second.destroy();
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

    @Test
    public void consentRestoredByTheSystemClosesOnAgree() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        TestBackend.idle(100);
        controller.recreate();
        TestBackend.idle(100);
        // The dialog the system restores has no callback; the splash shows a new one beside it.
        RegisterPrivacyDialog restored = null;
        // Two RegisterPrivacyDialog instances sit in the manager after recreate, and the restored
        // one is told apart by its null callback. If none matches, restored stays null and the tap
        // below throws.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RegisterPrivacyDialog && ((RegisterPrivacyDialog) fragment).callback == null) {
                restored = (RegisterPrivacyDialog) fragment;
            }
        }
        restored.requireView().findViewById(R.id.yesButton).performClick();
        TestBackend.idle(100);
        // "Yes" on the restored dialog must still close it, even though it has no callback.
        assertFalse(restored.isAdded());
    }

    @Test
    public void leavingWithinTheSecondOpensNothing() {
        SystemStateJudge.setAgreePrivacyAgreement(true);
        // Only create() runs. The activity is finished and destroyed before the idle passes the
        // one-second mark, so a timer that was not cancelled would show up as a recorded start.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        controller.get().finish();
        controller.destroy();
        TestBackend.idle(1200);
        assertNull(shadowOf(controller.get().getApplication()).getNextStartedActivity());
    }
}
