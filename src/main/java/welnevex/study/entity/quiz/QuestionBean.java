/*
 * One exam question with its options, the member's answer and, after review, the verdict.
 * rowGuid identifies the question when the answers are submitted.
 */
package welnevex.study.entity.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable, so the question list with the member's answers can move between screens; userAnswer
 * is the only field with a setter, while answerIsRight and answerIsRightText are read-only
 * strings.
 */
public class QuestionBean implements Parcelable {
    /**
     * Has no getter or setter here, yet it is written to and read from the Parcel, so it survives
     * being passed between screens.
     */
    private String rowGuid;
    /**
     * Kept as an int, while questionScore stays a string.
     */
    private int questionType;
    private String questionContent;
    private String questionScore;
    private String solution;
    /**
     * Nested options carry their own selected flags, which travel with this question through the
     * Parcel.
     */
    private List<QuestionOption> optionList;
    private String userAnswer;
    private String answerIsRight;
    private String answerIsRightText;

    public int getQuestionType() {
        return questionType;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionScore() {
        return questionScore;
    }

    public String getSolution() {
        return solution;
    }

    public List<QuestionOption> getOptionList() {
        return optionList;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getAnswerIsRight() {
        return answerIsRight;
    }

    public String getAnswerIsRightText() {
        return answerIsRightText;
    }

    public QuestionBean() {
    }

    /**
     * Reads in exactly the write order: rowGuid, the int type, three strings, the option list,
     * then the three answer strings; any change to one method must be mirrored in the other.
     */
    protected QuestionBean(Parcel in) {
        rowGuid = in.readString();
        questionType = in.readInt();
        questionContent = in.readString();
        questionScore = in.readString();
        solution = in.readString();
        // createTypedArrayList rebuilds each option through QuestionOption.CREATOR, selected flag
        // included; a list written as null comes back as null.
        optionList = in.createTypedArrayList(QuestionOption.CREATOR);
        userAnswer = in.readString();
        answerIsRight = in.readString();
        answerIsRightText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rowGuid);
        dest.writeInt(questionType);
        dest.writeString(questionContent);
        dest.writeString(questionScore);
        dest.writeString(solution);
        // writeTypedList calls each option's writeToParcel, so QuestionOption's field order is
        // also part of this Parcel's layout.
        dest.writeTypedList(optionList);
        dest.writeString(userAnswer);
        dest.writeString(answerIsRight);
        dest.writeString(answerIsRightText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
