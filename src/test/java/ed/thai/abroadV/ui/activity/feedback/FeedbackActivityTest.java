/*
 * Fills the feedback form in steps. Content without contact, then contact without content, each
 * shows its own toast and keeps the activity open. With both fields filled, the form is sent to
 * the local backend, the activity finishes and the success string is toasted.
 */
package ed.thai.abroadV.ui.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The feedback form: both fields are required, then it is sent, thanked for and closed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyFieldsAreRefusedThenFilledFormIsSent() {
        TestBackend.start();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedbackInput)).setText("列表加载慢");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请填写联系方式！", toast());

        ((EditText) activity.findViewById(R.id.feedbackInput)).setText("");
        ((EditText) activity.findViewById(R.id.contactInput)).setText("a@b.cn");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("反馈内容不能为空！", toast());
        // Both refused attempts must leave the activity open.
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.feedbackInput)).setText("列表加载慢");
        activity.findViewById(R.id.submit).performClick();
        // The send is asynchronous, so finishing is waited for before the thanks toast is read.
        TestBackend.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.feedback_success), toast());
    }

    private static String toast() {
        TestBackend.idle(100);
        // With no toast shown, getLatestToast gives null and this line fails with a
        // NullPointerException.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
