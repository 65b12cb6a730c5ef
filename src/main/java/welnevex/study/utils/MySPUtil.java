/*
 * Reads and writes strings in a named SharedPreferences file. ExamUtils keeps the cached exam in it
 * and UserUtil the course history.
 */
package welnevex.study.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：按文件名存取字符串的SharedPreferences
 */
public class MySPUtil {

    private final SharedPreferences sp;

    private MySPUtil(String fileName) {
        sp = ApplicationUtil.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static MySPUtil init(String fileName) {
        return new MySPUtil(fileName);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
