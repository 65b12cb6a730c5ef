/*
 * WebChromeClient that reports page load progress, used by UrlWebViewActivity and the
 * EnrolPersonAddActivity* forms.
 */
package welnevex.study.utils;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 描述：WebView加载进度回调
 */
public class UrlWebViewClient extends WebChromeClient {

    private OnAction onAction;

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (onAction != null) {
            onAction.onProgress(newProgress);
        }
    }

    public interface OnAction {
        void onProgress(int progress);
    }
}
