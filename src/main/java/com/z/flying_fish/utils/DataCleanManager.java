/*
 * Measures and empties the contents of the internal and external cache folders by walking them
 * recursively.
 */
package com.z.flying_fish.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除: the app's internal and external cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null, for example when shared storage is not available,
        // and getFolderSize counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Converts bytes to megabytes with one decimal: 1,572,864 bytes gives 1.5M. Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "%.1fM", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error, which is counted like an empty folder.
        if (files != null) for (File f : files) size += getFolderSize(f);
        return size;
    }

    /** Empties the folder itself and deletes everything below it. */
    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteDir(f);
            // Children are deleted first, so each folder is already empty when its own delete
            // runs. The two cache roots themselves are never deleted.
            f.delete();
        }
    }
}
