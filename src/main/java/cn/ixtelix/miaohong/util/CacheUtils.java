/*
 * Measures and empties the internal and external cache directories by walking each tree
 * recursively. getSize sums the file lengths of both trees and formats the total, and clear
 * deletes each tree's contents but keeps the two root folders.
 */
package cn.ixtelix.miaohong.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (network, image and temporary files).
 */
public class CacheUtils {

    public static String getSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Units step by 1024: 1536 bytes gives 1536 / 1024 = 1.5, printed as "1.50KB"; Locale.US
        // keeps the decimal point a dot.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024f);
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * Deletes everything inside the cache folders; false when something could not be deleted.
     */
    public static boolean clear(Context context) {
        boolean internal = deleteContents(context.getCacheDir());
        // Because internal is computed beforehand, both folders are always cleared, and false from
        // either makes the result false.
        return deleteContents(context.getExternalCacheDir()) && internal;
    }

    private static long sizeOf(File file) {
        // A null directory, as getExternalCacheDir returns when external storage is unavailable,
        // counts as 0 bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null) return true;
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) for (File child : children) {
            // Directories are emptied before their own delete, since File.delete only removes
            // empty directories.
            if (child.isDirectory()) ok &= deleteContents(child);
            ok &= child.delete();
        }
        return ok;
    }
}
