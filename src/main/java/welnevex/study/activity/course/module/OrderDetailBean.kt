/*
 * Bundles one enrolment order's enrolled persons, order details, payment record and course details
 * into one mutable data-class value.
 */
package welnevex.study.activity.course.module

import welnevex.study.entity.TraEnrolPersonBean

data class OrderDetailBean(
    var enrolPersonList: List<TraEnrolPersonBean>,
    var orderDetailBean: OrderDetailBeanX,
    var orderPayBean: OrderPayBean,
    var traCourseDetailBean: TraCourseDetailBean
)
