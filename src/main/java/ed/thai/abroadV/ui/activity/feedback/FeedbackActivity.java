/*
 * Hosts the feedback form bound to FeedbackViewModel and hides the soft keyboard when the user
 * taps away from the field being edited. Every touch passes through dispatchTouchEvent. On a
 * finger-down it checks the focused view against the touch point with isTouchOutsideEditText, then
 * lets normal dispatch continue.
 */
package ed.thai.abroadV.ui.activity.feedback;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.ActivityFeedbackBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

import util.KeyboardUtils;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {
    @Override
    public void initStatus() {
        super.initStatus();
        ImmersionBar.with(this)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.secondaryFontColor)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bar_color)
                .titleBar(binding.toolbar.toolbar)
                .init();
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public FeedbackViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(FeedbackViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the start of a gesture is checked, so dragging or lifting the finger never hides
        // the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        // The event is always passed on, so a tap on another field or button still takes effect
        // after the keyboard closes.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false when nothing is focused or the focused view is not an EditText. Screen
     * coordinates are compared with strict inequalities, so a touch exactly on an edge counts as
     * outside. Example: a field at (100, 200) sized 300 by 50 is inside only for 100 < x < 400 and
     * 200 < y < 250, so a touch at (50, 220) returns true.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getRawX() > left && ev.getRawX() < right && ev.getRawY() > top && ev.getRawY() < bottom);
        }
        return false;
    }
}
