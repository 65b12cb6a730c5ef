/*
 * Base of the app's fragments: binds the layout with ButterKnife, creates the MVP presenter and view,
 * and gives RxLifecycle events for requests; share() hands a share code to the system's chooser.
 */
package welnevex.study.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 描述：封装Fragment（生命周期绑定、MVP模板）
 */

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment
        implements LifecycleProvider<FragmentEvent> {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Set in onAttach and kept for later use by subclasses; it is null before the fragment is
     * attached.
     */
    protected Context mContext;
    private P mPresenter;

    public abstract int getLayoutId();

    public abstract void init();

    public abstract P createPresenter();

    public abstract V createView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds this fragment's annotated fields to views inside the inflated layout rather than
        // to an activity.
        ButterKnife.bind(this, view);
        // A presenter is created each time the view is created, and the view is attached right
        // away, so init can use getPresenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is emitted before init, so requests bound with bindToLifecycle during init
        // end at DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        init();
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /*按内容测量View的宽高*/
    protected int getWidth(View v) {
        // Measures with UNSPECIFIED in both directions, so the size reflects the view's own
        // content and not any parent limit; for example, a TextView gives the width of its full
        // text.
        measure(v);
        return v.getMeasuredWidth();
    }

    protected int getHeight(View v) {
        measure(v);
        return v.getMeasuredHeight();
    }

    private void measure(View v) {
        // With UNSPECIFIED the size part of the spec is ignored, so 0 here sets no limit.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(spec, spec);
    }

    /** Shares a code in the form MainActivity reads back from the clipboard: marker:code#hint. */
    public void share(String code) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The code is trimmed first: " ab12 " becomes CLIP_GET_STRING + ":ab12#" followed by the
        // hint text. A null code throws here.
        intent.putExtra(Intent.EXTRA_TEXT, Constant.CLIP_GET_STRING + ":" + code.trim() + "#复制本条消息，打开App即可查看");
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment maps the current event to its end event, for example
        // CREATE_VIEW→DESTROY_VIEW, RESUME→PAUSE, ATTACH→DETACH, CREATE→DESTROY.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before ATTACH is emitted, so anything reacting to ATTACH can already read
        // mContext.
        mContext = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Emitted before super so streams tied to the view stop while the view still exists.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // The presenter is detached in onDestroy, after DESTROY has cut off lifecycle-bound
        // requests.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
