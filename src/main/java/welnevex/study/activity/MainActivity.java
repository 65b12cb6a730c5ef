/*
 * Hosts the app's five-tab main screen: five fragments are created once and then hidden or shown
 * inside one container as the bottom tabs are tapped, with the tab check states kept in step. At
 * start-up it also fetches an ad list and caches the url, id and type of the first image that
 * actually loads, caches an invite-code list, and may ask the user to bind an enterprise nature.
 * Each resume checks for upgrades and re-requests denied permissions when flagged. It also returns
 * to the home tab after a logout event and reads the clipboard for a shared-article code, which
 * opens a confirm dialog. A second back press within one second exits the process.
 */
package welnevex.study.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.Constant;
import welnevex.study.contract.MainContract;
import welnevex.study.dialog.ResultComfirmDialog;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.Information;
import welnevex.study.entity.ReShousList;
import welnevex.study.fragment.AcademicFragment;
import welnevex.study.fragment.InformationListFragment;
import welnevex.study.fragment.MineFragment;
import welnevex.study.fragment.QuizFragment;
import welnevex.study.fragment.TrainFragment;
import welnevex.study.fragment.index.IndexFragmentNew;
import welnevex.study.model.AdModel;
import welnevex.study.model.ZqdModule;
import welnevex.study.presenter.MainPresenter;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.SPUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UpgradeHelper;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

public class MainActivity extends BaseActivity<MainContract.View, MainContract.Presenter> implements MainContract.View {

    /**
     * These indices point into baseFragmentList, in the order initPage adds to it, and
     * setSelection maps them to tabs one to five.
     */
    public static final int INDEX_HOME_PAGE = 0;//首页
    public static final int INDEX_INSIGHT = 1;//训练
    public static final int INDEX_PRODUCT = 2;//考试
    public static final int INDEX_TRAIN = 3;//学术
    public static final int INDEX_MY = 4;//我的

    /**
     * Used only by downloadAd.
     */
    private AdModel adModel;

    /**
     * Used only by getYqm.
     */
    private ZqdModule zqdModule;

    /**
     * Filled once by initPage in tab order and never changed, so each index always yields the same
     * fragment instance.
     */
    private List<BaseFragment> baseFragmentList = new ArrayList<>();

    /**
     * Starts as a plain Fragment that is never added, so the first onTapIndex always sees a change
     * and has something to hide.
     */
    private Fragment currentFragment = new Fragment();

    private ClipboardManager mClipboardManager;

    /**
     * Set by requestPermissions on newer platforms; while false, findDeniedPermissions leaves the
     * background location permission out.
     */
    private boolean needCheckBackLocation = false;

    @BindView(R.id.tv_tab1)
    CheckedTextView tvTab1;
    @BindView(R.id.tv_tab2)
    CheckedTextView tvTab2;
    @BindView(R.id.tv_tab3)
    CheckedTextView tvTab3;
    @BindView(R.id.tv_tab4)
    CheckedTextView tvTab4;
    @BindView(R.id.tv_tab5)
    CheckedTextView tvTab5;
    /**
     * Record parsed from the clipboard, held until its share dialog is answered.
     */
    Information information = null;
    /**
     * Stops a second share dialog from opening on a later resume while one is already up.
     */
    boolean dialogIsShowing = false;
    /**
     * Set by the key_logout observer; onResume then returns to the home tab, and selectFistPage
     * clears it.
     */
    private boolean logOutOpt = false;
    /**
     * Gates the permission recheck in onResume; within this class it is only ever set to false.
     */
    private boolean isNeedCheck = false;
    /**
     * The key_logout observer, registered once so later resumes do not add another, and removed
     * in onDestroy.
     */
    private Observer<Boolean> logoutObserver;

    @Override
    public void setWindowFlag() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initGrey();
    }

    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        adModel = new AdModel();
        zqdModule = new ZqdModule();
        initPage();
        selectFistPage();
        requestPermissions();
        configSreenWidth();
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        showBindEnterpriseNature();
        downloadAd();
        getYqm();
    }

    @SuppressLint("CheckResult")
    private void getYqm() {
        // Fetches the sys_inviteCode entry. When the code is "0" the data is treated as a list of
        // strings and stored as JSON under bdy_yqm; errors are ignored, so any value stored
        // earlier stays.
        zqdModule.getWenHua("sys_inviteCode",this,bindToLifecycle(),new ObserverResponseListener(){

            @Override
            public void onNext(Object data) {
                BaseBean bean=(BaseBean)data;
                if("0".equals(bean.getCode())){
                    List<String> yqmList = (List<String>) bean.getData();
                    Gson gson = new Gson();
                    SPUtils.put(MainActivity.this,"bdy_yqm", gson.toJson(yqmList));
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    /**
     * True for null, finishing, or destroyed activities; isDestroyed is only consulted from API
     * 17, where it exists.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    @SuppressLint("CheckResult")
    private void downloadAd() {
        // Requests ads with type "4". A successful response with a non-empty list starts a Glide
        // load of the first url; a failed response, an empty list or an error clears the cached ad
        // keys.
        adModel.getAd(this, "4", bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                BaseResponse response = (BaseResponse) data;
                if (ResponeUtils.isSuccess(response, false) && ListUtils.isNotEmpty((List) response.getData())) {
                    List<ReShousList> list = (List<ReShousList>) response.getData();
                    if (!isDestroy(MainActivity.this)) {
                        if (list != null && !list.isEmpty()) {
                            // submit() loads without a view target, and the listener writes the
                            // cache keys only once the image has loaded, so the stored url is one
                            // Glide could fetch.
                            Glide.with(MainActivity.this).load(list.get(0).getUrl())
                                    .listener(new RequestListener<Drawable>() {

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target
                                                , DataSource dataSource, boolean isFirstResource) {
                                            String url = (String) model;
                                            // Finds the entry whose url matches the loaded model,
                                            // ignoring case. Missing infoid or ishy values are
                                            // stored as empty strings so values from an earlier ad
                                            // are overwritten.
                                            for (ReShousList bean : (List<ReShousList>) response.getData()) {
                                                if (url.equalsIgnoreCase(bean.getUrl())) {
                                                    SPUtils.put(MainActivity.this, "ad_image", url);
                                                    if (StringUtils.isNotEmpty(bean.getInfoid())) {
                                                        SPUtils.put(MainActivity.this, "ad_id", bean.getInfoid());
                                                    } else {
                                                        SPUtils.put(MainActivity.this, "ad_id", "");
                                                    }
                                                    if (StringUtils.isNotEmpty(bean.getIshy())) {
                                                        SPUtils.put(MainActivity.this, "ad_type", bean.getIshy());
                                                    } else {
                                                        SPUtils.put(MainActivity.this, "ad_type", "");
                                                    }
                                                    break;
                                                }
                                            }
                                            // Returning false lets Glide finish the request
                                            // normally.
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target
                                                , boolean isFirstResource) {
                                            // A failed image load leaves the previously cached ad
                                            // keys as they were.
                                            return false;
                                        }
                                    }).submit();
                        }
                    }
                } else {
                    clearAd();
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                clearAd();
            }
        });
        // Runs right after the request is queued, not after it completes: if the launching intent
        // carried a ReShousList, its live detail screen opens at once.
        ReShousList object = (ReShousList) IntentUtil.get().getParcelableExtra(this);
        if (object != null) {
            LiveDetailActivity.launcher(this, object.getInfoid(), object.getIshy());
        }
    }

    /**
     * Empties the same three keys that the ad listener writes.
     */
    private void clearAd() {
        SPUtils.put(this, "ad_image", "");
        SPUtils.put(this, "ad_id", "");
        SPUtils.put(this, "ad_type", "");
    }

    /**
     * The dialog appears only for a logged-in user who is not registered according to UserUtil and
     * whose orgtype is 0. Confirming opens PersonInfoActivity; declining only dismisses.
     */
    private void showBindEnterpriseNature() {
        if (!UserUtil.isLogin()) {
            return;
        }

        if (UserUtil.isRegistere()) {
            return;
        }

        if (UserUtil.getUser().getOrgtype() == 0) {
            final ResultComfirmDialog dialog = ResultComfirmDialog.newInstance("提示", getString(R.string.bind_enterprise_nature)
                    , "暂不绑定", "去绑定");
            dialog.setCallBackValue(isSure -> {
                if (isSure) {
                    IntentUtil.get().goActivity(MainActivity.this, PersonInfoActivity.class);
                } else {
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "ResultComfirmDialog");
        }
    }

    /**
     * Reads only the first item of the primary clip. A null getText becomes the text "null"
     * through String.valueOf, which shareAirtle then ignores for lacking the marker.
     */
    private void registerClipEvents() {
        if (mClipboardManager != null) {
            boolean b = mClipboardManager.hasPrimaryClip();
            if (b && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                CharSequence addedText = mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                String addedTextString = String.valueOf(addedText);
                shareAirtle(addedTextString);
            }
        }
    }

    /**
     * Text is accepted only if it contains the marker, splits on '#' into exactly two parts, and
     * its first part splits on ':' into exactly two. The piece after ':' is Base64-decoded with
     * the default charset and split on '&'; any other shape returns silently.
     */
    private void shareAirtle(String addedTextString) {
        if (addedTextString.contains("《网联学习》")) {
                String[] strs = addedTextString.split("#");
                if (strs.length != 2) {
                    return;
                }
                String[] key = strs[0].split(":");
                if (key.length != 2) {
                    return;
                }
                String s = key[1];
                byte[] base64;
                try {
                    base64 = Base64.decode(s, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    return;
                }
                String qmx = new String(base64);
                String[] qms = qmx.split("&");
                // Four fields fill xz, infoid, title and categorynum. Eight fields also fill
                // infodate, imgurl, videourl and isfree from positions four to seven, e.g.
                // "a&b&c&d" gives xz=a, infoid=b, title=c, categorynum=d.
                if (qms.length == 4) {
                    information = getInformation(qms);
                } else if (qms.length == 8) {
                    information = getInformation(qms);
                    String infodate = qms[4];
                    String imgurl = qms[5];
                    String videourl = qms[6];
                    String isfree = qms[7];
                    information.setInfodate(infodate);
                    information.setImgurl(imgurl);
                    information.setVideourl(videourl);
                    information.setIsfree(isfree);
                }

                // Nothing is shown without a parsed record.
                if (information == null) {
                    return;
                }
                if (dialogIsShowing) {
                    return;
                }
                //dialog
                final ResultComfirmDialog dialog = ResultComfirmDialog.newInstance("分享", qms[2], "关闭", "去看看");
                // Either button clears the clipboard and resets the record and flag, so the same
                // clip does not reopen the dialog on the next resume; only confirm opens the
                // article through InformationListFragment.
                dialog.setCallBackValue((boolean isSure) -> {
                    if (isSure) {
                        InformationListFragment.accessPageByType(this, information);
                    }
                    clearClipboard();
                    information = null;
                    dialogIsShowing = false;

                });

                dialog.show(getSupportFragmentManager(), "ResultComfirmDialog");
                dialogIsShowing = true;
        }
    }

    /**
     * Maps the first four fields by position (0 xz, 1 infoid, 2 title, 3 categorynum); callers
     * pass arrays of at least four.
     */
    private Information getInformation(String[] qms) {
        Information temp = new Information();
        String new_xz = qms[0];
        String infoid = qms[1];
        String title = qms[2];
        String categorynum = qms[3];
        temp.setCategorynum(categorynum);
        temp.setXz(new_xz);
        temp.setInfoid(infoid);
        temp.setTitle(title);
        return temp;
    }

    /**
     * Any exception from the clipboard service is swallowed, so the dialog callback always goes on
     * to reset its state.
     */
    private void clearClipboard() {
        if (mClipboardManager != null) {
            try {
                if (mClipboardManager != null) {
                    ClipData clipData = mClipboardManager.getPrimaryClip();
                    mClipboardManager.setPrimaryClip(clipData);
                    mClipboardManager.setText(null);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveEventBus.get().with("key_logout", Boolean.class).removeObserver(logoutObserver);
        // With the manager nulled, later calls to registerClipEvents or clearClipboard do nothing.
        mClipboardManager = null;
    }

    /**
     * Records the default display's width in pixels in ApplicationUtil.
     */
    private void configSreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ApplicationUtil.getApplicationUtil().setSreenWidth(width);
    }


    /**
     * The upgrade check gets a callback that finishes this activity. A true key_logout event only
     * sets logOutOpt; the return to the home tab happens in onResume.
     */
    private void checkUpdate() {
        UpgradeHelper.upgrade(this, () -> finish(), false);

        if (logoutObserver != null) {
            return;
        }
        LiveEventBus.get().with("key_logout", Boolean.class).observeForever(logoutObserver = logout ->
                {
                    if (logout) {
                        logOutOpt = true;
                    }
                }
        );
    }

    /**
     * Errors from the update, permission and logout steps are caught and printed so resume still
     * completes. The clipboard read is posted to the decor view's queue instead of running inline.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            checkUpdate();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (isNeedCheck) {
                    checkPermissions(Constant.NEEDPERMISSIONS);
                }
            }

            if(logOutOpt) {
                selectFistPage();
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
        getWindow().getDecorView().post(() -> registerClipEvents());
    }

    /**
     * Only request code 0, the one checkPermissions uses, is handled; any denial shows the
     * settings dialog and turns off further rechecks on resume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (requestCode == 0) {
                    if (!verifyPermissions(grantResults)) {
                        showMissingPermissionDialog();
                        isNeedCheck = false;
                    }
                }
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * Confirm opens this app's system settings page; cancel finishes the activity.
     */
    private void showMissingPermissionDialog() {
        final ResultComfirmDialog dialog = ResultComfirmDialog.newInstance("提示", getString(R.string.app_authority)
                , "取消", "设置");
        dialog.setCallBackValue(isSure -> {
            if (isSure) {
                startAppSettings();
            } else {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), ResultComfirmDialog.TAG);
    }

    private void startAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI points the settings screen at this app's own details.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * True when every result is granted, which includes an empty array.
     */
    private boolean verifyPermissions(int[] grantResults) {
        try {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
        return true;
    }

    /**
     * Does nothing below API 23 or when the app targets below 23. Otherwise it requests only the
     * denied permissions under code 0.
     */
    private void checkPermissions(String... permissions) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                return;
            }
            List<String> needRequestPermissonList = findDeniedPermissions(permissions);
            // Null means findDeniedPermissions threw; both null and empty return here without
            // prompting.
            if (null == needRequestPermissonList
                    || needRequestPermissonList.size() <= 0) {
                return;
            }
            try {
                String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]);
                // getMethod with these parameter types finds the public Activity method, not the
                // private no-argument requestPermissions below; failures of the reflective call
                // are ignored.
                Method method = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});
                method.invoke(this, array, 0);
            } catch (Throwable e) {

            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * A permission is listed when it is not granted or the system says a rationale should be
     * shown, and background location is skipped unless needCheckBackLocation is set. Returns an
     * empty list on old platforms and null on any exception.
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        try {
            List<String> needRequestPermissonList = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String perm : permissions) {
                    if (checkMySelfPermission(perm) != PackageManager.PERMISSION_GRANTED
                            || shouldShowMyRequestPermissionRationale(perm)) {
                        if (!needCheckBackLocation
                                && Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(perm)) {
                            continue;
                        }
                        needRequestPermissonList.add(perm);
                    }
                }
            }
            return needRequestPermissonList;
        } catch (Throwable T) {
            T.printStackTrace();
        }
        return null;
    }

    /**
     * Calls checkSelfPermission by reflection; if that fails it returns -1, which differs from
     * PERMISSION_GRANTED (0) and so counts as denied.
     */
    private int checkMySelfPermission(String perm) {
        try {
            Method method = getClass().getMethod("checkSelfPermission", new Class[]{String.class});
            Integer permissionInt = (Integer) method.invoke(this, perm);
            return permissionInt;
        } catch (Throwable e) {
        }
        return -1;
    }

    /**
     * Returns false when the reflective call fails.
     */
    private boolean shouldShowMyRequestPermissionRationale(String perm) {
        try {
            Method method = getClass().getMethod("shouldShowRequestPermissionRationale", new Class[]{String.class});
            Boolean permissionBoolean = (Boolean) method.invoke(this, perm);
            return permissionBoolean;
        } catch (Throwable e) {
        }
        return false;
    }


    /**
     * Prompts nothing: it only sets needCheckBackLocation when both the device and the target SDK
     * are above P (API 28).
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (getApplicationContext().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P) {
                needCheckBackLocation = true;
            }
        }
    }

    @Override
    public MainContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Gives MainContract.View callers this activity's lifecycle transformer.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }


    /**
     * The order must match the INDEX_ constants; every tab switch reuses these instances.
     */
    private void initPage() {
        baseFragmentList.add(new IndexFragmentNew());
        baseFragmentList.add(new TrainFragment());
        baseFragmentList.add(new QuizFragment());
        baseFragmentList.add(new AcademicFragment());
        baseFragmentList.add(new MineFragment());
    }

    /**
     * Also clears logOutOpt, so one logout causes only one return to the home tab.
     */
    private void selectFistPage() {
        onTapIndex(INDEX_HOME_PAGE);
        setSelection(INDEX_HOME_PAGE);
        logOutOpt = false;
    }

    /**
     * Switches to the Mine tab without the login check that a tap on tab five applies.
     */
    public void selectMinePage() {
        onTapIndex(INDEX_MY);
        setSelection(INDEX_MY);
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5})
    public void onViewClicked(View view) {
        // Every tap plays the animation, even when the login check below then blocks the switch.
        scaleDown(view);
        switch (view.getId()) {
            case R.id.tv_tab1:
                onTapIndex(INDEX_HOME_PAGE);
                setSelection(INDEX_HOME_PAGE);
                break;
            case R.id.tv_tab2:
                onTapIndex(INDEX_INSIGHT);
                setSelection(INDEX_INSIGHT);
                break;
            case R.id.tv_tab3:
                onTapIndex(INDEX_PRODUCT);
                setSelection(INDEX_PRODUCT);
                break;
            case R.id.tv_tab4:
                // Tabs four and five require login; when needLogin returns true, the current tab
                // and selection stay unchanged.
                if (UserUtil.needLogin(this)) {
                    return;
                }
                onTapIndex(INDEX_TRAIN);
                setSelection(INDEX_TRAIN);
                break;
            case R.id.tv_tab5:
                if (UserUtil.needLogin(this)) {
                    return;
                }
                onTapIndex(INDEX_MY);
                setSelection(INDEX_MY);
                break;
        }
    }

    /**
     * Hides the current fragment and shows the target in one transaction, adding it to frameLayout
     * on first use and only showing it afterwards; tapping the current tab does nothing.
     */
    private void onTapIndex(int pos) {

        Fragment fragment = baseFragmentList.get(pos);
        if (currentFragment != fragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(currentFragment);
            // Updated before commit so the next tap compares against the new tab.
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.frameLayout, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }

    /**
     * Exactly one tab is checked for an index from 0 to 4; any other value unchecks them all.
     */
    private void setSelection(int selectPos) {
        tvTab1.setChecked(selectPos == INDEX_HOME_PAGE);
        tvTab2.setChecked(selectPos == INDEX_INSIGHT);
        tvTab3.setChecked(selectPos == INDEX_PRODUCT);
        tvTab4.setChecked(selectPos == INDEX_TRAIN);
        tvTab5.setChecked(selectPos == INDEX_MY);
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    /**
     * Back is always consumed here, so it never reaches the default handling; other keys pass
     * through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPrograme();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a press at 5000 ms shows the hint and stores 5000. A press at 5800 (800 ≤ 1000)
     * finishes and ends the process, while one at 6200 shows the hint again.
     */
    private void exitPrograme() {
        if ((System.currentTimeMillis() - exitTime) > 1000) {
            BToast.info(this).text("再返回一次退出程序").show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Scales the view to 110% around its centre over 200 ms; no repeat count is set, so it plays
     * once.
     */
    private void scaleDown(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.1F, 1, 1.1F, ScaleAnimation.RELATIVE_TO_SELF,
                0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(200);
        view.startAnimation(scaleAnimation);
    }
}
