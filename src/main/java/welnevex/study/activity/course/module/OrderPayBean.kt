/*
 * Holds an order's payment record, including cost as text and invoice data.
 */
package welnevex.study.activity.course.module

import welnevex.study.entity.InvoiceBean

/**
 * id, payTime and zhengzhishuiurl are typed Any, so readers must check their runtime type before
 * use.
 */
data class OrderPayBean(
    var cost: String,
    var hasInvoice: Boolean,
    var id: Any,
    var invoice: InvoiceBean,
    var onlinePayMethod: Int,
    var payTime: Any,
    var zhengzhishuiurl: Any,
    var bookInvoiceUrl: String
) {
    fun isHasInvoice() = hasInvoice
}
