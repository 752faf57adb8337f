/*
 * Drives the profile screen through its view model and its visible windows: loading the user,
 * editing nickname and gender in dialogs, taking an avatar from the album or the camera with the
 * runtime permission flow, and saving to the backend. open logs in, builds the activity, waits for
 * the nickname to load and registers for the "user" message. tearDown undoes that registration and
 * clears the picker's stored click time. Views are found by id name or text across the shown
 * dialogs and the activity window, and every tap is followed by 600 ms of looper time.
 */
package ed.thai.abroadV.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import ed.thai.abroadV.TestBackend;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.UserData;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import standin.console.Screen;
import standin.gallery.Gallery;

/**
 * The profile screen's jobs against the backend stand-in: load, nickname, gender, avatar from the
 * phone's album or camera (the gallery stand-in), save.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * controller always stays on the profile activity, which recreate relies on. screen is
     * switched to the picker activity and back, so that find and allow act on whichever activity
     * is in front.
     */
    private ActivityController<UserInfoActivity> controller;
    private Activity screen;
    private UserInfoViewModel vm;
    /**
     * Set by the "user" handler registered in open. The save tests read it to tell an announced
     * save from one that only produced a toast.
     */
    private boolean announced;

    private void open(String phone) {
        TestBackend.login(phone);
        controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        screen = controller.get();
        // Asking the activity's ViewModelProvider returns the instance the screen already holds,
        // so vm shows what the screen loaded.
        vm = new ViewModelProvider((UserInfoActivity) screen).get(UserInfoViewModel.class);
        // A non-null nickname marks the end of the load. The tests compare against screen text
        // only after this.
        TestBackend.await(() -> vm.nickField.get() != null);
        Messenger.getDefault().register(this, "user", () -> announced = true);
    }

    @After
    public void tearDown() throws Exception {
        Messenger.getDefault().unregister(this);
        // The picker keeps its last click time in the process, on the phone's clock, which restarts
        // with each test: forget it, or the next test's first pick counts as a double click.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /** The view with this id name or text on the top-most window of the screen, or null. */
    private View find(String key) {
        List<View> roots = new ArrayList<>();
        // Each showing dialog is inserted at index 0, so the dialog listed last is searched first.
        // Dialog windows found under the decor come next, and the activity's own decor is last,
        // giving a top-most-first order.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                roots.add(0, d.getWindow().getDecorView());
            }
        }
        roots.addAll(Screen.dialogs(screen.getWindow().getDecorView()));
        roots.add(screen.getWindow().getDecorView());
        return Screen.find(roots, key);
    }

    private void tap(String key) {
        View v = find(key);
        assertNotNull(key, v);
        Screen.tap(v);
        // The 600 ms idle lets the tap's dialogs and backend replies arrive before the next find.
        TestBackend.idle(600);
    }

    /** Allows the permission request the screen started, as the phone's permission dialog does. */
    private void allow() {
        // The permission prompt is recorded as a started activity whose intent lists the requested
        // names. Those names are granted, and a result is returned with new int[names.length].
        // That array holds only zeros, which is PERMISSION_GRANTED for every name, so the request
        // completes as fully allowed.
        Intent dialog = shadowOf(screen.getApplication()).getNextStartedActivity();
        String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(screen.getApplication()).grantPermissions(names);
        shadowOf(screen).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        TestBackend.idle(600);
    }

    private String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    private void editNick(String nick) {
        tap("nickText");
        ((TextView) find("nickEditText")).setText(nick);
        tap("saveButton");
    }

    private void chooseFemale() {
        tap("genderText");
        tap("womanLayout");
        tap("saveText");
    }

    private void save() {
        tap("saveButton");
        // The wait ends on either outcome: a toast for a refused save, or the "user" message for a
        // successful one.
        TestBackend.await(() -> ShadowToast.shownToastCount() > 0 || announced);
    }

    @Test
    public void loadsTheUser() {
        open("13800000031");
        assertEquals("用户0031", text("nickText"));
        assertEquals("男", text("genderText"));
        assertEquals("13800000031", text("mobileText"));
        // A fresh user has no avatar URL, yet the image view still holds a drawable.
        assertNull(vm.avatarUrl.get());
        assertNotNull(((ImageView) find("avatarImage")).getDrawable());
    }

    @Test
    public void nicknameDialogEditsTheNickname() {
        open("13800000032");
        editNick("小明");
        assertEquals("小明", text("nickText"));
        assertNull(find("nickEditText"));
    }

    @Test
    public void nicknameDialogRestoredByTheSystemClosesOnSave() {
        open("13800000040");
        tap("nickText");
        // Recreating while the nickname dialog is open rebuilds the activity. screen must point at
        // the new instance, or find would search the destroyed window.
        controller.recreate();
        screen = controller.get();
        TestBackend.idle(600);
        ((TextView) find("nickEditText")).setText("小刚");
        tap("saveButton");
        assertNull(find("nickEditText"));
    }

    @Test
    public void emptyNicknameIsRefused() {
        open("13800000033");
        // An empty nickname leaves the old label and still closes the dialog.
        editNick("");
        assertEquals("用户0033", text("nickText"));
        assertNull(find("nickEditText"));
    }

    @Test
    public void genderDialogChoosesFemale() {
        open("13800000034");
        chooseFemale();
        assertEquals("女", text("genderText"));
    }

    @Test
    public void albumPictureIsCompressedShownAndUploaded() throws Exception {
        Gallery.install();
        open("13800000035");
        tap("avatarImage");
        assertNotNull(find("拍照"));
        assertNotNull(find("取消"));
        tap("从相册选取");
        // "我知道了" acknowledges the permission notice that comes before the system prompt.
        tap("我知道了");
        Intent picker = shadowOf(screen.getApplication()).getNextStartedActivity();
        Activity user = screen;
        // The started picker does not run by itself, so it is built from the recorded intent.
        // screen is pointed at it so that allow and the picture tap act on the picker.
        screen = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker).setup().get();
        allow();
        tap("ivPicture");
        // Both conditions must hold: the compressed path has reached the view model and the picker
        // has finished.
        TestBackend.await(() -> vm.avatarUrl.get() != null && screen.isFinishing());
        File compressed = new File(vm.avatarUrl.get());
        assertTrue(compressed.getName().startsWith("CMP_"));
        // The chosen file must carry the "CMP_" prefix and be smaller than the album original,
        // which shows compression ran.
        assertTrue(compressed.length() < new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_0001.jpg").length());

        screen = user;
        // The profile becomes the target again and gets 1500 ms before saving.
        TestBackend.idle(1500);
        save();
        String name = HttpWrapper.getUserInfo().blockingFirst().getAvatar();
        // The saved avatar name is fetched under /static/ at the address TestBackend.start()
        // returns. Its length must equal the compressed file's, so the compressed picture is what
        // was uploaded.
        try (InputStream in = new URL(TestBackend.start() + "/static/" + name).openStream()) {
            assertEquals(compressed.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void cameraPictureIsCompressedAndShown() {
        Gallery.install();
        open("13800000039");
        tap("avatarImage");
        tap("拍照");
        tap("我知道了");
        // Acknowledging the notice sets the camera permission flag before the system prompt is
        // answered.
        assertTrue(SystemStateJudge.getCameraPermission());
        allow();
        // Gallery.receive answers the camera intent with a picture for the screen and returns true
        // when it handled the intent.
        assertTrue(Gallery.receive(screen, shadowOf(screen.getApplication()).getNextStartedActivity()));
        TestBackend.await(() -> vm.avatarUrl.get() != null);
        assertTrue(new File(vm.avatarUrl.get()).getName().startsWith("CMP_"));
        TestBackend.idle(600);
        assertNull(find("拍照"));
    }

    @Test
    public void failedUploadIsShownAndThePreviewGoesBack() throws Exception {
        Gallery.install();
        open("13800000041");
        tap("avatarImage");
        tap("拍照");
        tap("我知道了");
        allow();
        Intent camera = shadowOf(screen.getApplication()).getNextStartedActivity();
        // The backend goes offline before the picture arrives, so the upload fails. The test waits
        // for the toast that holds "头像上传失败".
        TestBackend.offline();
        assertTrue(Gallery.receive(screen, camera));
        TestBackend.await(() -> ShadowToast.getLatestToast() != null
                && Screen.find(List.of(ShadowToast.getLatestToast().getView()), "头像上传失败") != null);
        TestBackend.start();
        // Once the upload has failed, the preview is reverted and avatarUrl is back to null.
        assertNull(vm.avatarUrl.get());
    }

    @Test
    public void permissionNoticeIsShownOnceAcknowledged() {
        open("13800000036");
        tap("avatarImage");
        tap("从相册选取");
        tap("我知道了");
        assertTrue(SystemStateJudge.getStoragePermission());
        // Each getNextStartedActivity call consumes one recorded start. The second non-null result
        // below therefore comes from the second pick.
        assertNotNull(shadowOf(screen.getApplication()).getNextStartedActivity());

        tap("从相册选取");
        // Once acknowledged, the notice is skipped and the pick goes straight to a new start.
        assertNull(find("我知道了"));
        assertNotNull(shadowOf(screen.getApplication()).getNextStartedActivity());
    }

    @Test
    public void saveSendsTheEditsAndAnnouncesTheUser() {
        open("13800000037");
        editNick("小红");
        chooseFemale();
        save();
        assertTrue(announced);
        UserData saved = HttpWrapper.getUserInfo().blockingFirst();
        assertEquals("小红", saved.getNickname());
        // The saved record must hold the new nickname and female, read back from the backend and
        // not from the screen.
        assertFalse(saved.isMale());
    }

    @Test
    public void saveBeforeTheUserLoadedKeepsTheProfile() throws Exception {
        TestBackend.login("13800000042");
        // With the backend offline during setup, the user never loads. It comes back online before
        // save, so only the missing load can stop the save.
        TestBackend.offline();
        screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestBackend.idle(600);
        TestBackend.start();
        tap("saveButton");
        // The stored profile still reads male, because the refused save sent nothing.
        assertTrue(HttpWrapper.getUserInfo().blockingFirst().isMale());
        assertNotNull(Screen.find(List.of(ShadowToast.getLatestToast().getView()), "用户信息未加载，无法保存"));
    }

    @Test
    public void failedSaveShowsTheMessageAndKeepsTheEdits() {
        open("13800000038");
        // A nickname of two spaces is refused with "昵称不能为空". The screen keeps both edits, the
        // backend keeps the old nickname, and no "user" message is sent.
        editNick("  ");
        chooseFemale();
        save();
        assertFalse(announced);
        assertNotNull(Screen.find(List.of(ShadowToast.getLatestToast().getView()), "昵称不能为空"));
        assertEquals("  ", text("nickText"));
        assertEquals("女", text("genderText"));
        assertEquals("用户0038", HttpWrapper.getUserInfo().blockingFirst().getNickname());
    }
}
