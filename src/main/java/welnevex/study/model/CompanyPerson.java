/*
 * Carries one company person between JSON and Android components. Gson annotations map each JSON
 * key to a field, and Parcelable lets the object travel inside an Intent or Bundle. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package welnevex.study.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyPerson implements Parcelable {
    @SerializedName("DanWeiName")
    public String DanWeiName;
    @SerializedName("Personid")
    public String personId;
    @SerializedName("Personname")
    public String personname;
    @SerializedName("Persontype")
    public String persontype;
    @SerializedName("Personphone")
    public String personphone;
    @SerializedName("RowGuid")
    public String RowGuid;

    public CompanyPerson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes personId first and DanWeiName last, which differs from declaration order, and the
     * reading constructor repeats exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.personId);
        dest.writeString(this.personname);
        dest.writeString(this.persontype);
        dest.writeString(this.personphone);
        dest.writeString(this.RowGuid);
        dest.writeString(this.DanWeiName);
    }


    protected CompanyPerson(Parcel in) {
        this.personId = in.readString();
        this.personname = in.readString();
        this.persontype = in.readString();
        this.personphone = in.readString();
        this.RowGuid = in.readString();
        this.DanWeiName = in.readString();
    }

    /**
     * CREATOR is the static factory Android looks up to rebuild instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<CompanyPerson> CREATOR = new Creator<CompanyPerson>() {
        @Override
        public CompanyPerson createFromParcel(Parcel source) {
            return new CompanyPerson(source);
        }

        @Override
        public CompanyPerson[] newArray(int size) {
            return new CompanyPerson[size];
        }
    };
}
