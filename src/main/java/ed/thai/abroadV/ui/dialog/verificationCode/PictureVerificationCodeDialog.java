/*
 * Shows a picture captcha for one mobile number and passes the typed code back once the server
 * accepts it. The number is put in the arguments bundle by newInstance, read back in onCreate, and
 * handed to the view model in initData, which records it and loads the captcha image. When the
 * view model emits confirmEvent, the dialog forwards the code to the callback, if one is set, and
 * closes. The window is resized in onStart, once the dialog's window exists.
 */
package ed.thai.abroadV.ui.dialog.verificationCode;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

import callback.VerificationCodeCallback;
import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.PictureVerificationCodeDialogBinding;
import ed.thai.libcoremodel.base.BaseDialogFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;

/**
 * 图片验证码弹框
 */
public class PictureVerificationCodeDialog extends BaseDialogFragment<PictureVerificationCodeDialogBinding, PictureVerificationCodeDialogViewModel> {
    /**
     * 手机号
     */
    public String mobile;
    /**
     * Set through setCallback or directly; while it is null a confirmed code is dropped, but the
     * dialog still closes.
     */
    public VerificationCodeCallback callback;

    /**
     * The number goes into the arguments bundle rather than a field, so it is restored when the
     * system re-creates the fragment and onCreate reads it again.
     */
    public static PictureVerificationCodeDialog newInstance(String mobile) {
        PictureVerificationCodeDialog fragment = new PictureVerificationCodeDialog();
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PictureVerificationCodeDialogViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());

        // Scoping the provider to this dialog keeps one view model, with its loaded captcha and
        // typed text, for the dialog's lifetime.
        return ViewModelProviders.of(this, factory).get(PictureVerificationCodeDialogViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // The load is only started when onCreate found a number in the arguments.
        if (mobile != null) {
            viewModel.getData(mobile);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //验证码确认
        viewModel.uc.confirmEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                // The first argument is passed as a fixed empty string and the second carries the
                // accepted code.
                if (callback != null) {
                    callback.onResult("", code);
                }
                dismiss();
            }
        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.picture_verification_code_dialog;
    }

    @Override
    public int initVariableId() {
        // The layout's binding expressions read this view model through the viewModel variable.
        return BR.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mobile = getArguments().getString("mobile");
        }
        // setStyle has to run here, before the dialog is built, for the untitled alert theme to
        // apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.google.android.material.R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with content height overrides the theme's default dialog size, so the captcha
        // form fills the screen horizontally and sits centred.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.gravity = Gravity.CENTER;
                windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(windowParams);
            }

        }
    }


    public void setCallback(VerificationCodeCallback callback) {
        this.callback = callback;
    }
}
