/*
 * A question written by a user, as listed by MyQuestionFragment and passed as a Parcelable to
 * EditQuestionActivity for viewing, changing or review.
 */
package welnevex.study.activity.createquestion.modle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户出的题目（题目列表项），questionType 为 "1"/"2"/"4"/"5"/"6"
 */
public class QuestionBean implements Parcelable {

    /**
     * QuestionBean has only getters, so its fields are filled either by the Parcel constructor or
     * from outside by reflection.
     */
    private String rowGuid;
    private String questionType;
    private String questionContent;
    private String answer;
    private String solution;
    private String suggestion;
    private String knowledgeType;
    private String knowledgeName;
    private String levelType;
    private String levelName;
    /**
     * The list starts as an empty ArrayList because the Parcel constructor reads into it with
     * readList, which appends to an existing list.
     */
    private List<ParamAddQuestionBean.Option> optionList = new ArrayList<>();

    public String getRowGuid() {
        return rowGuid;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSolution() {
        return solution;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getKnowledgeType() {
        return knowledgeType;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getLevelType() {
        return levelType;
    }

    public String getLevelName() {
        return levelName;
    }

    public List<ParamAddQuestionBean.Option> getOptionList() {
        return optionList;
    }

    public QuestionBean() {
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side would shift every value that follows.
     */
    protected QuestionBean(Parcel in) {
        rowGuid = in.readString();
        questionType = in.readString();
        questionContent = in.readString();
        answer = in.readString();
        solution = in.readString();
        suggestion = in.readString();
        knowledgeType = in.readString();
        knowledgeName = in.readString();
        levelType = in.readString();
        levelName = in.readString();
        // The class loader of Option is passed so that readList can rebuild the Serializable
        // options.
        in.readList(optionList, ParamAddQuestionBean.Option.class.getClassLoader());
    }

    /**
     * The ten strings are written first and the option list last, which mirrors the order the
     * Parcel constructor reads them in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rowGuid);
        dest.writeString(questionType);
        dest.writeString(questionContent);
        dest.writeString(answer);
        dest.writeString(solution);
        dest.writeString(suggestion);
        dest.writeString(knowledgeType);
        dest.writeString(knowledgeName);
        dest.writeString(levelType);
        dest.writeString(levelName);
        dest.writeList(optionList);
    }

    /**
     * It returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the bean when EditQuestionActivity reads it back from its
     * Intent.
     */
    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };
}
