/*
 * Shows a picker anchored to the bottom of the screen for choosing between male and female, and
 * reports the choice to a listener the caller supplies. The starting choice travels as a boolean
 * argument under the "gender" key and is read back in onCreate. initData hands it to
 * GenderViewModel so the matching check mark is shown. initViewObservable subscribes
 * onGenderSelected to the view model's gender event, which fires when the user confirms.
 */
package ed.thai.abroadV.ui.dialog.gender;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.GenderDialogBinding;
import ed.thai.libcoremodel.base.BaseBottomDialogFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class GenderDialog extends BaseBottomDialogFragment<GenderDialogBinding, GenderViewModel> {
    public boolean male;
    public GenderSelectListener callback;

    public interface GenderSelectListener {
        void onSelect(boolean male);
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    /**
     * Passes the confirmed choice on and then closes the dialog, so the listener runs before
     * dismissal.
     */
    private void onGenderSelected(Boolean selectedMale) {
        callback.onSelect(selectedMale);
        dismiss();
    }


    public static GenderDialog newInstance(boolean male) {
        GenderDialog fragment = new GenderDialog();
        Bundle args = new Bundle();
        // The key differs from the field name, so onCreate must read the same "gender" key. A
        // missing key reads as false, which means female.
        args.putBoolean("gender", male);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.gender_dialog;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public GenderViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(GenderViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setGender(male);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.genderEvent.observe(this, this::onGenderSelected);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialogStyle);
        if (getArguments() != null) {
            male = getArguments().getBoolean("gender");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Bottom gravity with full width and wrap-content height places the window as a
                // strip along the lower edge of the screen. These attributes are set in onStart,
                // once the dialog and its window exist.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
    }

    /**
     * The listener is held only in this field, so a dialog the system recreates from its arguments
     * starts without one.
     */
    public void setCallback(GenderSelectListener callback) {
        this.callback = callback;
    }

}
