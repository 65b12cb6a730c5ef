/*
 * Base of the app's activities: sets the layout, binds ButterKnife, creates and attaches the MVP
 * presenter, emits RxLifecycle events, and offers the title bar, paging fields and sharing.
 */
package welnevex.study.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import welnevex.study.R;

/**
 * 描述：封装Activity（生命周期绑定、MVP模板、标题栏和分享等常用方法）
 */

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity
        implements LifecycleProvider<ActivityEvent> {

    /**
     * BehaviorSubject keeps the latest lifecycle event and replays it to each new subscriber. A
     * request bound late therefore still sees the activity's current state. lifecycle(),
     * bindUntilEvent and bindToLifecycle all read from this one subject.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Set once in onCreate from createPresenter. It stays null when a subclass returns null, and
     * getPresenter then returns null too.
     */
    private P mPresenter;

    /**
     * Paging state for list screens: currentPage starts at 1, and allPageNum stays 0 until a
     * subclass fills it in.
     */
    protected int pageSize = 10;//每页显示多少条数据
    protected int currentPage = 1;//当前的页码
    protected int allPageNum;
    /**
     * true means the current load is a pull-down refresh; false means it is an upward load of the
     * next page.
     */
    protected boolean isRefresh = true;//下拉刷新还是上拉加载

    public abstract int getLayoutId();

    /**
     * Called last in onCreate, after the content view, ButterKnife fields and presenter are ready,
     * so subclasses can use all three here.
     */
    public abstract void init();

    public abstract P createPresenter();

    /**
     * Only called when createPresenter gave a non-null presenter, and its result is what the
     * presenter is attached to.
     */
    public abstract V createView();

    /*在super.onCreate之前执行，如setTheme*/
    protected void beforeSuper() {
    }

    /*在setContentView之前设置窗口*/
    public void setWindowFlag() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so anything that must precede it happens first.
        beforeSuper();
        super.onCreate(savedInstanceState);
        // CREATE is emitted right after super.onCreate, before the layout exists, so streams bound
        // with bindToLifecycle from here on end at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // Window flags are set before setContentView because some window features can no longer
        // change once content is installed.
        setWindowFlag();
        setContentView(getLayoutId());
        // Binding needs the layout already set, since ButterKnife looks the annotated views up in
        // this activity's view tree.
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
        }
        init();
    }

    public P getPresenter() {
        return mPresenter;
    }

    /*设置标题栏文字，返回键关闭页面*/
    public void initTitle(String title) {
        // The title bars of the layouts spell their title and back ids in several ways.
        for (int id : new int[]{R.id.dlg_title, R.id.dlgTitle, R.id.tv_header_title, R.id.tv_header_txt}) {
            // findViewById returns null for ids this layout lacks, so only the title views
            // actually present get the text; more than one may match.
            TextView titleView = findViewById(id);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        for (int id : new int[]{R.id.btn_back, R.id.btnBack, R.id.iv_back, R.id.bt_header_left}) {
            View back = findViewById(id);
            // Back views that already have a click listener are skipped, so a handler a subclass
            // set earlier is not replaced with finish().
            if (back != null && !back.hasOnClickListeners()) {
                back.setOnClickListener(v -> finish());
            }
        }
    }

    /*页面置灰*/
    public void initGrey() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps every colour to grey; applied as the paint of a hardware layer on the
        // decor view, it greys the whole window including all child views.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public void share(String text) {
        // Same as shareUrl with a fixed chooser title.
        shareUrl(text, "分享到");
    }

    public void shareUrl(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // createChooser makes the system show the app picker each time rather than going straight
        // to a default app.
        startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() exposes the subject only as an Observable, so callers can listen but cannot push
        // events into it.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity ends the stream at the event opposite to the current one: CREATE→DESTROY,
        // START→STOP, RESUME→PAUSE, PAUSE→STOP, STOP→DESTROY. A request subscribed after onResume
        // thus stops at onPause.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown events are emitted before super so bound streams stop while the activity is
        // still in its current state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // The view is detached after DESTROY is emitted, so lifecycle-bound requests are already
        // cut off when the presenter loses its view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
