/*
 * Saves a downloaded file into the LNWL_PDF folder of external storage on a worker thread and
 * reports back on the main thread. RealExamHistoryDetailActivity uses it to save a downloaded PDF.
 */
package welnevex.study.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 描述：把下载的文件保存到手机存储的LNWL_PDF文件夹，在子线程写入，主线程回调
 */
public class IoUtils {

    public static final String DIR_NAME = "LNWL_PDF";

    private static final IoUtils INSTANCE = new IoUtils();
    /**
     * Bound to the main looper, so OnAction callbacks can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private IoUtils() {
    }

    public static IoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Each call writes on a new thread. Afterwards onSuccess or onFailed runs on the main thread,
     * always followed by onComplete.
     */
    public void save(Response<ResponseBody> response, String url, OnAction onAction) {
        new Thread(() -> {
            // The && chain stops early, so getFile and write run only when the response succeeded
            // and has a body; otherwise the result is onFailed.
            boolean ok = response != null && response.isSuccessful() && response.body() != null
                    && write(response.body(), getFile(url));
            handler.post(() -> {
                if (ok) {
                    onAction.onSuccess();
                } else {
                    onAction.onFailed();
                }
                onAction.onComplete();
            });
        }).start();
    }

    private File getFile(String url) {
        // Takes the last path segment and drops its query; for example, "a/b/report.pdf?t=1" gives
        // "report.pdf". A null url, or one ending in '/', gets the current milliseconds plus
        // ".pdf". A file of the same name is overwritten.
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        if (name.isEmpty()) {
            name = System.currentTimeMillis() + ".pdf";
        }
        File dir = new File(Environment.getExternalStorageDirectory(), DIR_NAME);
        // The mkdirs result is not checked. If the folder cannot be made, FileOutputStream throws
        // and write returns false.
        dir.mkdirs();
        return new File(dir, name);
    }

    private boolean write(ResponseBody body, File file) {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            // Removes the partial file. Try-with-resources closes both streams before this runs.
            file.delete();
            return false;
        }
    }

    public interface OnAction {
        void onSuccess();

        void onFailed();

        void onComplete();
    }
}
