/*
 * Holds one order record as a mutable data class whose fields are mostly typed Any, so any value
 * type is accepted for them, and derives a display form of the creation time. Only createTime is
 * read by the class's own code. createTimeText is recomputed on every read, so a later change to
 * createTime shows up at once.
 */
package welnevex.study.activity.course.module

import com.google.gson.annotations.SerializedName
import welnevex.study.utils.EasyUtils

/**
 * Generated equals, hashCode and copy cover every constructor property, including the Any-typed
 * ones.
 */
data class OrderDetailBeanX(
    var Address: Any,
    var orderUrl: String?,
    var createTime: String,
    var AddressId: Any,
    @SerializedName("Amount") var amount: String,
    var CGRDanWeiGuid: Any,
    var CGRDanWeiName: Any,
    var CGRUserGuid: String,
    var CGRUserName: Any,
    var CityCode: Any,
    var CountryCode: Any,
    var CreateDate: Any,
    var Email: Any,
    var EnsureDate: Any,
    var FreightAmount: Any,
    var GYSGuid: Any,
    var GYSName: Any,
    var InvoiceAddress: Any,
    var InvoiceBankName: Any,
    var InvoiceBankNo: Any,
    var InvoiceContent: Any,
    var InvoiceEmail: Any,
    var InvoiceMobile: Any,
    var InvoiceName: Any,
    var InvoiceType: Any,
    var IsDel: Any,
    var Mobile: Any,
    @SerializedName("OrderGuid") var orderGuid: String,
    @SerializedName("OrderNo") var orderNo: String,
    var bookOrderNo: String,
    @SerializedName("OrderStatus") var orderStatus: Int,
    var PaymentType: Any,
    var PlanGuid: Any,
    var ProvinceCode: Any,
    var Realname: String,
    var Receiver: Any,
    var Remark: Any,
    var RowGuid: Any,
    var TaxpayerNo: Any,
    var Tel: Any,
    var TownCode: Any,
    var UserGuid: Any,
    var adviceType: Any,
    var applicationINnm: Int,
    var auditstatus: Any,
    var cAFromType: Any,
    var caId: Any,
    var caType: Any,
    var courseaddress: Any,
    var coursestarttime: Any,
    var detailGuid: Any,
    var detailText: Any,
    var distributionMode: Int,
    var exactpush: Any,
    var fpAddress: Any,
    var fpdh: Any,
    var fphm: Any,
    var fpry: Any,
    var fpzt: Any,
    var gmlx: Int,
    var gmsj: Any,
    var huiyuanVip: Any,
    var huiyuanVipXx: Any,
    var infoid: Any,
    var invoiceoftype: String,
    var isInvoice: Int,
    var isZjapp: Any,
    var isca: Int,
    var isform: Any,
    var islingqu: Any,
    var isrefund: Any,
    var logistics: Any,
    var lxdh: Any,
    var merDate: Any,
    var orderListItem: Any,
    var orderPay: Any,
    var orderProductBean: Any,
    var orderProductList: Any,
    var ordertype: Any,
    var orderzt: Any,
    var orgnum: Any,
    var originalprice: Any,
    var payenddate: Any,
    var paymethod: Any,
    var price: Any,
    var receiveAddress: Any,
    var serviceType: Any,
    var telephone: Any,
    var tpurl: Any,
    var traEnrolPersonBeans: Any,
    var userType: Any,
    var yhdh: Any,
    var yhsfzh: Any,
    var yhxm: Any,
    var zengzhishuiurl: Any
){
    // Has no backing field. It returns createTime cut at the first dot, so "12:30:45.678" becomes
    // "12:30:45".
    val createTimeText: String
        get() {
            // When EasyUtils.isEmpty reports createTime as empty, this returns an empty string
            // before any splitting happens.
            if (EasyUtils.isEmpty(createTime)) return ""
            return if (createTime.contains(".")) {
                // Only segment 0 is kept, so everything after the first dot is dropped, including
                // any later dots. A leading dot gives an empty string.
                val temp = createTime.split(".")
                return temp[0] //.xxx毫秒去掉
            } else {
                // Without a dot, the text is returned unchanged.
                createTime
            }
        }
}
