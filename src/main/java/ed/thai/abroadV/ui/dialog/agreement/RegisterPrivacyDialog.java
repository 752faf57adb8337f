/*
 * Shows the registration privacy prompt as a centred, full-width dialog whose text holds two
 * tappable titles, each opening WebActivity on a fixed agreement page. Taps on the agree and
 * disagree buttons travel from RegisterPrivacyDialogViewModel through its SingleLiveEvents to the
 * observers set up here. Agreeing runs the AgreeCallback and closes the dialog. Disagreeing leaves
 * it open and shows a CommonDialog over the top activity. The callback lives only in a field, so
 * setCallback has to be called before the user agrees.
 */
package ed.thai.abroadV.ui.dialog.agreement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import callback.AgreeCallback;
import callback.DialogCallback;
import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.DialogPrivacyLayoutBinding;
import ed.thai.abroadV.ui.activity.web.WebActivity;
import ed.thai.abroadV.ui.dialog.common.CommonDialog;
import ed.thai.libcoremodel.base.BaseDialogFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class RegisterPrivacyDialog extends BaseDialogFragment<DialogPrivacyLayoutBinding, RegisterPrivacyDialogViewModel> {
    public AgreeCallback callback;


    @Override
    public RegisterPrivacyDialogViewModel initViewModel() {
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, viewModelFactory).get(RegisterPrivacyDialogViewModel.class);
    }
    @Override
    public void initData() {
        super.initData();
        initView();
    }

    @Override
    public void initView() {
        //获取TextView的文字
        String content = binding.tvContent.getText().toString();
        //生成一个SpannableStringBuilder对象
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //第一个《》是用户协议，最后一个《》是隐私政策
        int startUA = content.indexOf("《");
        // The first 《...》 pair marks the user agreement and the last pair marks the privacy
        // policy, and one is added to each end so the closing mark falls inside the span. With the
        // text "Read 《A》 and 《B》" this gives 5..8 and 13..16. If the text has only one pair, both
        // spans cover the same range. If it has none, the start is -1 and setSpan throws.
        int endUA = content.indexOf("》") + 1;

        int startPS = content.lastIndexOf("《");
        int endPS = content.lastIndexOf("》") + 1;

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new PrivacyPolicySpan(), startPS, endPS,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UserAgreementSpan(), startUA, endUA,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvContent.setText(builder);
        //去掉点击链接时的高亮背景色
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 隐私政策
     */
    public static class PrivacyPolicySpan extends ClickableSpan {

        /**
         * Being static, the span holds no dialog reference, so it gets its strings through
         * Utils.getApp().
         */
        @Override
        public void onClick(@NonNull View widget) {
            WebActivity.start(Utils.getApp().getString(R.string.privacy_policy),"https://api.agreement.example/privacy");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Sets only the colour and skips super, so the link is drawn in the main colour
            // without the default underline.
            ds.setColor(Utils.getApp().getColor(R.color.main_color));
        }
    }

    /**
     * 用户协议
     */
    public static class UserAgreementSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            WebActivity.start(Utils.getApp().getString(R.string.user_policy), "https://api.agreement.example/contract");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Utils.getApp().getColor(R.color.main_color));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //同意
        viewModel.uc.agreeEvent.observe(this, this::onAgreeClicked);
        //不同意
        viewModel.uc.disagreeEvent.observe(this, this::onDisagreeClicked);
        viewModel.uc.titleEvent.observe(this,s -> setPendingTitle(s));
        viewModel.uc.messageEvent.observe(this,s -> setPendingMessage(s));
    }
    private void onAgreeClicked(Void unused) {
        // The callback is not kept when the system recreates the dialog; then agreeing only closes
        // it.
        if (callback != null) {
            callback.onAgree();
        }
        dismiss();
    }

    public final void showRefuseDialog(){
        // Built fresh on each disagree tap and shown over the top activity, not as a child of this
        // dialog.
        CommonDialog refuseDialog = CommonDialog.newInstance("", "您需要同意相关协议\n才能救使用我们的服务哦", "暂不", "去同意");
        // The callback overrides nothing; it is set only so that CommonDialog's null check lets
        // either button close the refusal dialog.
        refuseDialog.setCallback(new DialogCallback() {
        });
        refuseDialog.init(ActivityUtils.getTopActivity());
        refuseDialog.show();
    }
    private void onDisagreeClicked(Void unused) {
        showRefuseDialog();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it runs here, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ErrorDialog);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart because the dialog's window exists by then; the width fills
        // the screen and the height is left as it is.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
            window.setAttributes(lp);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.dialog_privacy_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    public void setCallback(AgreeCallback c){
        this.callback = c;
    }

    /**
     * Written by the titleEvent and messageEvent observers; being static, they keep the last value
     * across every instance and outlive the dialog.
     */
    public static String pendingTitle;
    public static String pendingMessage;
     public static void setPendingTitle(String s){
        pendingTitle = s;
     }
     public static void setPendingMessage(String s){
        pendingMessage = s;
     }
}
