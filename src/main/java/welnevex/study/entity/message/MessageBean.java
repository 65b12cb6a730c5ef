/*
 * One system message: id, title, send time (tssj) and content.
 */
package welnevex.study.entity.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Read-only message: every field has only a getter, so values come from deserialisation or from
 * the Parcel constructor.
 */
public class MessageBean implements Parcelable {
    private String id;
    private String title;
    private String tssj;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTssj() {
        return tssj;
    }

    public String getContent() {
        return content;
    }

    /**
     * Leaves all four fields null.
     */
    public MessageBean() {
    }

    /**
     * Reads id, title, tssj and content in the same order writeToParcel writes them; the two
     * methods must change together, or fields would shift into each other.
     */
    protected MessageBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        tssj = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(tssj);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android calls it to rebuild messages and message arrays from a
     * Parcel.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
