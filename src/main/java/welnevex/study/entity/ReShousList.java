/*
 * Carries one list entry, seven string fields plus a loaded flag, as an Android Parcelable so it
 * can be passed between components. writeToParcel writes the fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * two lists must change together, or every later field is read into the wrong place.
 */
package welnevex.study.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReShousList implements Parcelable {
    private String ishy;
    private String infoid;
    private String keyword;
    private String sum;
    private String type;
    private String url;
    /**
     * The only non-string field; it crosses the parcel as a single byte.
     */
    private boolean isloaded;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsloaded() {
        return isloaded;
    }

    public void setIsloaded(boolean isloaded) {
        this.isloaded = isloaded;
    }

    public String getIshy() {
        return ishy;
    }

    public void setIshy(String ishy) {
        this.ishy = ishy;
    }

    public String getInfoid() {
        return infoid;
    }

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getSum() {
        return sum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Leaves every string null and isloaded false until the setters are called.
     */
    public ReShousList() {
    }

    /**
     * Android finds this factory by its name when it rebuilds an instance from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<ReShousList> CREATOR = new Creator<ReShousList>() {
        @Override
        public ReShousList createFromParcel(Parcel in) {
            return new ReShousList(in);
        }

        @Override
        public ReShousList[] newArray(int size) {
            return new ReShousList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout: ishy, infoid, keyword, sum, type, url, isloaded,
        // title. writeString also accepts null, so null fields survive the round trip.
        dest.writeString(ishy);
        dest.writeString(infoid);
        dest.writeString(keyword);
        dest.writeString(sum);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeByte((byte) (isloaded ? 1 : 0));
        dest.writeString(title);
    }

    protected ReShousList(Parcel in) {
        ishy = in.readString();
        infoid = in.readString();
        keyword = in.readString();
        sum = in.readString();
        type = in.readString();
        url = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0, so the flag
        // comes back unchanged.
        isloaded = in.readByte() != 0;
        title = in.readString();
    }
}
