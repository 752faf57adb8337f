/*
 * Shows the report screen: it binds a ReportViewModel to its layout and tints the bars around the
 * toolbar. It also hides the soft keyboard when the user taps away from a focused text field.
 * Every touch passes through dispatchTouchEvent before normal dispatch, and isTouchOutsideEditText
 * does the screen-coordinate hit test against the focused view.
 */
package ed.thai.abroadV.ui.activity.suggestion;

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
import ed.thai.abroadV.databinding.ActivityReportBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

import util.KeyboardUtils;

public class ReportActivity extends BaseActivity<ActivityReportBinding, ReportViewModel> {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, so a drag that begins inside the field and moves
        // out keeps the keyboard open.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                KeyboardUtils.hideSoftInput(this); // 调用工具类隐藏键盘
            }
        }
        // The event is always passed on, so the tap that hid the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initStatus() {
        super.initStatus();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar.toolbar)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.color_black)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public ReportViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(ReportViewModel.class);
    }

    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // If the focused view is not an EditText, or nothing has focus, the touch counts as inside
        // and the keyboard is left alone.
        if (v instanceof EditText) { // 确保当前焦点是 EditText
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            // Raw event coordinates are compared against getLocationOnScreen, so both sides use
            // screen positions.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The edges are strict. A field at left 100 with width 200 has right 300, so a tap at
            // raw x 300 counts as outside and hides the keyboard.
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
