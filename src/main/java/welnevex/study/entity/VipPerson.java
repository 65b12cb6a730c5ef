/*
 * A person added to a VIP order, edited in AddVipPersonActivity.
 */
package welnevex.study.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so it can be passed in an Intent or Bundle; all three fields are mutable strings
 * with getters and setters.
 */
public class VipPerson implements Parcelable {
    private String personName;
    private String idcarcd;
    private String loginId;

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getIdcarcd() {
        return idcarcd;
    }

    public void setIdcarcd(String idcarcd) {
        this.idcarcd = idcarcd;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    /**
     * Leaves all fields null for filling through setters; the protected Parcel constructor is
     * reached only through CREATOR.
     */
    public VipPerson() {
    }

    /**
     * Reads personName, idcarcd and loginId in exactly the order writeToParcel writes them; the
     * two sequences must change together, or values would land in the wrong fields.
     */
    protected VipPerson(Parcel in) {
        personName = in.readString();
        idcarcd = in.readString();
        loginId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personName);
        dest.writeString(idcarcd);
        dest.writeString(loginId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android calls it to rebuild VipPerson objects and arrays from a
     * Parcel.
     */
    public static final Creator<VipPerson> CREATOR = new Creator<VipPerson>() {
        @Override
        public VipPerson createFromParcel(Parcel in) {
            return new VipPerson(in);
        }

        @Override
        public VipPerson[] newArray(int size) {
            return new VipPerson[size];
        }
    };
}
