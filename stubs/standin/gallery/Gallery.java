/*
 * Stand-in for the phone's photos: its media store (the "media" content provider that albums query)
 * holding one picture in DCIM/Camera, and its camera app (answers an IMAGE_CAPTURE request by
 * writing a new picture to the request's output). The Robolectric phone has neither; the console
 * stand-in and tests install it and hand it the activities the app starts.
 */
package standin.gallery;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The media store: one row per picture file, the file served by openFile; insert adds an empty
 * picture for a camera to fill.
 */
public class Gallery extends ContentProvider {
    private static final String CAMERA = "standin.camera";
    private static final int WIDTH = 1200, HEIGHT = 900;
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE};
    /** The installed media store, whose files the camera writes (as the phone's own app, not through a descriptor). */
    private static Gallery phone;
    private final List<File> pictures = new ArrayList<>();

    /**
     * Puts the media store and the camera app on the phone. Robolectric keeps an app's external
     * dirs (e.g. its external cache) right under the storage root; a phone keeps them under
     * Android/data/, which PictureSelector looks for to tell app-owned files on Android 10 and later.
     */
    public static void install() {
        File root = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("storage").toFile(), "emulated/0/Android/data");
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ComponentName camera = new ComponentName(CAMERA, CAMERA + ".Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(Utils.getApp().getPackageManager()).addActivityIfNotPresent(camera);
        Shadows.shadowOf(Utils.getApp().getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /**
     * Answers an intent the requester started for a result if it goes to the camera: a picture is
     * written to its output and the requester gets RESULT_OK. Returns whether it was taken.
     */
    public static boolean receive(Activity requester, Intent intent) {
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            return false;
        }
        Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = new FileOutputStream(phone.file(out))) {
            writePicture(o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("(camera: took a picture into " + out + ")");
        Shadows.shadowOf(requester).receiveResult(intent, Activity.RESULT_OK, new Intent());
        return true;
    }

    /** A noisy photo-sized JPEG, as a camera makes. */
    private static void writePicture(OutputStream out) {
        int[] pixels = new int[WIDTH * HEIGHT];
        Random random = new Random(WIDTH);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    @Override
    public boolean onCreate() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File first = new File(dir, "IMG_0001.jpg");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(first)) {
            writePicture(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pictures.add(first);
        phone = this;
        return true;
    }

    /** All pictures, or the one a uri ending in its id names; selection and order are not applied. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < pictures.size(); i++) {
            File f = pictures.get(i);
            if (f.length() > 0 && (!uri.getLastPathSegment().matches("\\d+") || ContentUris.parseId(uri) == i + 1)) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    row[c] = column(columns[c], i + 1, f);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    /** As above; a page after the first is empty (there is one page). */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        boolean later = args != null && args.getInt(ContentResolver.QUERY_ARG_OFFSET) > 0 || limit != null && limit.matches(".*offset *[1-9].*");
        return later ? new MatrixCursor(projection) : query(uri, projection, null, null, null);
    }

    private static Object column(String name, long id, File f) {
        switch (name) {
            case MediaStore.MediaColumns._ID: return id;
            case MediaStore.MediaColumns.DATA: return f.getAbsolutePath();
            case MediaStore.MediaColumns.MIME_TYPE: return "image/jpeg";
            case MediaStore.MediaColumns.WIDTH: return WIDTH;
            case MediaStore.MediaColumns.HEIGHT: return HEIGHT;
            case MediaStore.MediaColumns.SIZE: return f.length();
            case MediaStore.MediaColumns.DISPLAY_NAME: return f.getName();
            case MediaStore.MediaColumns.BUCKET_ID: return 1;
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return "Camera";
            case MediaStore.MediaColumns.DATE_ADDED:
            case MediaStore.MediaColumns.DATE_MODIFIED: return f.lastModified() / 1000;
            case MediaStore.Files.FileColumns.MEDIA_TYPE: return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            default: return null;
        }
    }

    /** A new, empty picture in DCIM/Camera, for a camera to fill. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values != null && values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) != null
                ? values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) : "IMG_" + System.currentTimeMillis();
        pictures.add(new File(pictures.get(0).getParentFile(), name.endsWith(".jpg") ? name : name + ".jpg"));
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    private File file(Uri uri) throws FileNotFoundException {
        int id = (int) ContentUris.parseId(uri);
        if (id < 1 || id > pictures.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return pictures.get(id - 1);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
