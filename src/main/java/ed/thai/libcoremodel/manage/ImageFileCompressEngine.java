/*
 * Compresses images picked through PictureSelector using Luban and reports each result back
 * through the key-value callback. Luban receives the source URIs, renames each output, filters out
 * some inputs, and then calls the listener once per source.
 */
package ed.thai.libcoremodel.manage;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnRenameListener;

import java.io.File;
import java.util.ArrayList;

public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) tells Luban to leave files below roughly 100 KB uncompressed.
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // The extension is taken from the last dot in the whole path, so
                        // "img/a.png" gives ".png".
                        int indexOf = filePath.lastIndexOf(".");
                        // If there is no dot, ".jpg" is used, so a path like "photo" still gets an
                        // image extension.
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        // For example, "x.png" becomes "CMP_" plus a generated name, followed by
                        // ".png".
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                })
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Local image paths are always compressed; anything else is compressed
                        // unless it is detected as a GIF.
                        if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                            return true;
                        } else
                            return !PictureMimeType.isUrlHasGif(path);
                    }
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        //压缩成功后调用，返回压缩后的图片文件
                        if (call != null) {
                            // The callback receives the original source and the absolute path of
                            // the compressed file.
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        //压缩失败后调用
                        if (call != null) {
                            // A null path signals to the caller that this source failed, so
                            // failures are still reported per item.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}
