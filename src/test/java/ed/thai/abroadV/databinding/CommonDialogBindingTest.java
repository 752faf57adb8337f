/*
 * Inflates the common dialog layout through data binding, attaches a view model built from the
 * shared repository, and checks binding both ways: text set on the view model shows in the views
 * once pending bindings run, and a click on the left button fires the view model's left-click
 * event exactly once.
 */
package ed.thai.abroadV.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.dialog.common.CommonViewModel;
import ed.thai.libcoremodel.manage.Injection;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A real layout inflated through DataBindingUtil: a field change reaches the view and a click
 * reaches the view model's command.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogBindingTest {

    @Test
    public void fieldChangeReachesViewAndClickReachesCommand() {
        Application app = RuntimeEnvironment.getApplication();
        // The layout is inflated with no parent and is not attached, so the test drives the
        // binding by hand rather than through a window.
        CommonDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.common_dialog, null, false);
        CommonViewModel viewModel = new CommonViewModel(app, Injection.provideDataRepository());
        binding.setVariable(BR.viewModel, viewModel);
        viewModel.setDialogStr(null, "内容", "取消", "确定");
        // Bindings are applied lazily, so without this call the text views would still hold their
        // layout values when read below.
        binding.executePendingBindings();
        assertEquals("内容", binding.contentText.getText().toString());
        assertEquals("确定", binding.rightButton.getText().toString());

        AtomicInteger clicks = new AtomicInteger();
        // observeForever needs no lifecycle owner, so the event is counted even though no activity
        // hosts the view.
        viewModel.uc.leftClickEvent.observeForever(v -> clicks.incrementAndGet());
        binding.leftButton.performClick();
        assertEquals(1, clicks.get());
    }
}
