/*
 * Loads the service contact details when the screen is created and lets the user save the contact
 * image to local storage. The fetched ContactBean is kept in mContactBean. Its first child
 * supplies the displayed phone value, and its second child a relative image path that is shown as
 * a full URL and later downloaded. Saving runs in this order: saveClick, a one-item chooser, a
 * storage-permission check with an explanation dialog, and finally downloadFile. downloadFile does
 * nothing until a bean with at least two children has loaded.
 */
package ed.thai.abroadV.ui.activity.contact;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.ContactBean;

import command.BindingCommand;
import command.BindingConsumer;

import rx.RxSchedulers;
import util.AppDirs;
import util.PermissionChecker;
import style.DialogBackground;

import java.util.List;

public class ContactViewModel extends ToolbarViewModel<DataRepository> {
    /**
     * Holds the latest contact response, or null before loading or when the server returned none.
     * downloadFile reads this again instead of using the bound fields.
     */
    private ContactBean mContactBean;
    public ObservableField<String> contactMobile = new ObservableField<>();
    public ObservableField<String> contactChat = new ObservableField<>();
    /**
     * Opens the save chooser through the static helper. The clicked view is not used.
     */
    public BindingCommand<View> saveClick = new BindingCommand<>(new BindingConsumer<View>() {
        @Override
        public void call(View view) {
            showSaveOptions(ContactViewModel.this);
        }
    });


    public ContactViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(Utils.getApp().getString(R.string.contact_service));
        getContact();
    }

    private void getContact() {
        // A loading dialog stays up until the request succeeds or fails, and both paths dismiss
        // it. A failure leaves both bound fields empty.
        showDialog();
        addSubscribe(HttpWrapper.getContact()
        .compose(RxSchedulers.applySchedulers())
        .subscribe(s -> {
            setData(s);
            dismissDialog();
        }, e -> dismissDialog()));
    }

    private void setData(ContactBean bean) {
        mContactBean = bean;
        // Needs a non-empty child list, and with only one child just the phone is shown. Example:
        // children [A, B] set contactMobile to A's value and contactChat to the static base URL
        // followed by B's value.
        if (bean != null && bean.getChildren() != null && !mContactBean.getChildren().isEmpty()) {
            contactMobile.set(bean.getChildren().get(0).getValue());
            if (bean.getChildren().size() >= 2) {
                // The base comes from the abroadV.staticUrl system property when it is set, else
                // from the built-in default. downloadFile builds the same URL, so the two must
                // change together.
                contactChat.set(System.getProperty("abroadV.staticUrl", "https://static.studyhub.example/") + bean.getChildren().get(1).getValue());
            }
        }
    }

    private void showSaveDialog() {
        // Uses whichever activity is on top as the dialog's context. Choosing the only item starts
        // the permission flow.
        new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setItems(new String[]{"保存图片"}, (dialog, which) -> showPermissionDialogHit())
                .show();
    }

    /**
     * 权限申请
     */
    public void showPermissionDialogHit(){
        // If permission is already granted, the download starts at once. Otherwise an explanation
        // dialog comes first, and the system request is made only after the user taps its button.
        if (!PermissionChecker.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            MessageDialog.build().setStyle(DialogBackground.get()).setTheme(DialogX.THEME.DARK)
                    .setTitle("权限申请说明").setMessage(AppUtils.getAppName() + "申请麦储存权限，以便您能保存联系方式图片。拒绝或取消不影响其他功能使用")
                    .setOkButton("我知道了")
                    .setOkButtonClickListener((dialog, v) -> {
                        checkStoragePermission();
                        return false;
                    }).setTheme(DialogX.THEME.LIGHT)
                    .show();
        } else {
            downloadFile();
        }
    }

    /**
     * 获取存储权限
     */
    private void checkStoragePermission() {
        XXPermissions.with(ActivityUtils.getTopActivity())
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // all is false when only some of the requested permissions were granted,
                        // and nothing is downloaded in that case.
                        if (all) {
                            startDownload(ContactViewModel.this);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // never is true after a permanent denial. After a plain denial only a
                        // toast appears, and the user can retry through the save button.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予读写权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), permissions);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });
    }

    /**
     * These static entry points are called from the permission callback and the save command, and
     * they only delegate to the private instance methods.
     */
    public static void startDownload(ContactViewModel viewModel) {
        viewModel.downloadFile();
    }

    public static void showSaveOptions(ContactViewModel viewModel) {
        viewModel.showSaveDialog();
    }

    private void downloadFile() {
        if (mContactBean != null && mContactBean.getChildren() != null) {
            // The image path is the second child, so with fewer than two children there is nothing
            // to save.
            if (mContactBean.getChildren().size() < 2) return;
            String chatPicture = mContactBean.getChildren().get(1).getValue();
            // The server-side relative path is also the local file name under the save directory.
            // Example: a value of chat.png is saved as saveDir/chat.png.
            final String realPath = AppDirs.getSaveDir() + "/" + chatPicture;
            // The result is reported only through a tip dialog: a success message on completion,
            // or an error-styled message on any failure.
            addSubscribe(HttpWrapper.downLoadFile(System.getProperty("abroadV.staticUrl", "https://static.studyhub.example/") + chatPicture, realPath)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(s -> TipDialog.show("保存成功,请在相册中查看！"),
                            throwable -> TipDialog.show("保存失败", WaitDialog.TYPE.ERROR)));
        }
    }
}
