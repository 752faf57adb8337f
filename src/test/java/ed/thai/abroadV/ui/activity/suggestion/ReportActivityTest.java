/*
 * Opens the complaint form with TestBackend running, checks the entries of its type spinner, and
 * checks that submit finishes the screen.
 */
package ed.thai.abroadV.ui.activity.suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The complaint form: the type list and submit, which closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void spinnerListsTypesAndSubmitCloses() {
        TestBackend.start();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.typeSpinner);
        // There are five entries: the prompt at position 0 and four types after it. Position 2 is
        // therefore the second type, "不友善内容".
        assertEquals(5, spinner.getCount());
        assertEquals("请选择投诉类型", spinner.getSelectedItem());
        spinner.setSelection(2);
        assertEquals("不友善内容", spinner.getSelectedItem());
        activity.findViewById(R.id.submit).performClick();
        TestBackend.idle(100);
        assertTrue(activity.isFinishing());
    }
}
