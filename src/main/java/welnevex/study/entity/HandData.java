/*
 * A picture to show in PhotoViewActivity: data1 is its URL, data3 a local file path.
 */
package welnevex.study.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so it can travel in an Intent or Bundle; only data1 and data3 go into the Parcel.
 */
public class HandData implements Parcelable {
    private String data1;
    private String data3;

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData3() {
        return data3;
    }

    public HandData() {
    }

    /**
     * Reads data1 then data3, the same order writeToParcel writes them; swapping either side would
     * exchange the URL and the path.
     */
    protected HandData(Parcel in) {
        data1 = in.readString();
        data3 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data1);
        dest.writeString(data3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract: Android uses it to rebuild single HandData objects and
     * arrays from a Parcel.
     */
    public static final Creator<HandData> CREATOR = new Creator<HandData>() {
        @Override
        public HandData createFromParcel(Parcel in) {
            return new HandData(in);
        }

        @Override
        public HandData[] newArray(int size) {
            return new HandData[size];
        }
    };
}
