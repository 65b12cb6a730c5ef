/*
 * Holds one order entry as a flat, mutable value that combines order, course, enrollment and book
 * fields.
 */
package welnevex.study.activity.course.module

import com.google.gson.annotations.SerializedName

/**
 * Every property is a constructor parameter with no default, so callers must supply all of them,
 * and only payMethod accepts null. Amounts, prices and times are kept as String, so arithmetic
 * needs parsing first. Equals and hashCode use every property, including the mutable isCheck, so
 * changing any field alters the hash of an instance held in a set or map.
 */
data class OrderListData(
    var orderParentNo: String,
    var orderParentGuid: String,
    var subOrderNos: String,
    @SerializedName("Amount") var amount: String,
    var originalPrice: String,
    var ClassGuid: String,
    var DanWeiName: String,
    var IsSignIn: Int,
    var OrderNo: String,
    @SerializedName("OrderStatus") var orderStatus: String,
    var auditstatus: String,
    var orderLogStatus: String,
    var payMethod: String?,
    var remark: String,
    var auditmark: String,
    @SerializedName("Photo") var photo: String,
    @SerializedName("Price") var price: String,
    @SerializedName("Title") var title: String,
    var username: String,
    var alreadybaomingnum: Int,
    var appListUrl: String,
    var baomingnum: String,
    var categoryCode: String,
    var coursestarttime: String,
    var enrolNumber: Int,
    var enrolPersonNumbers: Int,
    var enrolTime: String,
    var isfree: String,
    var ispay: String,
    var liveEndTime: String,
    var liveStartTime: String,
    var num: String,
    var orderguid: String,
    var rowGuid: String,
    var traCourseCode: String,
    var traCourseDetailBean: String,
    var userguid: String,
    var videoUrl: String,
    var haveBook: String,
    var bookPrice : String,
    var isCheck : Boolean,
    var createTime : String,
    var isNowPay : String,
    var type : String,
    var isNeedAudit : String,
    var registrationHours : String,
    var serviceType : String
)
