/*
 * One choice (id and name) of question type, knowledge category or difficulty, offered by
 * ConditionDialog and stored in ParamAddQuestionBean.
 */
package welnevex.study.activity.createquestion.modle;

/**
 * 筛选条件选项（题目类型 / 知识分类 / 难易程度）
 */
public class ConditionBean {

    private final int id;
    private final String name;

    public ConditionBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
