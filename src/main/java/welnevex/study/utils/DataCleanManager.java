/*
 * Measures and clears the app's internal and external cache folders for SettingActivity.
 */
package welnevex.study.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 描述：应用缓存大小与清理
 */
public class DataCleanManager {

    /**
     * Adds the sizes of both cache folders, then divides by 1024 until the value is under 1024 or
     * the unit reaches G. For example, 1,536,000 bytes becomes 1500 (K) and then about 1.46 (M),
     * shown as "1.46M". Anything under 1024 bytes shows as "0K".
     */
    public static String getTotalCacheSize(Context context) {
        double size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        if (size < 1024) {
            return "0K";
        }
        String[] units = {"K", "M", "G"};
        int i = -1;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.CHINA, "%.2f%s", size, units[i]);
    }

    /**
     * Empties both caches, but keeps the cache folders themselves.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Counts bytes recursively. A null or missing folder counts as 0, and a folder whose listFiles
     * returns null adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Empties each subfolder first, because File.delete only removes an empty folder.
                if (f.isDirectory()) {
                    deleteDir(f);
                }
                f.delete();
            }
        }
    }
}
