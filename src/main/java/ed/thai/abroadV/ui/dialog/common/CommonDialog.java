/*
 * Shows a reusable full-screen confirm dialog with a message and two labelled buttons. newInstance
 * stores the strings in the fragment arguments, onCreate copies them into fields, and initData
 * pushes them into CommonViewModel for the layout bindings. Button taps come back through the view
 * model's events to the observers here. The observers report the tap to the DialogCallback and
 * then close the dialog.
 */
package ed.thai.abroadV.ui.dialog.common;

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

import callback.DialogCallback;
import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.CommonDialogBinding;
import ed.thai.libcoremodel.base.BaseDialogFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class CommonDialog extends BaseDialogFragment<CommonDialogBinding, CommonViewModel> {
    public String title;
    public String content;
    public String leftButtonStr;
    public String rightButtonStr;

    public DialogCallback callback;

    public static CommonDialog newInstance(String title, String content, String leftBtnStr, String rightBtnStr) {
        CommonDialog dialog = new CommonDialog();
        // The arguments are saved with the fragment and survive recreation; the callback field is
        // not saved and must be set again on each instance.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("left_button_str", leftBtnStr);
        bundle.putString("right_button_str", rightBtnStr);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public CommonViewModel initViewModel() {
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, viewModelFactory).get(CommonViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the fields that onCreate read from the arguments; the title is passed in, but
        // CommonViewModel does not keep it.
        viewModel.setDialogStr(title,content,leftButtonStr, rightButtonStr);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.leftClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

                // The callback is told about the tap before dismiss runs.
                if(callback != null){
                    callback.onLeftClick();
                    dismiss();
                }
            }
        });

        // Works the same way as the left button but reports onRightClick.
        viewModel.uc.rightClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

                if(callback != null){
                    callback.onRightClick();
                    dismiss();
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, as when the dialog is made with the plain constructor, all
        // four fields stay null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("content");
            leftButtonStr = getArguments().getString("left_button_str");
            rightButtonStr = getArguments().getString("right_button_str");
        }
        // The style is set here, before the dialog is built, so that it applies.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ErrorDialog);

    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // Width and height both fill the screen, so the dialog's layout covers the whole
            // window, centred within it.
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;// 高度
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_dialog;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    /**
     * Must be called before a button is tapped, or the buttons will not close the dialog. The
     * callback hears which button was tapped.
     */
    public void setCallback(DialogCallback c){
        this.callback = c;
    }
}
