/*
 * Login screen. It hides the navigation bar and turns the two 《…》 titles in the agreement text
 * into tappable links that open web pages. It also hides the soft keyboard when a touch lands
 * outside the focused text field. The sign-in logic lives in LoginViewModel, bound as the layout's
 * viewModel variable.
 */
package ed.thai.abroadV.ui.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.ActivityLoginBinding;
import ed.thai.abroadV.ui.activity.web.WebActivity;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only a finger going down is checked, so drags and lifts never hide the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            // When it returns true, shouldHideInput has already dropped focus from the field,
            // before the keyboard is closed here.
            if (shouldHideInput(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }

        // The event then goes on as usual: the window's views get it first, and onTouchEvent sees
        // it only when none of them consumed it.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public void initStatus() {
        super.initStatus();
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    public void initView() {
        super.initView();
        setLinkSpans();
    }

    public final void hideKeyboard(IBinder token) {
        // A null token leaves nothing to close.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was originally shown with
                // SHOW_FORCED.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public final void setLinkSpans() {
        String content = binding.tvAgreement.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The first 《…》 pair becomes the privacy link and the last pair the contract link. Each
        // end index adds one so the closing 》 is included. If the text holds only one pair, both
        // spans cover the same range.
        int startIndex1 = content.indexOf("《");
        int endIndex1 = content.indexOf("》") + 1;
        int startIndex2 = content.lastIndexOf("《");
        int endIndex2 = content.lastIndexOf("》") + 1;
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Utils.getApp().getColor(R.color.primaryLightColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(Utils.getApp().getString(R.string.privacy_link), "https://api.app.example/privacy");
            }
        }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Utils.getApp().getColor(R.color.primaryLightColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(Utils.getApp().getString(R.string.contract_link), "https://api.app.example/contract");
            }
        }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //在 TestView 中显示带格式的文本
        binding.tvAgreement.setText(spannableStringBuilder);
        // A transparent highlight removes the tint normally shown on a tapped link.
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);

    }


    @Override
    public LoginViewModel initViewModel() {
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    public final boolean shouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Gets the field's top-left corner in window coordinates; right and bottom add its
            // width and height.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside the
            // field.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                // Turning focusability off clears the current focus. Turning
                // focusable-in-touch-mode back on also makes the field focusable again, so the
                // next tap can refocus it.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
