/*
 * One option of a choice question (optionType is the letter) and its selection state.
 */
package welnevex.study.entity.quiz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * optionType and optionContent are read-only; selected is the only mutable field, changed through
 * setSelected.
 */
public class QuestionOption implements Parcelable {
    private String optionType;
    private String optionContent;
    private boolean selected;

    public String getOptionType() {
        return optionType;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public QuestionOption() {
    }

    protected QuestionOption(Parcel in) {
        optionType = in.readString();
        optionContent = in.readString();
        // The flag is stored as a byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionType);
        dest.writeString(optionContent);
        // Must stay the third value written, matching the readByte in the Parcel constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionOption> CREATOR = new Creator<QuestionOption>() {
        @Override
        public QuestionOption createFromParcel(Parcel in) {
            return new QuestionOption(in);
        }

        @Override
        public QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    };
}
