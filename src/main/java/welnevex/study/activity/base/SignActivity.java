/*
 * Screen where the user draws a signature on a MyLinePathView and the finished image is handed
 * back to the calling activity as a file. init requests storage permissions, then wires the
 * buttons and starts a repeating Rx timer. Each tick calls doSave, which writes qm.png in the
 * app's private files directory and reloads it into iv_preview. Commit stops the timer, saves once
 * more and, 500 ms later, returns that File with RESULT_OK. The shared subscribe field is the only
 * timer handle, so it has to be disposed before a new timer is started.
 */
package welnevex.study.activity.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.base.SignatureActivityContract;
import welnevex.study.presenter.base.SignatureActivityPresenter;
import welnevex.study.utils.MyToastUtil;

import pub.devrel.easypermissions.EasyPermissions;

public class SignActivity extends ZqdBaseActivity<SignatureActivityContract.View, SignatureActivityPresenter> implements EasyPermissions.PermissionCallbacks,
        SignatureActivityContract.View {
    @BindView(R.id.bt_clear)
    Button btClear;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.buttonBack)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;

    /**
     * Both permissions are checked and requested together, and hasPermissions is true only when
     * every entry is granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void initPermission() {
        // 没有文件读写权限时申请权限
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            // Request code 1 is the value the EasyPermissions callbacks below receive.
            EasyPermissions.requestPermissions(this, "需要获取您文件读写权限", 1, permissions);
        }
    }

    @BindView(R.id.view)
    MyLinePathView mPathView;
    @BindView(R.id.iv_preview)
    ImageView iv_preview;

    /**
     * Handle to the running autosave timer. startTimer overwrites it without disposing the old
     * one, so callers stop it first, as the clear button does.
     */
    private Disposable subscribe;

    private void stopTimer() {
        if (subscribe != null && !subscribe.isDisposed()) {
            System.out.println("stopped");
            subscribe.dispose();
        }
    }

    private void initView() {
        // 开始定时保存
        startTimer();

        // Back finishes without setResult, so the caller gets RESULT_CANCELED and no file. The
        // timer is stopped first so no tick saves after finish.
        btnBack.setOnClickListener(view -> {
            stopTimer();
            finish();
        });

        dlgTitle.setText("请上传您的签名");

        mPathView.setBackColor(Color.WHITE);
        mPathView.setPaintWidth(15);
        mPathView.setPenColor(Color.BLACK);

        // Stopping before starting keeps a single timer alive. The preview is hidden because
        // qm.png still holds the old strokes until the next save.
        btClear.setOnClickListener(view -> {
            iv_preview.setVisibility(View.GONE);
            stopTimer();
            startTimer();

            mPathView.clear();
            mPathView.setBackColor(Color.WHITE);
            mPathView.setPaintWidth(15);
            mPathView.setPenColor(Color.BLACK);
        });

        btCommit.setOnClickListener(view -> {
            // getTouched gates commit, so an empty canvas never reaches upload and a toast asks
            // for a signature instead.
            if (mPathView.getTouched()) {
                upload();
            } else {
                Toast.makeText(SignActivity.this, "请"+"在上方空白区域签名", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startTimer() {
        // The first tick comes after 1 second and then every 2 seconds, so saves happen at about 1
        // s, 3 s and 5 s while the canvas has strokes. observeOn delivers the ticks on the main
        // thread, where doSave may touch iv_preview.
        subscribe = Observable.interval(1, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer -> {
                    // mPathView is null once the bindings are cleared, so a late tick does
                    // nothing.
                    if (mPathView!=null && mPathView.getTouched())
                    doSave();
                });
    }

    @Override
    public SignatureActivityPresenter createPresenter() {
        return new SignatureActivityPresenter();
    }

    @Override
    public void init() {
        // initView runs straight after the request, whether or not permission has been granted
        // yet.
        initPermission();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_sign;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The toast text begins with the request code, so a denial of the request from
        // initPermission reads as 1 followed by the message.
        MyToastUtil.getInstance().normal(requestCode + "请同意相关权限，否则功能无法使用");
    }

    /** Returns false only when qm.png could not be written. */
    private boolean doSave() {
        if (mPathView.getTouched()) {
            try {
                // Replaces the previous qm.png on every save. The same path is read back below and
                // in upLoadPicture.
                mPathView.save(getFilesDir().getPath() + File.separator + "qm.png", true, 10);
                // Both Glide caches are skipped because the path never changes. An entry cached
                // under that path would show the old image instead of the one just written.
                Glide.with(this)
                        .load(getFilesDir().getPath() + File.separator + "qm.png")
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(iv_preview);
                iv_preview.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                // On a failed save the error is printed and reported to the caller, and the
                // preview stays as it was.
                e.printStackTrace();
                return false;
            }
        } else {
            Toast.makeText(SignActivity.this, "请"+"在上方空白区域签名", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. They are null until this runs, so initView must not run
        // before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    private void upload() {
        // Stopping first keeps a timer tick from rewriting qm.png while the result is delivered.
        // doSave then writes the final strokes before the delayed step.
        stopTimer();
        if (!doSave()) {
            Toast.makeText(SignActivity.this, "签名保存失败，请重试", Toast.LENGTH_SHORT).show();
            startTimer();
            return;
        }
        // The no-argument Handler posts to the current thread's looper, here the main thread of
        // the click, and returns the file 500 ms after the save.
        new Handler().postDelayed(() -> {
            upLoadPicture();
        }, 500);
    }

    private void upLoadPicture() {
        showPhotoUrl(new File(getFilesDir().getPath() + File.separator + "qm.png"));
    }

    @Override
    public void showPhotoUrl(String url) {

    }

    public void showPhotoUrl(File url) {
        Bundle bundle = new Bundle();
        // java.io.File is Serializable, so it travels in the result under the key file, which the
        // caller reads back.
        bundle.putSerializable("file", url);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        //设置返回数据
        setResult(RESULT_OK, intent);
        //关闭Activity
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public SignatureActivityContract.View createView() {
        return this;
    }
}
