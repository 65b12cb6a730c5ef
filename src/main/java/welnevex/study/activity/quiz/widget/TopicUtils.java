/*
 * Renders HTML question text, including remote images, into a TextView. setHtml parses on an
 * RxJava IO thread because the image getter downloads each image synchronously through
 * getImageFromNetwork. It then posts the finished Spanned back to the main thread, which is where
 * the TextView may be touched. Each call starts its own background job, so the text appears some
 * time after setHtml returns.
 */
package welnevex.study.activity.quiz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import welnevex.study.utils.ApplicationUtil;

public class TopicUtils {
    /**
     * 将html内容(含网络图片)解析后设置到TextView
     */

    public void setHtml(TextView textView, String content, Context context) {
        Observable.create((ObservableOnSubscribe<CharSequence>) e -> {


            Spanned spanned = Html.fromHtml(content, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable d = getImageFromNetwork(source);

                    if (d != null) {
                        // Images are scaled to 1/2.5 of the screen width with the height kept in
                        // proportion: on a 1080-pixel screen a 200×100 image gives per 0.5, a
                        // width of 432 and a height of 216.
                        double imageW = d.getIntrinsicWidth();
                        double imageH = d.getIntrinsicHeight();
                        double per = (double) imageH / (double) imageW;
                        WindowManager wm = (WindowManager) ApplicationUtil.getApplicationUtil().getSystemService(Context.WINDOW_SERVICE);

                        Display display = wm.getDefaultDisplay();
                        int screenWidth = display.getWidth();
                        double aimWidth = (double) screenWidth / 2.5d;
                        double aimHeight = aimWidth * per;
                        d.setBounds(0, 0, (int) aimWidth, (int) aimHeight);
                    }

                    // A failed download returns null, and the bounds step is skipped.
                    return d;
                }
            }, null);
            e.onNext(spanned);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<CharSequence>) charSequence -> textView.setText(charSequence));
    }

    /**
     * @param urlString 图片网址
     * @return 网络图片
     */
    public Drawable getImageFromNetwork(String urlString) {
        // Exceptions from the URL, the connection or the stream are caught and printed, and null
        // is returned instead of the error reaching the parsing thread.
        Drawable drawable = null;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(urlString);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            try (InputStream is = httpURLConnection.getInputStream()) {
                drawable = Drawable.createFromStream(is, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return drawable;
    }
}
