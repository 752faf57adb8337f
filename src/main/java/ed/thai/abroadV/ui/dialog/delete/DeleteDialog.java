/*
 * Shows a centred confirmation dialog for removing one saved entry and reports the user's
 * confirmation to a listener the caller supplies. A caller creates it through newInstance with a
 * title string, which onCreate reads back from the arguments into hint. initData passes that title
 * to DeleteViewModel to choose the prompt, and initViewObservable subscribes to the view model's
 * delete event so that a tap on the delete button reaches onConfirmed. The listener is set with
 * setCallback and lives only in a field, so a dialog the system rebuilds from its arguments has
 * none.
 */
package ed.thai.abroadV.ui.dialog.delete;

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
import ed.thai.abroadV.databinding.DeleteDialogBinding;
import ed.thai.libcoremodel.base.BaseDialogFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class DeleteDialog extends BaseDialogFragment<DeleteDialogBinding, DeleteViewModel> {
    public String hint;
    public DeleteConfirmListener callback;

    public interface DeleteConfirmListener {
        void onConfirm();
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    /**
     * Runs the listener and then closes the dialog. Both steps happen only when a listener is set,
     * because the whole body sits inside the null check.
     */
    private void onConfirmed(Void v) {
        if (callback != null) {
            callback.onConfirm();
            dismiss();
        }
    }


    /**
     * Puts the title in the arguments bundle under "hint" rather than only in a field, because
     * arguments survive the system recreating the fragment.
     */
    public static DeleteDialog newInstance(String hint) {
        DeleteDialog fragment = new DeleteDialog();
        Bundle args = new Bundle();
        args.putString("hint", hint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.delete_dialog;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public DeleteViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(DeleteViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on onCreate having already copied the argument into hint. The view model compares
        // this value with a string resource.
        viewModel.setData(hint);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.deleteEvent.observe(this, this::onConfirmed);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialogStyle);
        if (getArguments() != null) {
            hint = getArguments().getString("hint");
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
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
    }

    public void setCallback(DeleteConfirmListener callback) {
        this.callback = callback;
    }

}
