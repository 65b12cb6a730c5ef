/*
 * View helpers used across the app: RecyclerView setup and spacing, WebView settings, HTML wrapping
 * and Glide image loading.
 */
package welnevex.study.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 描述：界面工具：列表、WebView、图片加载
 */
public class UIUtil {

    /**
     * Uses a LinearLayoutManager, which lays items out vertically by default.
     */
    public static void setRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        setRecyclerView(recyclerView, adapter, new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * Sets the layout manager before the adapter. The caller chooses grid, horizontal or other
     * layouts through this overload.
     */
    public static void setRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter,
                                       RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hands the divider to the shared RecyclerViewUtils instance.
     */
    public static void addItemDividerForRecyclerView(RecyclerView recyclerView) {
        RecyclerViewUtils.getInstance().addItemDecoration(recyclerView);
    }

    /**
     * JavaScript and DOM storage are on. Wide viewport with overview mode fits pages to the screen
     * width. Compatibility mode lets an HTTPS page load some HTTP content.
     */
    public static void setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /*富文本包装成适配手机宽度的网页*/
    public static String getHtmlData(String body) {
        // Wraps an HTML fragment in a device-width viewport with CSS that caps images at the
        // screen width. A null body gives an empty page.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{word-wrap:break-word;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }

    public static void setImageFromUrl(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, new RequestOptions(), placeholder);
    }

    public static void setImageFromUrlWithRounded(Context context, ImageView imageView, String url, int placeholder) {
        // The corner radius is 5 passed through DensityUtils.dp2px for this context.
        load(context, imageView, url, RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(context, 5))), placeholder);
    }

    public static void setImageFromUrlWithCircleCrop(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, RequestOptions.bitmapTransform(new CircleCrop()), placeholder);
    }

    public static void setImageFromFile(Context context, ImageView imageView, File file, int placeholder) {
        load(context, imageView, file, new RequestOptions(), placeholder);
    }

    /**
     * Loads with no placeholder or error image, unlike the other loaders.
     */
    public static void setImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shared by the loaders above. The same placeholder shows while loading and when the load
     * fails. The model may be a URL string or a File.
     */
    private static void load(Context context, ImageView imageView, Object model, RequestOptions options, int placeholder) {
        Glide.with(context).load(model).apply(options.placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system status_bar_height dimension by name. getIdentifier returns 0 when it
        // does not exist, so the height falls back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /*纵向列表：每项下方留白*/
    public static class SpaceItemDecorationVel extends RecyclerView.ItemDecoration {
        /**
         * Gap in px below each item. Nothing is added above it or at its sides.
         */
        private final int space;

        public SpaceItemDecorationVel(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
        }
    }

    /*每项四周留白*/
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Puts the same gap on all four sides, so two adjacent items end up 2 × space apart
            // while the outer edges get space.
            outRect.set(space, space, space, space);
        }
    }
}
