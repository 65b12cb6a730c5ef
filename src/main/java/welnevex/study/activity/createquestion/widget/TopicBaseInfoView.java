/*
 * A form block for choosing a question's knowledge category and difficulty level. It inflates two
 * SelectBar rows and gives each one its own ConditionDialog. Tapping a row opens its dialog, and a
 * pick there updates both the stored ConditionBean and the row's label. Callers read the current
 * choices through the two getters. They can preload labels and ids with setData, or make the block
 * read-only with disableTouch.
 */
package welnevex.study.activity.createquestion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import welnevex.study.R;
import welnevex.study.activity.createquestion.modle.ConditionBean;

public class TopicBaseInfoView extends LinearLayout {

    private Context context;
    private SelectBar sb_type;
    private SelectBar sb_level;
    private int curScoreType = 1;

    private ConditionDialog topicConditionDialog;
    private ConditionDialog levelConditionDialog;

    /**
     * Id that the topic dialog preselects when it is built. setData overwrites it, and the same
     * holds for curLevelType below.
     */
    private int curTopicType = 1;
    private int curLevelType = 1;

    /**
     * The current topic choice. It is first set from the dialog's entry for curTopicType, then
     * replaced by setData and each time the dialog callback fires.
     */
    private ConditionBean topicConditionBean;
    private ConditionBean levelConditionBean;

    public ConditionBean getTopicConditionBean() {
        return topicConditionBean;
    }

    public ConditionBean getLevelConditionBean() {
        return levelConditionBean;
    }

    public TopicBaseInfoView(Context context) {
        this(context, null);
    }

    public TopicBaseInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The layout is inflated into this view before init() runs, because init() finds sb_type and
     * sb_level with findViewById. Those lookups return nothing until the layout is attached.
     */
    public TopicBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_topic_base_info, this);
        init();
    }

    /**
     * The titles are set first. The dialogs are then built, which also writes each row's initial
     * label. The click listeners come last.
     */
    private void init() {
        sb_type = findViewById(R.id.sb_type);
        sb_level = findViewById(R.id.sb_level);
        sb_type.setTitle("知识分类");
        sb_level.setTitle("难易程度");
        initTopicTypeDialog();
        initLevelDialog();
        sb_type.setOnClickListener(v -> {
            if (levelConditionDialog != null) {
                topicConditionDialog.show();
            }
        });
        sb_level.setOnClickListener(v -> {
            if (topicConditionDialog != null) {
                levelConditionDialog.show();
            }
        });
    }

    /**
     * loadType fills the dialog's options. The entry with id curTopicType (1 at construction) is
     * then both preselected and taken as the initial topicConditionBean, so the row shows a name
     * before the user picks anything.
     */
    private void initTopicTypeDialog() {
        topicConditionDialog = new ConditionDialog(context, topicConditionBean -> {
            this.topicConditionBean = topicConditionBean;
            sb_type.setSelect(topicConditionBean.getName());
        });
        topicConditionDialog.loadType();
        topicConditionDialog.setSelectById(curTopicType);
        topicConditionBean = topicConditionDialog.getDataById(curTopicType);
        sb_type.setSelect(topicConditionBean.getName());
    }

    /**
     * Same sequence as the topic dialog, but filled by loadLevel and keyed by curLevelType.
     */
    private void initLevelDialog() {
        levelConditionDialog = new ConditionDialog(context, levelConditionBean -> {
            this.levelConditionBean = levelConditionBean;
            sb_level.setSelect(levelConditionBean.getName());
        });
        levelConditionDialog.loadLevel();
        levelConditionDialog.setSelectById(curLevelType);
        levelConditionBean = levelConditionDialog.getDataById(curLevelType);
        sb_level.setSelect(levelConditionBean.getName());
    }

    /**
     * The labels come straight from the given names. The type strings are parsed to move the
     * dialog selections and the stored beans. A parse failure is caught and stops the remaining steps. For example,
     * topicType "2" with levelType "x" stores curTopicType 2 but leaves curLevelType and both
     * dialog selections unchanged.
     */
    public void setData(String topicName, String levelName, String topicType, String levelType) {
        sb_type.setSelect(topicName);
        sb_level.setSelect(levelName);
        try {
            curTopicType = Integer.parseInt(topicType);
            curLevelType = Integer.parseInt(levelType);
            if (topicConditionDialog != null) {
                topicConditionDialog.setSelectById(curTopicType);
                ConditionBean topic = topicConditionDialog.getDataById(curTopicType);
                if (topic != null) topicConditionBean = topic;
            }
            if (levelConditionDialog != null) {
                levelConditionDialog.setSelectById(curLevelType);
                ConditionBean level = levelConditionDialog.getDataById(curLevelType);
                if (level != null) levelConditionBean = level;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removing both listeners means neither dialog can open. The labels and the stored beans keep
     * their last values.
     */
    public void disableTouch() {
        sb_type.setOnClickListener(null);
        sb_level.setOnClickListener(null);
    }
}
