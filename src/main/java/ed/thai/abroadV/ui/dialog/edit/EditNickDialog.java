/*
 * Shows a bottom sheet where the user edits a nickname, then hands the saved value to a listener
 * the caller supplies. newInstance stores the current nick in the arguments, onCreate copies it
 * into the nick field, and initData seeds EditNickViewModel with it. initViewObservable then
 * routes the view model's save event to onNickSaved. onStart stretches the window to full width
 * and makes the dialog non-cancelable, so back presses and outside taps do not close it.
 */
package ed.thai.abroadV.ui.dialog.edit;

import android.app.Dialog;
import android.os.Bundle;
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
import ed.thai.abroadV.databinding.EditNickDialogBinding;
import ed.thai.libcoremodel.base.BaseBottomDialogFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class EditNickDialog extends BaseBottomDialogFragment<EditNickDialogBinding, EditNickViewModel> {
    public String nick;
    public NickSaveListener callback;

    public interface NickSaveListener {
        void onSave(String nick);
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    /**
     * Reached only with a non-empty nick. The dialog closes after the listener, if one is set
     * (it is not kept when the system recreates the dialog), has taken it.
     */
    private void onNickSaved(String selectedNick) {
        if (callback != null) {
            callback.onSave(selectedNick);
        }
        dismiss();
    }


    /**
     * The initial nick may be null. The view model then starts with an empty field, and saving
     * without typing takes the dialog-fragment event path instead of the save event.
     */
    public static EditNickDialog newInstance(String nick) {
        EditNickDialog fragment = new EditNickDialog();
        Bundle args = new Bundle();
        args.putString("nick", nick);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.edit_nick_dialog;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public EditNickViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(EditNickViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Must run after onCreate, which fills nick from the arguments.
        viewModel.setNick(nick);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.saveEvent.observe(this, this::onNickSaved);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialogStyle);
        if (getArguments() != null) {
            nick = getArguments().getString("nick");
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
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }

            // Turns off dismissal by back press and by outside touch. This is done in onStart,
            // after the dialog exists, and is repeated on each start.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public void setCallback(NickSaveListener callback) {
        this.callback = callback;
    }

}
