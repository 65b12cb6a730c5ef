/*
 * Single-choice dialog of question types, knowledge categories or difficulty levels that calls back
 * with the chosen ConditionBean. Used by EditQuestionActivity and TopicBaseInfoView.
 */
package welnevex.study.activity.createquestion.widget;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.activity.createquestion.modle.ConditionBean;

/**
 * 单选条件对话框：题目类型 / 知识分类 / 难易程度，选中后回调并关闭
 */
public class ConditionDialog {

    /**
     * The dialog calls onSelect after it has closed.
     */
    public interface OnSelect {
        void onSelect(ConditionBean bean);
    }

    private final Context context;
    private final OnSelect onSelect;
    /**
     * The options currently loaded; each load call replaces them.
     */
    private final List<ConditionBean> data = new ArrayList<>();
    /**
     * A value of -1 means nothing is chosen, so show() opens with no item checked.
     */
    private int selectId = -1;

    public ConditionDialog(Context context, OnSelect onSelect) {
        this.context = context;
        this.onSelect = onSelect;
    }

    public void loadTopicType() {
        load(new int[]{1, 2, 4, 5, 6}, "单选题", "多选题", "简答题", "案例分析题", "填空题");
    }

    public void loadType() {
        load(new int[]{1, 2, 3}, "基础知识", "专业知识", "法律法规");
    }

    public void loadLevel() {
        load(new int[]{1, 2, 3}, "简单", "一般", "困难");
    }

    /**
     * Ids and names are paired by index, and ids.length bounds the loop, so there must be at least
     * as many names as ids.
     */
    private void load(int[] ids, String... names) {
        data.clear();
        for (int i = 0; i < ids.length; i++) {
            data.add(new ConditionBean(ids[i], names[i]));
        }
    }

    /**
     * The new id only takes effect the next time show() is called.
     */
    public void setSelectById(int id) {
        selectId = id;
    }

    /**
     * A linear search over the loaded options. It returns null when the id is not among them; for
     * example, after loadTopicType the id 3 gives null, because only 1, 2, 4, 5 and 6 are loaded.
     */
    public ConditionBean getDataById(int id) {
        for (ConditionBean bean : data) {
            if (bean.getId() == id) {
                return bean;
            }
        }
        return null;
    }

    /**
     * A new AlertDialog is built on each call, and the item whose id equals selectId is
     * pre-checked.
     */
    public void show() {
        String[] names = new String[data.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
            if (data.get(i).getId() == selectId) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context).setSingleChoiceItems(names, checked, (dialog, which) -> {
            // The chosen id is kept so that reopening the dialog shows the same item checked.
            selectId = data.get(which).getId();
            dialog.dismiss();
            onSelect.onSelect(data.get(which));
        }).show();
    }
}
