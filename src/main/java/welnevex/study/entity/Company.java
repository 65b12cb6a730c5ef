/*
 * A company record that Android can pass between components as a Parcelable. It holds names, an
 * address, several count strings, unitorgnum and a selection flag. writeToParcel flattens every
 * field, and CREATOR rebuilds an object through the protected Parcel constructor. Both must walk
 * the fields in the same order.
 */
package welnevex.study.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Company implements Parcelable {
    /**
     * Leaves every string null and isSelect false.
     */
    public Company() {
    }

    private String companyId;
    private String companyName;
    private String companyAddress;
    private String zbNum;
    private String zzNum;
    private String cxNum;
    private String constructorNum; // 注册建造师
    private String honourNum;
    private String unitorgnum;
    /**
     * Not part of the company data sent as strings. It is carried through the parcel as a single
     * byte.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getUnitorgnum() {
        return unitorgnum;
    }

    public void setUnitorgnum(String unitorgnum) {
        this.unitorgnum = unitorgnum;
    }

    public String getConstructorNum() {
        return constructorNum;
    }

    public void setConstructorNum(String constructorNum) {
        this.constructorNum = constructorNum;
    }

    public String getHonourNum() {
        return honourNum;
    }

    public void setHonourNum(String honourNum) {
        this.honourNum = honourNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Leaves companyId, constructorNum, honourNum and unitorgnum null, and isSelect false.
     */
    public Company(String companyName, String companyAddress, String zbNum, String zzNum, String cxNum) {
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.zbNum = zbNum;
        this.zzNum = zzNum;
        this.cxNum = cxNum;
    }

    public Company(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getZbNum() {
        return zbNum;
    }

    public void setZbNum(String zbNum) {
        this.zbNum = zbNum;
    }

    public String getZzNum() {
        return zzNum;
    }

    public void setZzNum(String zzNum) {
        this.zzNum = zzNum;
    }

    public String getCxNum() {
        return cxNum;
    }

    public void setCxNum(String cxNum) {
        this.cxNum = cxNum;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form contains no file descriptors.
        return 0;
    }


    /**
     * Android looks up a public static final field named exactly CREATOR to unmarshal this type.
     * Renaming it breaks reading a Company from a Parcel.
     */
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new Company[size];
        }
    };

    /**
     * 将类的数据写入外部提供的Parcel中
     *
     * @param dest:对象被写入的Parcel
     * @param flags：对象如何被写入的附加标志 int （0或者PARCELABLE_WRITE_RETURN_VALUE）
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine strings are written in a fixed order, and flags is not used. If a field is
        // inserted in only this method or only the reading constructor, every later value shifts
        // into the wrong field.
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(companyAddress);
        dest.writeString(zbNum);
        dest.writeString(zzNum);
        dest.writeString(cxNum);
        dest.writeString(constructorNum);
        dest.writeString(honourNum);
        dest.writeString(unitorgnum);
        // Written as 1 for true and 0 for false.
        dest.writeByte((byte)(isSelect?1:0));
    }

    /**
     * 供CREATOR从Parcel中读取数据创建对象，读取顺序与writeToParcel一致
     */
    protected Company(Parcel in) {
        companyId = in.readString();
        companyName = in.readString();
        companyAddress = in.readString();
        zbNum = in.readString();
        zzNum = in.readString();
        cxNum = in.readString();
        constructorNum = in.readString();
        honourNum = in.readString();
        unitorgnum = in.readString();
        // Any non-zero byte is read back as true.
        isSelect = in.readByte()!=0;
    }


}
