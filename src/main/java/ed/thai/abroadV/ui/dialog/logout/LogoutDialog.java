/*
 * Supplies BaseDialogFragment with the logout layout, the viewModel variable id and a
 * LogoutViewModel from the shared factory. The base class then inflates, binds, and dismisses on
 * the view model's event. onCreate picks a titleless style before the dialog is built. onStart
 * sizes the window once it exists.
 */
package ed.thai.abroadV.ui.dialog.logout;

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
import ed.thai.abroadV.databinding.DialogLogoutBinding;
import ed.thai.libcoremodel.base.BaseDialogFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;

/**
 * Centred dialog asking to confirm the account cancellation; LogoutViewModel does the work.
 */
public class LogoutDialog extends BaseDialogFragment<DialogLogoutBinding, LogoutViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.dialog_logout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LogoutViewModel initViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so it lasts across this
        // dialog's configuration changes. The factory is built from the application context, not
        // the activity.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(LogoutViewModel.class);
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, and that happens after onCreate, so it
        // goes here and not in onStart.
        setStyle(STYLE_NO_TITLE, R.style.ErrorDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null and the window can be null, so both are checked before the
        // attributes are changed.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // Only gravity and width are changed; the height stays whatever the window already
                // had.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }
}
