/*
 * Runs a timed quiz or a read-only review of one question on a screen that blocks screenshots.
 * initParam reads the launch extras and, for a real exam outside the "4" service type, asks for
 * face-capture consent before initView and initData run. The presenter answers through
 * showQuestionData, which resumes a cached attempt for the same exam id or starts a fresh one,
 * then starts the countdown and shows the first question. Navigation, the bottom sheet, the timer
 * and the back dialog all save the current answer and write the quiz to the cache. doSubmit routes
 * the result to one of three presenter calls, and submitSuccess opens the follow-up screen.
 */
package welnevex.study.activity.quiz;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.course.v.ProtocolJgExam;
import welnevex.study.activity.quiz.widget.ExamBlankView;
import welnevex.study.activity.quiz.widget.ExamBottomSheetDialog;
import welnevex.study.activity.quiz.widget.ExamSelectView;
import welnevex.study.activity.quiz.widget.ExamShortAnswerView;
import welnevex.study.activity.quiz.widget.SubmitDialog;
import welnevex.study.activity.quiz.widget.YesNoQuestionView;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.quiz.ExamActivityContract;
import welnevex.study.entity.ExamFaceBean;
import welnevex.study.entity.User;
import welnevex.study.entity.quiz.QuestionBean;
import welnevex.study.entity.quiz.QuizBean;
import welnevex.study.entity.quiz.QuizSubmitParamBean;
import welnevex.study.entity.quiz.QuizSubmitParamFaceBean;
import welnevex.study.presenter.quiz.ExamActivityPresenter;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.TimeUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.YesOrNoDialog;

/**
 * Hosts four question widgets, and only one is visible at a time. curType picks the mode: 1 is a
 * timed exam over a fetched list, 2 is a review of a single QuestionBean passed in the intent.
 */
public class ExamActivity extends ZqdBaseActivity<ExamActivityContract.View, ExamActivityPresenter> implements ExamActivityContract.View {

    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.bt_forward)
    Button bt_forward;
    @BindView(R.id.bt_next)
    TextView bt_next;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_show_all)
    LinearLayout ll_show_all;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.exam_select)
    ExamSelectView examSelect;
    @BindView(R.id.exam_yesno)
    YesNoQuestionView exam_yesno;
    @BindView(R.id.exam_shortAnswer)
    ExamShortAnswerView exam_shortAnswer;
    @BindView(R.id.exam_blank)
    ExamBlankView exam_blank;
    /**
     * These mirror the curType values, although the code compares curType with the literals 1 and
     * 2.
     */
    public final static int EXAM_TYPE = 1;
    public final static int REVIEW_TYPE = 2;
    public final static int GET_FACE_REQUESTCODE = 99;
    /**
     * When the "serviceType" extra is missing, bundle.getString returns null here, and isJg stays
     * false because it calls equals on the literal.
     */
    private String serviceType = "1";
    /**
     * Created only in the consent path, so onDestroy checks it for null before removing its
     * pending hide of the loading overlay.
     */
    private Handler handler;

    @Override
    public ExamActivityPresenter createPresenter() {
        return new ExamActivityPresenter();
    }

    @Override
    public ExamActivityContract.View createView() {
        return this;
    }

    @Override
    protected void beforeSuper() {
        // FLAG_SECURE is added before the base class runs, so the window is secure from the start.
        // Screenshots and screen recording of the questions are blocked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    private int curType;
    private boolean isReal = false;// 真题要录制面部
    private SubmitDialog submitDialog;

    @Override
    public void init() {
        initParam();
    }

    /**
     * The "4" service type skips the consent dialog and face capture, and it submits and finishes
     * through its own presenter and screen.
     */
    private boolean isJg() {
        return "4".equals(serviceType);
    }

    /**
     * initView must run before initData. In review mode, initData calls setQuestionDataBusiness at
     * once, and that needs viewList already filled.
     */
    private void initParam() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            curType = bundle.getInt("type");
            isReal = bundle.getBoolean("isReal");
            examId = bundle.getString("examId");
            realFakeType = bundle.getInt("real_fake_type");
            serviceType = bundle.getString("serviceType");

            examrowguid = bundle.getString("examrowguid");
            examinfoid = bundle.getString("examinfoid");
        }
        // Review mode takes its single question from the parcelable "data" extra instead of asking
        // the presenter.
        if (curType == 2) {
            questionBean = bundle.getParcelable("data");
        }
        if (isReal && !isJg()) {
            // Declining the consent dialog closes the activity. Accepting shows the loading
            // overlay for 3000 ms and then builds the screen, which starts the question request.
            YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(ExamActivity.this, false, "温馨提示", "您好，您即将参加在线考试，我们将在正式考试过程中会随机采集您的面部信息（需要手机开启相机权限），用于对您进行实名认证操作，请确认是否同意采集。", "不同意采集\n退出考试", "同意采集\n开始考试", new YesOrNoDialog.OnAction() {
                @Override
                public void onConfirmClicked(YesOrNoDialog dialog) {
                    dialog.dismiss();
                    ll_loading.setVisibility(View.VISIBLE);
                    handler = new Handler();
                    handler.postDelayed(() -> ll_loading.setVisibility(View.GONE), 3000);
                    initView();
                    initData();

                }

                @Override
                public void onCancleClicked(YesOrNoDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
            yesOrNoDialog.setCanceledOnTouchOutside(false);
            yesOrNoDialog.show();
        } else {
            initView();
            initData();
        }
    }

    /**
     * Runs after the question list and quizBean are set. The timer length is the stored end time
     * minus ApplicationUtil.SERVE_TIME, so a resumed attempt counts down only what is left.
     */
    private void afterInitData() {
        if (quizBean != null) {
            initTimer(quizBean.getEndExamTime() - ApplicationUtil.SERVE_TIME);
        }
        if (curType == 2) {
            setQuestionDataBusiness(questionBean);
        } else {
            updatePregressText();
            setQuestionData();
            if (examBottomSheetDialog != null) {
                examBottomSheetDialog.setQuestionList(questionBeanList);
            }
        }
    }

    private ExamBottomSheetDialog examBottomSheetDialog;

    /**
     * The bottom sheet lists every question. Picking one jumps curPosition there, redraws the
     * progress text and question, and closes the sheet. Review mode has no sheet.
     */
    private void initBottomSheetView() {
        if (curType == 2) {
            return;
        }
        if (examBottomSheetDialog == null) {
            examBottomSheetDialog = new ExamBottomSheetDialog(this, curPosition, curPosition -> {
                this.curPosition = curPosition;
                updatePregressText();
                setQuestionData();
                examBottomSheetDialog.dismiss();
            });
        }

    }

    private CountDownTimer countDownTimer;

    /**
     * Only one timer is ever created, because a second call keeps the running one. For example, a
     * fresh exam with getLimitTime 3600 gives realTime 3,600,000 and a 3,600,000 ms countdown that
     * ticks each second.
     */
    private void initTimer(long time) {
        if (curType == 2) {
            return;
        }
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(time, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining time is kept so that doSubmit can work out how long the
                    // attempt took.
                    currentLeftTime = millisUntilFinished;
                    String timeStr = TimeUtils.getTimeStrByLongTime(millisUntilFinished);
                    tv_time.setText(timeStr);
                    if (submitDialog != null) {
                        submitDialog.updateTime(timeStr);
                    }
                }

                @Override
                public void onFinish() {
                    saveAnswerData();
                    saveUserCacheData();
                    showSubmitDialog();
                    MyToastUtil.getInstance().normal(getString(R.string.exame_end));
                    if (submitDialog != null) {
                        submitDialog.timeOut();
                    }

                }
            }.start();
        }

    }

    /**
     * In exam mode the list comes back asynchronously through showQuestionData or
     * getExamListError. Real exams also send examId.
     */
    private void initData() {
        if (curType == 2) {
            setQuestionDataBusiness(questionBean);
        } else {
            if (isReal) {
                getPresenter().getRealQuizQuestionList(UserUtil.getUser().getOrgnum(), examId);
            } else {
                getPresenter().getQuizQuestionList(UserUtil.getUser().getOrgnum());
            }
        }
    }

    /**
     * After showing the question, a face capture is started if this position is a capture point
     * that has no data yet. The "4" service type never captures. The result returns through
     * onActivityResult.
     */
    private void setQuestionData() {
        if (questionBeanList != null && questionBeanList.size() > 0) {
            setQuestionDataBusiness(questionBeanList.get(curPosition));
            if (isJg()) {
                return;
            }
            if (isFacePoint(curPosition)) {
                Intent intent = new Intent(ExamActivity.this, FaceCaiJiActivity.class);
                startActivityForResult(intent, GET_FACE_REQUESTCODE);
            }
        }
    }

    /**
     * Returns true for the first entry whose index equals the position and whose face data is
     * still null, and keeps that entry in curExamFaceBean for the capture result. Otherwise
     * curExamFaceBean is cleared, so a late result is not stored.
     */
    private boolean isFacePoint(int position) {
        if (examFaceBeanList == null) {
            return false;
        }
        for (int i = 0; i < examFaceBeanList.size(); i++) {
            if (examFaceBeanList.get(i).getIndex() == position) {
                if (examFaceBeanList.get(i).getFaceData() == null) {
                    curExamFaceBean = examFaceBeanList.get(i);
                    return true;
                }
            }
        }
        curExamFaceBean = null;
        return false;
    }

    /**
     * Maps question types to viewList slots: types 1 and 2 go to examSelect (slot 0), 3 to
     * exam_yesno (slot 3), 4 and 5 to exam_shortAnswer (slot 2), and 6 to exam_blank (slot 1). A
     * null question or any other type leaves the screen unchanged.
     */
    private void setQuestionDataBusiness(QuestionBean questionBean) {
        if (questionBean == null) {
            return;
        }
        switch (questionBean.getQuestionType()) {
            case 1:// 单选
                showExamViewByIndex(0);
                examSelect.setExamType(curType);
                examSelect.setCurType(1);
                examSelect.setRealFakeType(realFakeType);
                examSelect.setQuestion(questionBean);
                // Without a loaded quiz, as in review mode, the select widget gets an empty tips
                // string.
                examSelect.setMixSelectTips(quizBean == null ? "" : quizBean.getMixSelectScore());
                break;
            case 2:// 多选
                showExamViewByIndex(0);
                examSelect.setExamType(curType);
                examSelect.setCurType(2);
                examSelect.setRealFakeType(realFakeType);
                examSelect.setQuestion(questionBean);
                examSelect.setMixSelectTips(quizBean == null ? "" : quizBean.getMixSelectScore());
                break;
            case 3:// 判断
                showExamViewByIndex(3);
                exam_yesno.setExamType(curType);
                exam_yesno.setRealFakeType(realFakeType);
                exam_yesno.setQuestion(questionBean);

                break;
            case 4:// 文字作答类
                showExamViewByIndex(2);
                exam_shortAnswer.setExamType(curType);
                exam_shortAnswer.setRealFakeType(realFakeType);
                exam_shortAnswer.setCurType(4);
                exam_shortAnswer.setQuestion(questionBean);
                break;
            case 5:// 文字作答类
                showExamViewByIndex(2);
                exam_shortAnswer.setExamType(curType);
                exam_shortAnswer.setRealFakeType(realFakeType);
                exam_shortAnswer.setCurType(5);
                exam_shortAnswer.setQuestion(questionBean);
                break;
            case 6:// 填空
                showExamViewByIndex(1);
                exam_blank.setExamType(curType);
                exam_blank.setRealFakeType(realFakeType);
                exam_blank.setQuestion(questionBean);
                break;
        }
    }

    /**
     * The index must match the order in which initView adds the widgets to viewList.
     */
    private void showExamViewByIndex(int index) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setVisibility(View.GONE);
        }
        viewList.get(index).setVisibility(View.VISIBLE);
    }

    private String examId;
    private QuizBean quizBean;
    private int curPosition = 0;

    private long realTime;// 正式考试时长
    private int realFakeType;

    /**
     * Review mode hides submitting, the clock and the bottom bar. viewList is filled here in the
     * order select, blank, short answer, yes/no, which showExamViewByIndex relies on.
     */
    private void initView() {
        if (curType == 2) {
            btSubmit.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
        }
        showHideAnswerView();
        initBottomSheetView();
        viewList.add(examSelect);
        viewList.add(exam_blank);
        viewList.add(exam_shortAnswer);
        viewList.add(exam_yesno);
        calculateLayout();
        btnBack.setOnClickListener(v -> onBackPressed());
        ll_show_all.setOnClickListener(v -> {
            saveUserCacheData();
            if (examBottomSheetDialog != null) {
                this.examBottomSheetDialog.setCurPosition(curPosition);
            }
            showAllQuestion();
        });
        btSubmit.setOnClickListener(v -> {
            saveAnswerData();
            saveUserCacheData();
            showSubmitDialog();
        });
        // Next and previous save the current answer before moving, so text typed into the blank or
        // short-answer widget is not lost. At either end they show a toast and stay put. The cache
        // is written only after a move.
        bt_next.setOnClickListener(v -> {
            hideSoftKeyboard(ExamActivity.this);
            saveAnswerData();
            if (curPosition == questionBeanList.size() - 1) {
                MyToastUtil.getInstance().normal(getString(R.string.exame_foot));
                return;
            }
            curPosition++;
            updatePregressText();
            setQuestionData();
            saveUserCacheData();
        });

        bt_forward.setOnClickListener(v -> {
            hideSoftKeyboard(ExamActivity.this);
            saveAnswerData();
            if (curPosition == 0) {
                MyToastUtil.getInstance().normal(getString(R.string.exame_head));
                return;
            }
            curPosition--;
            updatePregressText();
            setQuestionData();
            saveUserCacheData();
        });

    }

    /**
     * Only exam mode hides the answers. Review mode leaves the widgets' default answer display as
     * it is.
     */
    private void showHideAnswerView() {
        if (curType == 1) {
            exam_shortAnswer.showHideAnswer(false);
            exam_blank.showHideAnswer(false);
            examSelect.showHideAnswer(false);
            exam_yesno.showHideAnswer(false);
        }
    }

    /**
     * Only fill-in-the-blank (6) and text-answer (4, 5) widgets are told to save here. Other types
     * get no save call. The list must be non-empty and curPosition in range, or get throws.
     */
    private void saveAnswerData() {
        int type = questionBeanList.get(curPosition).getQuestionType();
        switch (type) {
            case 6:
                if (exam_blank != null) {
                    exam_blank.saveData();
                }
                break;

            case 4:
            case 5:
                if (exam_shortAnswer != null) {
                    exam_shortAnswer.saveData();
                }
                break;
        }
    }

    /**
     * Shows a 1-based position. For example, curPosition 0 in a 20-question list shows "1/20".
     */
    private void updatePregressText() {
        tv_progress.setText(curPosition + 1 + "/" + questionBeanList.size());
    }

    /**
     * Refreshes the sheet from the saved answers, and shows it only if it is not already open.
     */
    private void showAllQuestion() {
        saveAnswerData();
        if (examBottomSheetDialog != null && !examBottomSheetDialog.isShowing()) {
            examBottomSheetDialog.refreshData();
            examBottomSheetDialog.show();
        }
    }

    /**
     * The layout draws under the status bar (see setWindowFlag), so the content is pushed down by
     * the status bar height.
     */
    private void calculateLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(this);
        llContent.setLayoutParams(layoutParams);

    }

    private List<View> viewList = new ArrayList<>();

    @Override
    public void setWindowFlag() {
        // On API 24 and later, reflection sets the hidden DecorView field
        // mSemiTransparentStatusBarColor to transparent. Any failure is swallowed, and the flags
        // below are applied either way.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }

        Window window = getWindow();
        //设置透明状态栏,这样才能让 ContentView 向上
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 全屏布局，浅色状态栏图标
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * The dialog is built once and reused. Each call gives it the current question list so its
     * summary is up to date, and shows it only if it is hidden.
     */
    private void showSubmitDialog() {
        if (submitDialog == null) {
            submitDialog = new SubmitDialog(this, new SubmitDialog.OnAction() {
                @Override
                public void submit() {
                    submitDialog.dismiss();
                    doSubmit();
                }

                @Override
                public void goOn() {
                    submitDialog.dismiss();
                }

            });

        }
        submitDialog.setQuestionData(questionBeanList);
        if (!submitDialog.isShowing()) {
            submitDialog.show();
        }
    }

    private long currentLeftTime;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and the delayed overlay hide, so neither runs against a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private List<QuestionBean> questionBeanList = new ArrayList<>();

    @Override
    public void showTime(int time) {

    }

    private List<ExamFaceBean> examFaceBeanList;

    @Override
    public void showQuestionData(QuizBean body) {
        // The limit is scaled by 1000 to match the millisecond countdown.
        realTime = body.getLimitTime() * 1000;
        QuizBean cacheBean = ExamUtils.getExamCacheData();
        // A cached quiz is reused only when its exam id matches the one just fetched. The cached
        // answers, end time and face list then replace the fresh data, and a face list is built
        // only if the cache had none.
        if (cacheBean != null && TextUtils.equals(body.getExamid(), cacheBean.getExamid())) {
            questionBeanList = cacheBean.gettQuestionList();
            quizBean = cacheBean;
            MyToastUtil.getInstance().success(getString(R.string.exame_reset));
            examFaceBeanList = quizBean.getExamFaceBeanList();
            if (examFaceBeanList == null) {
                initFaceData();
            }
        } else {
            questionBeanList = body.gettQuestionList();
            quizBean = body;
            // A fresh attempt is stamped with start, end and total time from
            // ApplicationUtil.SERVE_TIME, so later resumes count down to the same end time.
            quizBean.setEndExamTime(ApplicationUtil.SERVE_TIME + realTime);
            quizBean.setStartExamTime(ApplicationUtil.SERVE_TIME);
            quizBean.setAllTime(realTime);
            MyToastUtil.getInstance().success(getString(R.string.exame_start));
            initFaceData();
        }
        afterInitData();
    }

    /**
     * Builds capture points only for real exams, sized from the number of questions by ExamUtils.
     */
    private void initFaceData() {
        if (isReal) {
            if (questionBeanList != null) {
                examFaceBeanList = ExamUtils.getFacelistByQuestionLength(questionBeanList.size());
            }
        }
    }

    private String examrowguid = "";
    private String examinfoid = "";

    /**
     * The "4" service type opens ProtocolJgExam with the server's row id, the user's org number
     * and the examinfoid from the launch extras. All others open HandPaperActivity with the
     * real-exam flag. Both close this screen.
     */
    @Override
    public void submitSuccess(String examRowGuid) {
        if (isJg()) {
            Bundle bundle = new Bundle();
            bundle.putString("examrowguid", examRowGuid);
            bundle.putString("orgguid", UserUtil.getUser().getOrgnum());
            bundle.putString("examinfoid", examinfoid);
            IntentUtil.get().startActivity(ExamActivity.this, ProtocolJgExam.class, bundle);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isReal", isReal);
            IntentUtil.get().startActivity(ExamActivity.this, HandPaperActivity.class, bundle);
            finish();
        }

    }

    @Override
    public void submitFailed() {
        MyToastUtil.getInstance().error(getString(R.string.exame_commit_fail));
    }

    @Override
    public void getExamListError() {
        MyToastUtil.getInstance().info(getString(R.string.exame_get_fail));
        finish();
    }

    /**
     * Sends only the captured images (see getFaceList), tagged with the exam id when a quiz is
     * loaded.
     */
    private void submitFace() {
        QuizSubmitParamFaceBean quizSubmitParamFaceBean = new QuizSubmitParamFaceBean();
        quizSubmitParamFaceBean.setFaceList(getFaceList());
        if (quizBean != null) {
            quizSubmitParamFaceBean.setExamid(quizBean.getExamid());
        }
        getPresenter().submitQuizFace(quizSubmitParamFaceBean);
    }

    /**
     * With no quizBean the parameters stay unset. Exam time is realTime minus the last tick's
     * remaining time, so 3,600,000 − 600,000 gives 3,000,000 ms formatted by TimeUtils. Real exams
     * outside the "4" service type send faces and content as two separate presenter calls.
     */
    private void doSubmit() {
        QuizSubmitParamBean p = new QuizSubmitParamBean();
        if (quizBean != null) {
            p.setExamid(quizBean.getExamid());
            p.setUserguid(UserUtil.getUserId());
            User user = UserUtil.getUser();
            p.setOrgnum(user == null ? "" : user.getOrgnum());
            p.setQuestionBeanList(questionBeanList);
            p.setExamTime(TimeUtils.getTimeStrByLongTime(Math.abs(realTime - currentLeftTime)));
            p.setMixSelectScore(quizBean.getMixScore());
        }
        if (isReal) {
            if (!isJg()) {
                submitFace();// 提交采集的面部数据
                getPresenter().submitQuizContentReal(p);
            } else {
                getPresenter().submitQuizContentRealJg(p);
            }
        } else {
            getPresenter().submitQuizContent(p);
        }

    }


    private QuestionBean questionBean;

    /**
     * Skips capture points that were never filled, so the list may be shorter than
     * examFaceBeanList or empty.
     */
    private List<String> getFaceList() {
        List<String> faceList = new ArrayList<>();
        if (examFaceBeanList == null || examFaceBeanList.isEmpty()) {
            return new ArrayList<>();
        }
        for (int i = 0; i < examFaceBeanList.size(); i++) {
            if (examFaceBeanList.get(i).getFaceData() != null) {
                faceList.add(examFaceBeanList.get(i).getFaceData());
            }
        }
        return faceList;
    }

    /**
     * Review mode backs out at once. Exam mode asks for confirmation, and both buttons save the
     * cache first. Any other curType ignores back.
     */
    @Override
    public void onBackPressed() {
        if (curType == 2) {
            super.onBackPressed();
        } else if (curType == 1) {
            AlertDialog dialog = new AlertDialog.Builder(this).setNegativeButton("取消", (dialogInterface, i) -> {
                saveUserCacheData();
                dialogInterface.dismiss();
            }).setPositiveButton("确定", (dialogInterface, i) -> {
                saveUserCacheData();
                this.finish();
            }).setMessage("确定退出本次答题（超出考试截止时间，正式考试将无法提交）！").create();
            dialog.show();
        }

    }

    /**
     * Attaches the face list to quizBean before serializing, so a resumed attempt keeps its
     * capture progress. With no quiz, nothing is saved, so an existing cached attempt is kept.
     */
    private void saveUserCacheData() {
        if (quizBean == null) {
            return;
        }
        quizBean.setExamFaceBeanList(examFaceBeanList);
        Gson gson = new Gson();
        String result = gson.toJson(quizBean);
        ExamUtils.saveExamData(result);
    }

    private ExamFaceBean curExamFaceBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches on resultCode against GET_FACE_REQUESTCODE, and stores the returned "data"
        // string in the capture point picked by isFacePoint.
        switch (resultCode) {
            case GET_FACE_REQUESTCODE:
                String faceData = data.getStringExtra("data");
                if (curExamFaceBean != null) {
                    curExamFaceBean.setFaceData(faceData);
                }
                break;

        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }
}
