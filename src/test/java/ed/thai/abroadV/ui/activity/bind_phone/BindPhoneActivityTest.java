/*
 * Drives the phone-binding screen against the local backend after a real SMS login. A send tap
 * with an invalid number only toasts. With a valid number a picture-code dialog opens, and its
 * captcha is read back from the bitmap's pixels so the right digits can be typed. A correct code
 * closes the dialog, makes the backend record an SMS code and starts the button countdown, and
 * binding with that code finishes the activity and starts home. A wrong code keeps the dialog,
 * replaces the picture and sends no SMS.
 */
package ed.thai.abroadV.ui.activity.bind_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.sms.SmsGateway;

/**
 * Binding a phone: the picture check before the SMS code, then the bind request.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /** The backend's 3x5 digit glyphs, read back from the picture the dialog shows. */
    private static final int[] GLYPHS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    @Test
    public void pictureCheckSendsCodeAndBindOpensHome() {
        TestBackend.login("13800000021");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Fetched through the activity's own ViewModelProvider with the same factory, so this is
        // the instance the screen uses and its fields reflect what the screen shows.
        BindPhoneViewModel vm = new ViewModelProvider(activity, ViewModelFactory.getInstance(activity.getApplication())).get(BindPhoneViewModel.class);
        View send = activity.findViewById(R.id.sendCode);
        send.performClick();
        assertEquals("请填写正确的手机号！", toast());

        ((EditText) activity.findViewById(R.id.mobileEdit)).setText("13900000021");
        send.performClick();
        // Lets the dialog fragment transaction be committed before the fragment is looked up by
        // its tag.
        TestBackend.idle(100);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PictureVerificationCodeDialog");
        TestBackend.await(() -> captcha(dialog) != null);
        // Lets more looper time pass before the first code is recorded, so the later comparison
        // starts from the picture that is actually on screen.
        TestBackend.idle(300);
        String first = captcha(dialog);
        dialog.requireView().findViewById(R.id.refreshText).performClick();
        // A refresh must produce a different picture, so the wait ends only when the decoded
        // digits change.
        TestBackend.await(() -> !first.equals(captcha(dialog)));

        ((EditText) dialog.requireView().findViewById(R.id.codeInput)).setText(captcha(dialog));
        dialog.requireView().findViewById(R.id.confirmButton).performClick();
        // An SMS code only appears after the picture code is accepted, so its presence shows the
        // confirm reached the backend.
        TestBackend.await(() -> SmsGateway.lastCode("13900000021") != null);
        TestBackend.await(() -> !vm.isCodeButtonEnable.get());
        // The countdown label starts with the re-fetch prefix while the button is locked.
        assertTrue(vm.btCodeText.get().startsWith("重新获取 "));
        assertFalse(dialog.isAdded());

        ((EditText) activity.findViewById(R.id.verificationCodeEdit)).setText(SmsGateway.lastCode("13900000021"));
        activity.findViewById(R.id.loginMobile).performClick();
        TestBackend.await(activity::isFinishing);
        // getNextStartedActivity returns the intent the screen started after binding; it must name
        // HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPictureCodeIsRefusedAndReplaced() {
        TestBackend.login("13800000022");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobileEdit)).setText("13900000022");
        activity.findViewById(R.id.sendCode).performClick();
        TestBackend.idle(100);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PictureVerificationCodeDialog");
        TestBackend.await(() -> captcha(dialog) != null);
        TestBackend.idle(300);
        String shown = captcha(dialog);
        EditText input = dialog.requireView().findViewById(R.id.codeInput);
        // Only three of the four digits are typed; the test expects this to be refused with a
        // local toast.
        input.setText(shown.substring(0, 3));
        dialog.requireView().findViewById(R.id.confirmButton).performClick();
        assertEquals("验证码错误", toast());

        // Picks a full four-digit code that always differs from the shown one: "1111" is used only
        // when the picture shows "0000".
        input.setText(shown.equals("0000") ? "1111" : "0000");
        dialog.requireView().findViewById(R.id.confirmButton).performClick();
        TestBackend.await(() -> !shown.equals(captcha(dialog)));
        assertEquals("图片验证码错误", toast());
        // Even after a wrong full code, no SMS code may exist for the phone, and the dialog must
        // stay added.
        assertNull(SmsGateway.lastCode("13900000022"));
        assertTrue(dialog.isAdded());
    }

    private static String toast() {
        // Toasts are posted through the looper, so 100 ms of idling comes before the latest one is
        // read.
        TestBackend.idle(100);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The four digits shown in the dialog's captcha picture, or null while it has none. */
    private static String captcha(DialogFragment dialog) {
        ImageView image = dialog.requireView().findViewById(R.id.codeImage);
        if (!(image.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The picture is 17 cells wide at an integer scale: one margin cell, then four digits of
        // three cells each with one spacer cell after each (1 + 4 × 4 = 17). For a width of 170
        // the scale is 10.
        int scale = bitmap.getWidth() / 17;
        StringBuilder digits = new StringBuilder();
        for (int d = 0; d < 4; d++) {
            int bits = 0;
            for (int i = 0; i < 15; i++) {
                // Samples the centre of the cell at column 1 + 4d + i % 3 and row 1 + i / 3. With
                // scale 10, digit 1, bit 4, this reads x = (1 + 4 + 1) × 10 + 5 = 65 and y = (1 +
                // 1) × 10 + 5 = 25.
                int pixel = bitmap.getPixel((1 + 4 * d + i % 3) * scale + scale / 2, (1 + i / 3) * scale + scale / 2);
                // Bits are packed row by row, with the first cell ending up in the highest of the
                // 15 bits. A red channel under 128 counts as a set bit.
                bits = bits << 1 | ((pixel >> 16 & 0xFF) < 128 ? 1 : 0);
            }
            // A pattern that matches no glyph appends nothing, so the result can be shorter than
            // four digits, or empty on a blank picture, rather than null.
            for (int n = 0; n < 10; n++) if (GLYPHS[n] == bits) digits.append(n);
        }
        return digits.toString();
    }
}
