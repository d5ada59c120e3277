/*
 * Writes a bitmap as a full-quality JPEG into a flying_fish folder under the public Pictures
 * directory. It then broadcasts a media-scan request for the new file so the gallery lists it.
 */
package com.z.flying_fish.utils.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture as a JPEG under Pictures/flying_fish and asks the media scanner to add it to the
 * gallery.
 */
public class SavePicByUrlUtils {

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "flying_fish");
        dir.mkdirs();
        // The millisecond time plus the bitmap's hash tells the files apart.
        File file = new File(dir, System.currentTimeMillis() + "_" + bmp.hashCode() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write returns before the scan broadcast is sent.
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
