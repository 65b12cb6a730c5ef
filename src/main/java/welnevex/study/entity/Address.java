/*
 * A Gson-mapped, Serializable delivery address record with no logic of its own. Each field's JSON
 * key is fixed by @SerializedName, so renaming a Java field leaves the wire format unchanged. Keys
 * are case-sensitive, so "ProvinceCode" and "province" are separate values.
 */
package welnevex.study.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {
    @SerializedName("CGRUserGuid")
    public String CGRUserGuid;
    @SerializedName("RowGuid")
    public String RowGuid;
    @SerializedName("ProvinceCode")
    public String ProvinceCode;
    @SerializedName("TownCode")
    public String TownCode;
    @SerializedName("CityCode")
    public String CityCode;
    @SerializedName("Address")
    public String Address;
    @SerializedName("UserName")
    public String UserName;
    @SerializedName("Mobile")
    public String Mobile;
    @SerializedName("CountryCode")
    public String CountryCode;
    @SerializedName("province")
    public String province;
    @SerializedName("district")
    public String district;
    @SerializedName("city")
    public String city;
    /**
     * The JSON key is "zip", not "postCode".
     */
    @SerializedName("zip")
    public String postCode; // 邮政编码
    /**
     * A primitive int, so when the key is absent from the JSON it keeps the default 0 rather than
     * null.
     */
    @SerializedName("IsDefault")
    public int IsDefault; // 是否是默认地址
}
