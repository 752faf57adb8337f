/*
 * Edits the user's profile. onCreate sets the title and fetches the user, and setData copies the
 * result into the bound fields, the private isMale and fileName used by a save. The avatar command
 * opens a bottom menu that leads, through an explanation dialog on first use, to the gallery or
 * the camera. A picked image is previewed at once from its compressed local path and uploaded, and
 * the returned server filename replaces fileName. The nickname and gender dialogs only change
 * local fields; nothing reaches the server until the save command calls updateUser.
 */
package ed.thai.abroadV.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import rx.RxSchedulers;

import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.dialog.edit.EditNickDialog;
import ed.thai.abroadV.ui.dialog.gender.GenderDialog;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.ImageResponse;
import ed.thai.libcoremodel.entity.UserData;
import ed.thai.libcoremodel.manage.GlideEngine;
import ed.thai.libcoremodel.manage.ImageFileCompressEngine;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import command.BindingAction;
import command.BindingCommand;

import style.DialogBackground;

import java.util.ArrayList;

public class UserInfoViewModel extends ToolbarViewModel<DataRepository> {
    /**
     * Holds either a remote URL built from the stored avatar name or the local path of a freshly
     * picked image.
     */
    public ObservableField<String> avatarUrl = new ObservableField<>();
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> headerRes = new ObservableField<>(Utils.getApp().getDrawable(R.drawable.icon_place_holder_avatar));
    public ObservableField<Integer> placeholderRes = new ObservableField<>(R.drawable.icon_place_holder_avatar);
    public ObservableField<Boolean> isImgCircle = new ObservableField<>(true);
    public ObservableField<UserData> user = new ObservableField<>();
    public ObservableField<String> nickField = new ObservableField<>();
    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableField<String> genderField = new ObservableField<>();
    /**
     * Kept so the picker callbacks can close the menu once the image flow ends.
     */
    private BottomMenu menu;
    /**
     * isMale and fileName are what updateUser sends. They start from the loaded profile and change
     * through the gender dialog and successful uploads.
     */
    private boolean isMale;
    /**
     * This is a server-side name, not a URL. A failed upload leaves the previous name in place.
     */
    private String fileName;
    /**
     * showBottomPictureMenu acts on position, not text: 0 leads to the gallery, 1 to the camera,
     * and any other index only closes the menu.
     */
    private final CharSequence[] menuList = {"从相册选取", "拍照", "取消"};
    public BindingCommand<Void> avatarClick = new BindingCommand<>(this::showBottomPictureMenu);
    public BindingCommand<Void> nickClick = new BindingCommand<>(this::showNickDialog);
    public BindingCommand<Void> genderClick = new BindingCommand<>(this::showGenderDialog);
    public BindingCommand<Void> saveClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            updateUser();
        }
    });
    public UserInfoViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    private void getUserInfo() {
        // A failure is only logged, so user stays null and updateUser refuses to save.
        addSubscribe(HttpWrapper.getUserInfo()
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::setData, throwable -> LogUtils.e(throwable.getMessage())));
    }

    private void photoAlbumSelect() {
        // Single selection with direct return means one tap ends picking. The compressed copy's
        // path is what the result callback previews and uploads.
        PictureSelector.create(ActivityUtils.getTopActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result skips the upload, but the menu is closed in every case.
                        if (!result.isEmpty()) {
                            String path = result.get(0).getCompressPath();
                            avatarUrl.set(path);
                            // The preview changes before the upload finishes; upLoadFile restores
                            // the previous avatar if the upload fails.
                            upLoadFile(path);
                        }
                        menu.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        menu.dismiss();
                    }
                });
    }

    private void setData(UserData userData) {
        // isMale is kept apart from user because the gender dialog changes it without touching the
        // loaded profile.
        this.isMale = userData.isMale();
        genderField.set(userData.isMale() ? "男" : "女");
        user.set(userData);
        nickField.set(userData.getNickname());
        // With no stored avatar, avatarUrl and fileName keep their current values. The placeholder
        // stays, and a save on first load sends a null fileName.
        if (!TextUtils.isEmpty(userData.getAvatar())) {
            // The base comes from the abroadV.staticUrl system property, with a built-in default.
            // For example, a stored avatar "a/b.png" becomes that base followed by "a/b.png".
            avatarUrl.set(System.getProperty("abroadV.staticUrl", "https://static.media-host.example/") + userData.getAvatar());
            fileName = userData.getAvatar();
        }
        mobile.set(userData.getUser().getPhone());
    }

    private void showBottomPictureMenu() {
        menu = BottomMenu.show(menuList)
                .setOnMenuItemClickListener((dialog, text, index) -> {
                    LogUtils.d(index, text);
                    switch (index) {
                        case 0:
                            showStoragePermissionDialogHit();
                            break;
                        case 1:
                            showCameraPermissionDialogHit();
                            break;
                        default:
                            menu.dismiss();
                            break;
                    }
                    return true;
                }).setMenuTextInfo(new TextInfo().setGravity(Gravity.CENTER)
                        .setFontColor(Utils.getApp().getColor(R.color.color_blue_text))
                        .setFontSize(16));

    }

    private void showGenderDialog() {
        // The dialog opens on the current choice. Its callback updates isMale and the shown text
        // together, but nothing is saved until the save command.
        GenderDialog genderDialog = GenderDialog.newInstance(isMale);
        genderDialog.init(ActivityUtils.getTopActivity());
        genderDialog.show();
        genderDialog.setCallback(male -> {
            isMale = male;
            genderField.set(male ? "男" : "女");
        });

    }

    private void showNickDialog() {
        // The dialog is prefilled with the current nickname, and its result only replaces
        // nickField.
        EditNickDialog dialog = EditNickDialog.newInstance(nickField.get());
        dialog.init(ActivityUtils.getTopActivity());
        dialog.show();
        dialog.setCallback(nick -> nickField.set(nick));
    }

    private void showStoragePermissionDialogHit() {
        // If SystemStateJudge reports no stored storage flag, an explanation dialog comes first.
        // Its OK button opens the gallery and sets the flag, so later taps go straight to the
        // gallery.
        boolean hasStoragePermission = SystemStateJudge.getStoragePermission();
        if(!hasStoragePermission){
            MessageDialog.build()
                    .setStyle(DialogBackground.get())
                    .setTheme(DialogX.THEME.DARK)
                    .setTitle("权限申请说明")
                    .setMessage(AppUtils.getAppName() + "储存权限，以便您能储存读取本地图片更换头像服务。拒绝或取消不影响其他功能使用")
                    .setOkButton("我知道了")
                    .setOkButtonClickListener((dialog, v) -> {
                        photoAlbumSelect();
                        SystemStateJudge.setStoragePermission(true);
                        return false;
                    }).setTheme(DialogX.THEME.LIGHT)
                    .show();
        }else {
            photoAlbumSelect();
        }
    }

    private void takePhoto() {
        // The camera path uses the same compression and result handling as the gallery, so both
        // end in upLoadFile and close the menu.
        PictureSelector
                .create(ActivityUtils.getTopActivity())
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            String path = result.get(0).getCompressPath();
                            avatarUrl.set(path);
                            upLoadFile(path);
                        }
                        menu.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        menu.dismiss();
                    }
                });
    }

    private void upLoadFile(String path) {
        addSubscribe(HttpWrapper.uploadImage(path)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ImageResponse imageResponse) -> {
                    // Only the server name is kept; avatarUrl keeps showing the local path as the
                    // preview.
                    fileName = imageResponse.getFilename();
                }, throwable -> {
                    // The preview goes back to the avatar that a save would keep.
                    avatarUrl.set(fileName == null ? null : System.getProperty("abroadV.staticUrl", "https://static.media-host.example/") + fileName);
                    toast("头像上传失败");
                }));
    }

    private void updateUser() {
        // Until the user has loaded, the form holds no profile, and saving it would overwrite the
        // stored one with blanks.
        if (user.get() == null) {
            toast("用户信息未加载，无法保存");
            return;
        }
        // The progress dialog is closed in both the success and the failure callback.
        showDialog();
        // This sends the edited nickname, the last uploaded or loaded file name, and the gender.
        // The avatar itself was already uploaded when it was picked.
        addSubscribe(HttpWrapper.updateUser(nickField.get(), fileName, isMale)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(userResponse -> {
                    dismissDialog();
                    // Listeners on the "user" token get a message with no payload; this screen
                    // stays open.
                    Messenger.getDefault().sendNoMsg("user");
                }, throwable -> {
                    dismissDialog();
                    toast(throwable.getMessage());
                }));

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The title is set before the fetch, so it shows while the profile is still loading.
        setTitleText(Utils.getApp().getString(R.string.edit_personal_information));
        getUserInfo();
    }

    public void showCameraPermissionDialogHit() {
        //不同意展示说明
        boolean hasCameraPermission = SystemStateJudge.getCameraPermission();
        if(!hasCameraPermission){
            MessageDialog.build()
                    .setStyle(DialogBackground.get())
                    .setTheme(DialogX.THEME.DARK)
                    .setTitle("权限申请说明")
                    .setMessage(AppUtils.getAppName() + "申请相机、储存权限，以便您能通过拍摄照片、储存读取更换头像服务。拒绝或取消不影响其他功能使用")
                    .setOkButton("我知道了")
                    .setOkButtonClickListener((dialog, v) -> {
                        takePhoto();
                        SystemStateJudge.setCameraPermission(true);
                        return false;
                    }).setTheme(DialogX.THEME.LIGHT)
                    .show();
        }else {
            takePhoto();
        }

    }
}
