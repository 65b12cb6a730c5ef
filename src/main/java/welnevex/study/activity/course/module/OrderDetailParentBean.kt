/*
 * Pairs one invoice with a list of enrolment order details.
 */
package welnevex.study.activity.course.module

import welnevex.study.entity.InvoiceBean

data class OrderDetailParentBean(
    var invoice: InvoiceBean,
    var traEnrolDetailBeans: List<OrderDetailBean>
)
