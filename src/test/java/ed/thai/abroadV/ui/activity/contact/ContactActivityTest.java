/*
 * Opens the contact screen against the local backend and waits for the contact number to arrive.
 * Choosing the first item in the chat dialog leads, after a notice, to a storage permission
 * request. Granting that permission makes the screen save the QR picture in the app's save
 * directory and show a success message. A second test points the static host at a path without the
 * picture and expects a failure message instead.
 */
package ed.thai.abroadV.ui.activity.contact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

import standin.console.Screen;
import util.AppDirs;

/**
 * Contact details from the backend, and saving the QR picture once storage is allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Test
    public void showsContactAndSavesPictureAfterPermission() {
        TestBackend.start();
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        TextView mobile = activity.findViewById(R.id.contactMobileText);
        // contentEquals compares the string with the TextView's CharSequence directly, and the
        // wait ends when the backend's number is shown.
        TestBackend.await(() -> "400-800-1234".contentEquals(mobile.getText()));

        activity.findViewById(R.id.chatIcon).performClick();
        // clickOnItem(0) on the latest AlertDialog picks the first list entry, which the test
        // expects to lead to saving.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestBackend.idle(100);
        // The window's decor view is used as the root that Screen.find searches.
        List<View> screen = List.of(activity.getWindow().getDecorView());
        Screen.find(screen, "我知道了").performClick();
        TestBackend.idle(100);
        // Robolectric records permission requests instead of showing a dialog, so the test grants
        // the permission on the application and passes the result to the activity by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        File saved = new File(AppDirs.getSaveDir(), "contact-wechat.png");
        // Both a written non-empty file and the success text are required before the wait ends.
        TestBackend.await(() -> saved.length() > 0 && Screen.find(screen, "保存成功,请在相册中查看！") != null);
        // decodeFile returns null for bytes that are not an image, so this checks that the saved
        // file is a real picture.
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void failedSaveIsShown() {
        TestBackend.start();
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The permission is granted up front, so saving starts without a request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView mobile = activity.findViewById(R.id.contactMobileText);
        TestBackend.await(() -> "400-800-1234".contentEquals(mobile.getText()));
        // The picture is no longer where the static host setting points.
        System.setProperty("abroadV.staticUrl", TestBackend.start() + "/static/gone/");
        activity.findViewById(R.id.chatIcon).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        List<View> screen = List.of(activity.getWindow().getDecorView());
        TestBackend.await(() -> Screen.find(screen, "保存失败") != null);
        // Calling start again resets both URL properties to the running server, so later tests in
        // the same JVM see the normal static host.
        TestBackend.start();
    }
}
