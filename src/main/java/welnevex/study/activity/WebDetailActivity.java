/*
 * Shows one information article in a web view and offers collecting, sharing, commenting and
 * members-only text-to-speech playback. launcher hands the article over through a static field,
 * and init reads it and starts everything: the points-tip request, the synthesizer and play bar,
 * then the article load. getData fetches the article HTML, renders it, strips it to plain text and
 * splits that text into chunks. Playback treats the chunk list as a queue: each completed chunk is
 * removed and the next one starts. For enterprise users a delayed runnable records a
 * reading-points entry after ten seconds unless onDestroy cancels it first.
 */
package welnevex.study.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.createquestion.SelectQuestionTypeActivity;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.Information;
import welnevex.study.entity.Integral;
import welnevex.study.entity.User;
import welnevex.study.model.ReadingModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.KeyBoardUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.SPUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.LollipopFixedWebView;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

public class WebDetailActivity extends BaseActivity {

    /**
     * Renders the article HTML that getData wraps with UIUtil.getHtmlData.
     */
    @BindView(R.id.mainpage)
    LollipopFixedWebView web;
    @BindView(R.id.iv_yybb)
    ImageView iv_yybb; //语音播报

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.acet_pinglun)
    AppCompatEditText acetPinglun;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.rl_add_question)
    RelativeLayout rl_add_question;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.llc_user_opt)
    LinearLayoutCompat llcUserOpt;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.rl_shoucang)
    RelativeLayout rlShoucang;
    @BindView(R.id.ic_close)
    ImageView ic_close;
    @BindView(R.id.iv_shoucang2)
    ImageView ivShoucang2;
    @BindView(R.id.llc_user_opt_bottom)
    LinearLayoutCompat llcUserOptBottom;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.dlg_title)
    androidx.appcompat.widget.AppCompatTextView dlgTitle;
    /**
     * Play bar that slides in from the right when playback starts and is hidden again by
     * HidePlayBarListener once it has slid out.
     */
    @BindView(R.id.ll_play)
    LinearLayout ll_play;
    @BindView(R.id.iv_pp)
    ImageView iv_pp;
    /**
     * Circular image that rotate spins while audio is playing.
     */
    @BindView(R.id.iv_round)
    ImageView iv_round;

    @BindView(R.id.iv_reload)
    ImageView iv_reload;

    // 语音合成对象
    private SpeechSynthesizer mTts;
    // 默认发音人
    private String voicer = "xiaoyan";
    // 引擎类型
    private String mEngineType = "cloud";
    // 缓冲进度
    private int mPercentForBuffering = 0;
    // 播放进度
    private int mPercentForPlaying = 0;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_detail2;
    }

    private String title;
    private User user;
    private Information information;
    /**
     * launcher stores the article here before starting the activity, and init reads it, so it must
     * be set before init runs; a later launcher call replaces it for every instance.
     */
    public static Information minformation;// 用来给 launcher 传递 information

    public static void launcher(Activity mContext, Information inform) {
        minformation = inform;
        Intent intent = new Intent(mContext, WebDetailActivity.class);
        mContext.startActivity(intent);
    }

    private String inforId;

    /**
     * 获取资讯详情
     */
    public static final String WEB_URL = "https://portal.example/webdbInformation/getCbyInfoid?infoid=";
    /**
     * Value written into the article's scType after each successful load.
     */
    public static final String COLLETED = "1";
    /**
     * Set in init to WEB_URL followed by the article id; showShare passes it as the shared link.
     */
    private String contnetUrl;
    /**
     * Raw article HTML from the last successful getData; texts is derived from it.
     */
    private String htmlStr = "";

    /**
     * Preference keys that hold the time in milliseconds when each once-a-day tip dialog was last
     * shown.
     */
    public static final String DATA_VIP_SHOW_TIME_TIP = "data_vip_show_time_tip";

    public static final String DATA_VIP_SHOW_TIME_STUDY = "data_vip_show_time_study";

    /**
     * Shows the fixed reading-rules dialog to logged-in users at most once per 24 hours. getJFTip
     * calls it when the stop-state response code is not "1".
     */
    private void initIndexTips() {
        if (!UserUtil.isLogin()) {
            return;
        }
        // A missing preference reads as 0, which counts as never shown.
        long last = (long) SPUtils.get(this, DATA_VIP_SHOW_TIME_STUDY, 0L);
        // 86,400,000 ms. For example, if the dialog was last shown at time T, a visit at T+23h
        // returns early, while a visit at T+25h shows it and stores the new time.
        long days = 24 * 60 * 60 * 1000;
        if (last == 0 || (new Date().getTime() - last) > days) {
            // The time is stored before the dialog appears, so it counts as shown even if the user
            // dismisses it at once.
            SPUtils.put(this, DATA_VIP_SHOW_TIME_STUDY, new Date().getTime());
        } else {
            return;
        }
        YesOrNoDialog dialog = new YesOrNoDialog(this, false, "温馨提示", "浏览文章过快或非本人阅读为无效阅读，不能获得对应学习积分。", "", "我知道了", new YesOrNoDialog.OnAction() {
            @Override
            public void onCancleClicked(YesOrNoDialog dlg) {

                dlg.dismiss();
            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dlg) {
                dlg.dismiss();
            }
        });
        // Only the confirm button is visible, and both callbacks just dismiss.
        dialog.setLeftButtonVisbile(false);
        dialog.show();
    }

    /**
     * Uses the same once-a-day gate under its own key, but shows the server message in jfTip.
     * getJFTip fills jfTip before calling this method.
     */
    private void initgetIsStop() {
        if (!UserUtil.isLogin()) {
            return;
        }
        long last = (long) SPUtils.get(this, DATA_VIP_SHOW_TIME_TIP, 0L);
        long days = 24 * 60 * 60 * 1000;
        if (last == 0 || (new Date().getTime() - last) > days) {
            SPUtils.put(this, DATA_VIP_SHOW_TIME_TIP, new Date().getTime());
        } else {
            return;
        }

        YesOrNoDialog dialog = new YesOrNoDialog(this, false, "温馨提示", jfTip, "", "我知道了", new YesOrNoDialog.OnAction() {
            @Override
            public void onCancleClicked(YesOrNoDialog dlg) {
                dlg.dismiss();
            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dlg) {
                dlg.dismiss();
            }
        });
        dialog.setLeftButtonVisbile(false);
        dialog.show();
    }

    /**
     * Largest chunk length, in chars, that splitParagraph produces for one startSpeaking call.
     */
    public static final int MAX_LENGTH = 2048;

    @Override
    public void init() {
        // Asynchronous: the tip dialog appears only when the response arrives, after the rest of
        // init has run.
        getJFTip();
        initYuYin();
        user = UserUtil.getUser();
        // Taken from the static set by launcher; a null here throws on the next line.
        information = minformation;
        inforId = information.getInfoid();

        title = information.getTitle();
        this.initTitle("详情");

        //初始化操作
        UIUtil.setWebViewSetting(web);

        contnetUrl = WEB_URL + inforId;
        // Only enterprise accounts schedule the points insert, 10000 ms later. onDestroy removes
        // the callback, so leaving sooner posts nothing.
        if (UserUtil.isEnterpriseUser() || UserUtil.isEnterpriseMain()) {
            handler.postDelayed(runnable, 10000);
        }

        // Category "002" hides both option bars; insetIntegral also returns early for this
        // category.
        if ("002".equalsIgnoreCase(information.getCategorynum())) {
            llcUserOpt.setVisibility(View.GONE);
            llcUserOptBottom.setVisibility(View.GONE);
        }


        acetPinglun.setImeActionLabel("发送", EditorInfo.IME_ACTION_DONE);

        // Only the DONE action sends the comment and consumes the event; other actions return
        // false and get default handling.
        acetPinglun.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendpinglun();
                return true;
            }
            return false;
        });

        // Loads the article and fills paragraphs, which playback needs.
        getData();
    }

    /**
     * Infinite linear 5-second spin of iv_round; the synthesizer callbacks start, pause and resume
     * it.
     */
    private ObjectAnimator rotate;

    private void initYuYin() {
        Glide.with(this).load(R.drawable.push).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_round);
        rotate = ObjectAnimator.ofFloat(iv_round, "rotation", 0f, 360f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.setRepeatMode(ValueAnimator.RESTART);
        rotate.setInterpolator(new LinearInterpolator());

        // 配置语音合成
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);

        // Requires login, then an asynchronous membership check. Only a positive result starts
        // playback, swaps the speech icon for the play bar and slides the bar in from 500 px to
        // the right.
        iv_yybb.setOnClickListener(v -> {
            if (UserUtil.needLogin(this)) {
                return;
            }
            //收费
            UserUtil.getVipMsg((isOk, info) -> {
                if (isOk) {
                    goYybb();
                    iv_yybb.setVisibility(View.GONE);
                    ll_play.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(ll_play, "translationX", 500f, 0f).start();
                } else {
                    MyToastUtil.getInstance().info("仅对会员用户开放!");
                }
            }, false);
        });

        // Speech stops first; the bar is hidden only at the end of the slide-out, through
        // HidePlayBarListener, so it stays visible while moving.
        ic_close.setOnClickListener(v -> {
            if (null != mTts) {
                mTts.stopSpeaking();
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(ll_play, "translationX", 0f, 500f);
            animator.addListener(new HidePlayBarListener(this));
            animator.start();
        });

        // Playback removes chunks as they finish, so replay re-splits the full text and starts
        // again from the first chunk.
        iv_reload.setOnClickListener(v -> {
            paragraphs = splitParagraph(texts);
            goYybb();
        });

        // Toggles on isPlay, which only the synthesizer callbacks change, so the button follows
        // the real playback state rather than tap count.
        iv_pp.setOnClickListener(v -> {
            if (null != mTts) {
                if (isPlay) {
                    mTts.pauseSpeaking();
                } else {
                    mTts.resumeSpeaking();
                }
            }
        });
    }

    /**
     * 参数设置
     */
    private void setParam() {
        // Clears all synthesizer parameters and applies them again; goYybb calls it before every
        // chunk.
        if (mTts == null) {
            return;
        }
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals("cloud")) {
            // mEngineType is fixed to "cloud", so this branch is the one used.
            mTts.setParameter("engine_type", "cloud");
            mTts.setParameter("tts_data_notify", "1");
            // 设置在线合成发音人
            mTts.setParameter("voice_name", voicer);
            //设置合成语速
            mTts.setParameter("speed", "50");
            //设置合成音调
            mTts.setParameter("pitch", "50");
            mTts.setParameter("volume", "50");
        } else {
            mTts.setParameter("engine_type", "local");
            // 设置本地合成发音人
            mTts.setParameter("voice_name", "");
        }
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频时不打断音乐播放
        mTts.setParameter("request_audio_focus", "false");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mTts.setParameter("audio_format", "pcm");
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }

    private String jfTip = "";

    // 获取用户积分系统停用状态
    private void getJFTip() {
        // A response code of "1" passes the server message to initgetIsStop; any other code shows
        // the fixed reading-rules tip instead. On error no dialog is shown.
        readingModel.getIsStop(this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {

                BaseBean response = (BaseBean) o;
                String code = "1";
                if (code.equals(response.getCode())) {
                    jfTip = response.getMsg();
                    initgetIsStop();
                } else {
                    initIndexTips();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }


    /**
     * Closes the keyboard and sends the request. Any response shows the under-review toast and
     * clears and unfocuses the input; errors are silent.
     */
    private void sendpinglun() {
        KeyBoardUtils.closeKeybord(acetPinglun, this);
        readingModel.getXqbyInfoid(this, inforId, bindToLifecycle(), new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {
                BToast.success(WebDetailActivity.this).text("评论正在审核中").show();
                acetPinglun.setText("");
                acetPinglun.clearFocus();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    /**
     * 语音播报
     */

    private void goYybb() {
        // Speaks only the head of paragraphs. onCompleted removes that chunk and calls this again,
        // so the chain runs until the list is empty and then shows the finished toast.
        if (null != paragraphs && paragraphs.size() > 0) {
            // 设置参数
            setParam();
            // A nonzero code means the start failed. It is only logged, so the play bar stays
            // visible with no audio.
            int code = mTts.startSpeaking(paragraphs.get(0), mTtsListener);
            if (code != 0) {
                Log.i("zqd", "语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        } else {

            MyToastUtil.getInstance().info("播放完成");

        }
    }

    /**
     * Mirrors the synthesizer state and is set only in the speak callbacks.
     */
    private boolean isPlay = false;
    /**
     * Shared by every network call in this screen; each call's listener handles its own result.
     */
    private ReadingModel readingModel = new ReadingModel<>();
    private Handler handler = new Handler();
    /**
     * Posted by init for enterprise users and removed in onDestroy.
     */
    private Runnable runnable = () -> {
        insetIntegral();
    };

    /**
     * The login and allowOpt checks run before any of the bound controls act.
     */
    @OnClick({R.id.iv_shoucang2, R.id.rl_shoucang, R.id.rl_share, R.id.rl_add_question, R.id.tv_fenxiang2, R.id.send})
    public void onViewClicked(View view) {
        if (UserUtil.needLogin(this)) {
            return;
        }
        if (!UserUtil.allowOpt(this)) {
            return;
        }
        // Two controls collect and two share; both members of each pair run the same code.
        switch (view.getId()) {
            case R.id.iv_shoucang2:
                //收藏
                collect();
                break;
            case R.id.tv_fenxiang2:
            case R.id.rl_share:
                //分享
                showShare();
                break;
            case R.id.rl_shoucang:
                //收藏
                collect();
                break;
            case R.id.rl_add_question:
                if (UserUtil.needLogin(this)) {
                    return;
                }
                //新增问题
                Intent intent1 = new Intent(WebDetailActivity.this, SelectQuestionTypeActivity.class);
                startActivity(intent1);
                break;
            case R.id.send:
                sendpinglun();
                break;
        }
    }

    /**
     * 初始化语音合成监听。
     */
    private InitListener mTtsInitListener = code -> {
        // An initialization failure is only logged.
        Log.d("zqd", "InitListener init() code = " + code);
        if (code != 0) {
            Log.i("zqd", "初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        // Each chunk fires this, so the pause icon and the spin resume for every chunk in the
        // chain.
        @Override
        public void onSpeakBegin() {

            Log.i("zqd", "开始播放");

            iv_pp.setImageResource(R.drawable.icon_pause);
            isPlay = true;

            if (null != rotate) {
                rotate.start();
            }

        }

        @Override
        public void onSpeakPaused() {


            // A pause keeps the current chunk; resumeSpeaking continues it rather than restarting
            // it.
            Log.i("zqd", "暂停播放");
            iv_pp.setImageResource(R.drawable.icon_play);
            isPlay = false;

            if (null != rotate) {
                rotate.pause();
            }
        }

        @Override
        public void onSpeakResumed() {

            Log.i("zqd", "继续播放");
            iv_pp.setImageResource(R.drawable.icon_pause);
            isPlay = true;

            if (null != rotate) {
                rotate.resume();
            }
        }


        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            Log.e("MscSpeechLog_", "percent =" + percent);
            // Only logged, together with mPercentForPlaying, which nothing in this class updates.
            mPercentForBuffering = percent;
            Log.i("zqd", String.format(getString(R.string.tts_toast_format),
                    mPercentForBuffering, mPercentForPlaying));
        }

        // Advances the queue whether or not an error is passed. For example, 5000 chars split into
        // chunks of 2048, 2048 and 904, so three completions empty the list, and the goYybb call
        // after the last removal shows the finished toast.
        @Override
        public void onCompleted(SpeechError error) {
            System.out.println("oncompleted");
            if (null != paragraphs && paragraphs.size() > 0) {
                paragraphs.remove(0);
                goYybb();
            } else {
                MyToastUtil.getInstance().info("播放完成");
            }
            if (error != null) {
                if (error != null) {
                    Log.i("zqd", error.getPlainDescription(true));
                }
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 会话 id 事件
            if (20001 == eventType) {
                // Event carrying the session id in the bundle under "session_id".
                String sid = obj.getString("session_id");
                Log.d("zqd", "session id =" + sid);
            }

            //实时获取合成文本音频数据流
            if (21001 == eventType) {
                // Event carrying synthesized audio bytes under "buffer"; only their length is
                // logged.
                byte[] buffer = obj.getByteArray("buffer");
                Log.e("MscSpeechLog_", "bufis =" + buffer.length);
            }
        }
    };

    /**
     * Skips category "002". Otherwise it builds a points record from the article and the current
     * user, with fixed project and type values, and sends it; errors are ignored.
     */
    private void insetIntegral() {
        if ("002".equalsIgnoreCase(information.getCategorynum())) {
            return;
        }
        Integral integral = new Integral();
        integral.setTitle(information.getTitle());
        integral.setOrgnum(user.getOrgnum());
        integral.setProjectGuid("1");
        integral.setInfoid(information.getInfoid());
        integral.setType("1");
        integral.setIsAllowVIP(information.getIsAllowVIP());
        readingModel.insetIntegral(this, integral, new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {

                BaseResponse response = (BaseResponse) o;
                ResponeUtils.isSuccess(response, true);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });

    }

    /**
     * 分享
     */
    private void showShare() {
        share(contnetUrl);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending points post before teardown, so it cannot run against a destroyed
        // screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
        // 退出时释放连接
        if (null != mTts) {
            // Stops and releases the synthesizer; its callbacks no longer drive the views after
            // this.
            mTts.stopSpeaking();
            mTts.destroy();

        }
    }

    /**
     * Queue of text chunks for speech, consumed from the front by onCompleted and rebuilt by
     * getData and replay.
     */
    private List<String> paragraphs = new ArrayList<>();

    /**
     * Cuts the text into MAX_LENGTH slices plus the remainder. For example, 4100 chars give 2048,
     * 2048 and 4; text shorter than MAX_LENGTH stays one entry, and a length that is an exact
     * multiple ends with a zero-length entry. Null input throws.
     */
    private List<String> splitParagraph(String text) {
        List<String> paragraphs = new ArrayList<>();
        if (text.length() >= MAX_LENGTH) {
            while (text.length() >= MAX_LENGTH) {
                String subStr = text.substring(0, MAX_LENGTH);
                paragraphs.add(subStr);
                text = text.substring(MAX_LENGTH, text.length());
            }
            paragraphs.add(text);
        } else {
            paragraphs.add(text);
        }
        return paragraphs;
    }

    /**
     * Initial text, replaced by the article's plain text once getData succeeds; replay splits
     * whatever is here.
     */
    private String texts = "科大讯飞科大讯飞科大讯飞科大讯飞";

    /**
     * 加载H5数据
     */
    private void getData() {
        // Also runs after a successful collect, so it rebuilds paragraphs and resets any playback
        // queue.
        readingModel.getXqbyInfoid(this, inforId, bindToLifecycle(), new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {

                BaseResponse<Information> response = (BaseResponse<Information>) o;
                if (ResponeUtils.isSuccess(response, false)) {
                    htmlStr = response.getData().getInfocontent();
                    // Removes named entities of 1 to 10 letters, then tags, then any leftover ( )
                    // / > < characters. For example, "<p>A&nbsp;(B)</p>" becomes "<p>A(B)</p>",
                    // then "A(B)", then "AB".
                    texts = htmlStr.replaceAll("\\&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "").replaceAll("[(/>)<]", "");
                    paragraphs = splitParagraph(texts);
                    // A type of "1" in the response marks the article as collected, and both
                    // favorite icons follow it.
                    if ("1".equalsIgnoreCase(response.getData().getType())) {
                        ivShoucang.setImageResource(R.mipmap.shoucang_ed);
                        ivShoucang2.setImageResource(R.mipmap.shoucang_ed);
                    } else {
                        ivShoucang.setImageResource(R.mipmap.shoucang_no);
                        ivShoucang2.setImageResource(R.mipmap.shoucang_no);
                    }
                    information.setInfocontent(response.getData().getInfocontent());
                    // The HTML is loaded as data with a null base URL, not from contnetUrl.
                    web.loadDataWithBaseURL(null, UIUtil.getHtmlData(response.getData().getInfocontent()), "text/html", "utf-8", null);

                    information.setScType(COLLETED);
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                MyToastUtil.getInstance().info("网络请求失败");
            }
        });
    }

    /**
     * On success it reloads the article so both favorite icons show the new state.
     */
    private void collect() {
        readingModel.insertCollect(this, information, bindToLifecycle(), new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {
                BaseResponse response = (BaseResponse) o;
                if (ResponeUtils.isSuccess(response, true)) {
                    getData();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                MyToastUtil.getInstance().info("网络请求失败");
            }
        });
    }

    /**
     * This screen has no presenter or view; all requests go through readingModel.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
