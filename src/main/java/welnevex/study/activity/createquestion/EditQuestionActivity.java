/*
 * Screen that creates, views, edits or reviews a question. Intent extras supply the question type,
 * the page mode (one of the TYPE_ constants) and an optional QuestionBean. init reads these first,
 * then builds the views and the type dialog, shows the editor that fits the type, and sets the
 * title and buttons for the mode. Last, it fills the choice editor with the existing question.
 * Publish and alter validate the visible editor, stamp an audit status and, after a confirmation
 * alert, call the presenter's addQuestion or updateQuestion. Refuse and agree send a review status
 * instead. Each presenter success callback shows a toast and closes the screen.
 */
package welnevex.study.activity.createquestion;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.activity.createquestion.modle.ConditionBean;
import welnevex.study.activity.createquestion.modle.ParamAddQuestionBean;
import welnevex.study.activity.createquestion.modle.QuestionBean;
import welnevex.study.activity.createquestion.widget.ConditionDialog;
import welnevex.study.activity.createquestion.widget.FillInBlankTopicView;
import welnevex.study.activity.createquestion.widget.SelectBar;
import welnevex.study.activity.createquestion.widget.SelectTopicView;
import welnevex.study.activity.createquestion.widget.ShortAnswerView;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.createquestion.EdittextQuestionActivityContract;
import welnevex.study.presenter.createquestion.EdittextQuestionActivityPresenter;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UserUtil;

/**
 * 新增/修改/审核题目
 */
public class EditQuestionActivity extends ZqdBaseActivity<EdittextQuestionActivityContract.View, EdittextQuestionActivityPresenter> implements EdittextQuestionActivityContract.View {

    /**
     * Only one of the three editor views is visible at a time. initDataByType chooses it from
     * currentType.
     */
    @BindView(R.id.select_topic_view)
    SelectTopicView select_topic_view;
    @BindView(R.id.short_answer_view)
    ShortAnswerView short_answer_view;
    @BindView(R.id.fill_iblank_topic_view)
    FillInBlankTopicView fill_iblank_topic_view;
    @BindView(R.id.bt_alter)
    Button bt_alter;//修改题目
    @BindView(R.id.bt_publish)
    Button bt_publish;//发布题目
    @BindView(R.id.bt_refuse)
    Button bt_refuse;//拒绝审核
    @BindView(R.id.bt_agree)
    Button bt_agree;//同意审核
    @BindView(R.id.tv_suggestion)
    TextView tv_suggestion;

    @BindView(R.id.btn_back)
    ImageView ivBack;
    @BindView(R.id.dlg_title)
    TextView dlgTitle;
    @BindView(R.id.sb_topic_type)
    SelectBar sb_topic_type;
    /**
     * Created in initView and read by initDataByType, so initView has to run first.
     */
    private ConditionDialog topicTypeDialog;
    private ConditionBean currentTypeBean = null;

    /**
     * Type codes 1 and 2 use the choice editor, 4 and 5 the short-answer editor, and 6 the
     * fill-in-blank editor.
     */
    private int currentType = -1;
    private QuestionBean questionBean = null;
    /**
     * Holds one of the TYPE_ constants. It stays -1 only when there are no extras, and then no
     * mode sets a title or shows an action button.
     */
    private int pageIntent = -1;


    @Override
    public EdittextQuestionActivityPresenter createPresenter() {
        return new EdittextQuestionActivityPresenter();
    }

    @Override
    public EdittextQuestionActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_question;
    }

    public static final int TYPE_CREATE = 0;//创建
    public static final int TYPE_SEE = 1;//查看
    public static final int TYPE_ALTER = 2;//修改
    public static final int TYPE_CHECK = 3;//审核

    /**
     * The order matters: initView creates topicTypeDialog before initDataByType uses it.
     * initQuestionData runs last, so the choice editor already has its type when default data is
     * loaded.
     */
    @Override
    public void init() {
        initParam();
        initView();//初始化页面布局
        initDataByType();
        dealPageIntent();
        initQuestionData();
    }

    private void dealPageIntent() {
        // Each mode only reveals its own buttons. Create shows publish, alter shows alter, and
        // check shows refuse and agree. View and check also disable touch on the choice editor.
        switch (pageIntent) {
            case TYPE_CREATE:
                dlgTitle.setText("新增题目");
                bt_publish.setVisibility(View.VISIBLE);
                break;
            case TYPE_SEE:
                dlgTitle.setText("查看题目");
                select_topic_view.disableTouch();
                break;
            case TYPE_ALTER:
                dlgTitle.setText("修改题目");
                bt_alter.setVisibility(View.VISIBLE);
                break;

            case TYPE_CHECK:
                dlgTitle.setText("审核题目");
                bt_refuse.setVisibility(View.VISIBLE);
                bt_agree.setVisibility(View.VISIBLE);
                select_topic_view.disableTouch();
                break;
        }
    }

    private void initQuestionData() {
        if (questionBean != null) {
            // A null question type becomes "", which matches no case, so nothing is preloaded.
            String questionType = questionBean.getQuestionType() == null ? "" : questionBean.getQuestionType();
            switch (questionType) {
                case "1":
                case "2":
                    select_topic_view.setDefaultData(questionBean);
                    break;

            }
        }
    }

    /**
     * Also rerun from the type dialog's callback. Each call moves the dialog selection, the bar
     * label and the visible editor to currentType.
     */
    private void initDataByType() {
        topicTypeDialog.setSelectById(currentType);
        currentTypeBean = topicTypeDialog.getDataById(currentType);
        sb_topic_type.setSelect(currentTypeBean.getName());
        // Codes 1 and 2 share the choice editor and tell it which one via setCurrentType; 4 and 5
        // do the same with the short-answer editor. Any code outside 1, 2, 4, 5 and 6 leaves
        // visibility as it was.
        switch (currentType) {
            case 1:
                select_topic_view.setVisibility(View.VISIBLE);
                fill_iblank_topic_view.setVisibility(View.GONE);
                short_answer_view.setVisibility(View.GONE);
                select_topic_view.setCurrentType(1);

                break;
            case 2:
                select_topic_view.setVisibility(View.VISIBLE);
                fill_iblank_topic_view.setVisibility(View.GONE);
                short_answer_view.setVisibility(View.GONE);
                select_topic_view.setCurrentType(2);

                break;
            case 4:
                short_answer_view.setVisibility(View.VISIBLE);
                fill_iblank_topic_view.setVisibility(View.GONE);
                select_topic_view.setVisibility(View.GONE);
                short_answer_view.setCurrentType(4);

                break;
            case 5:
                short_answer_view.setVisibility(View.VISIBLE);
                fill_iblank_topic_view.setVisibility(View.GONE);
                select_topic_view.setVisibility(View.GONE);
                short_answer_view.setCurrentType(5);
                break;
            case 6:
                fill_iblank_topic_view.setVisibility(View.VISIBLE);
                select_topic_view.setVisibility(View.GONE);
                short_answer_view.setVisibility(View.GONE);

                break;
        }
    }


    /**
     * isCaogao selects the draft status. isUpdate sends the data through updateData, otherwise it
     * goes through addData. If validation fails, nothing is sent. For example, pressing
     * alter on a type 2 question copies the question's RowGuid into the data and calls updateData.
     */
    private void getSubmitData(boolean isCaogao, boolean isUpdate) {
        switch (currentType) {
            case 1:
            case 2:
                if (select_topic_view.isValidate()) {
                    ParamAddQuestionBean data = select_topic_view.getData();
                    data = setIsCaoGao(isCaogao, data);
                    send(data, isUpdate);

                }
                break;

            case 6:
                if (fill_iblank_topic_view.isValidate()) {
                    ParamAddQuestionBean data = fill_iblank_topic_view.getData();
                    data = setIsCaoGao(isCaogao, data);
                    send(data, isUpdate);
                }

                break;
            case 4:
            case 5:
                if (short_answer_view.isValidate()) {
                    ParamAddQuestionBean data = short_answer_view.getData();
                    data = setIsCaoGao(isCaogao, data);
                    send(data, isUpdate);
                }

                break;
            default:
                break;

        }
    }

    /**
     * An update carries the edited question's RowGuid and goes through updateData; anything else
     * goes through addData.
     */
    private void send(ParamAddQuestionBean data, boolean isUpdate) {
        if (isUpdate) {
            if (questionBean != null) {
                data.setRowGuid(questionBean.getRowGuid());
            }
            updateData(data);
        } else {
            addData(data);
        }
    }

    private void initView() {
        // The review suggestion line is shown only when the question carries non-empty suggestion
        // text.
        if (questionBean != null && questionBean.getSuggestion() != null && !questionBean.getSuggestion().isEmpty()) {
            tv_suggestion.setVisibility(View.VISIBLE);
            tv_suggestion.setText("意见原因：" + questionBean.getSuggestion());
        } else {
            tv_suggestion.setVisibility(View.GONE);
        }
        bt_publish.setOnClickListener(v -> {
            getSubmitData(false,false);
        });
        bt_alter.setOnClickListener(v -> {
            getSubmitData(false,true);
        });
        // Refuse and agree both call checkQuestion with the question's guid and type, differing
        // only in the status string. Without a question they do nothing.
        bt_refuse.setOnClickListener(v -> {
            if (questionBean != null)
                getPresenter().checkQuestion(questionBean.getRowGuid(), "6", questionBean.getQuestionType());
        });
        bt_agree.setOnClickListener(v -> {
            if (questionBean != null)
                getPresenter().checkQuestion(questionBean.getRowGuid(), "4",questionBean.getQuestionType());
        });
        ivBack.setOnClickListener(v -> {
            backBusiness();
        });
        sb_topic_type.setTitle("题目类型");
        sb_topic_type.hideArrow();
        sb_topic_type.setOnClickListener(v -> {

        });
        // Choosing a type in the dialog updates currentType and redraws the editors through
        // initDataByType.
        topicTypeDialog = new ConditionDialog(this, bean -> {
            currentType = bean.getId();
            initDataByType();
        });
        topicTypeDialog.loadTopicType();
    }

    private void initParam() {
        // Bundle.getInt returns 0 for a missing key. So extras without "pageIntent" give
        // TYPE_CREATE, and extras without "type" give type 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currentType = extras.getInt("type");
            pageIntent = extras.getInt("pageIntent");
            questionBean = extras.getParcelable("data");
        }
    }

    /**
     * Works on the passed object in place and returns it. A draft gets "1". A submission gets "4"
     * when UserUtil.isEnterpriseMain() is true, otherwise "2". Null input returns null.
     */
    private ParamAddQuestionBean setIsCaoGao(boolean iscaogao, ParamAddQuestionBean data) {
        if (data != null) {
            if (iscaogao) {
                data.setAuditStatus("1");
            } else {
                if (UserUtil.isEnterpriseMain()) {
                    data.setAuditStatus("4");
                } else {
                    data.setAuditStatus("2");
                }

            }
            return data;
        } else {
            return null;
        }
    }

    /**
     * The presenter is called only from the positive button; cancelling just closes the alert and
     * keeps the edits on screen.
     */
    private void addData(ParamAddQuestionBean data) {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("提交后将不能修改，是否确定提交").setPositiveButton("确定", (dialog, which) -> {
            getPresenter().addQuestion(data);
        }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).create().show();

    }

    /**
     * Same confirmation flow as addData, but it sends the data to updateQuestion.
     */
    private void updateData(ParamAddQuestionBean data) {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("提交后将不能修改，是否确定提交").setPositiveButton("确定", (dialog, which) -> {
            getPresenter().updateQuestion(data);
        }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).create().show();

    }


    /**
     * 清空数据
     */
    private void clearData() {
        // Each editor is cleared only if it was bound, so this can be called before binding
        // completes.
        if (select_topic_view != null)
            select_topic_view.cleanData();
        if (short_answer_view != null)
            short_answer_view.cleanData();
        if (fill_iblank_topic_view != null)
            fill_iblank_topic_view.cleanData();
    }

    /**
     * Success closes the screen. The other two success callbacks do the same, with different toast
     * text.
     */
    @Override
    public void addSuccess() {
        MyToastUtil.getInstance().success("提交成功");
        finish();
    }

    @Override
    public void checkSuccess() {
        MyToastUtil.getInstance().info("提交成功");
        finish();
    }

    @Override
    public void updateSuccess() {
        MyToastUtil.getInstance().info("更新成功");
        finish();
    }


    /**
     * 处理iv_back和系统返回的逻辑，抽取出来
     */
    private void backBusiness() {
        // Only create and alter modes ask before leaving. View, check and the unset mode (-1)
        // finish at once.
        if (pageIntent != TYPE_CREATE && pageIntent != TYPE_ALTER) {
            finish();
        } else {
            new AlertDialog.Builder(this).setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            }).setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                finish();
            }).setMessage("确定退出").create().show();
        }
    }


    @Override
    public void onBackPressed() {
        // backBusiness decides whether to finish or ask for confirmation first
        backBusiness();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }
}
