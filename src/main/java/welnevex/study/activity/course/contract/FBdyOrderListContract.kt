/*
 * Pairs a view and presenter for a paged order list; the presenter filters by type, status and
 * audit status, and the view receives one page wrapped in BasePagerBean.
 */
package welnevex.study.activity.course.contract

import welnevex.study.activity.course.module.OrderListData
import welnevex.study.base.IBasePresenter
import welnevex.study.base.IZqdBaseView
import welnevex.study.entity.BasePagerBean

interface FBdyOrderListContract {

    interface View: IZqdBaseView {
        fun showData(data: BasePagerBean<List<OrderListData>>)
    }

    interface Presenter: IBasePresenter {
        fun traEnrolSGList(
            type: String,
            status: String,
            auditstatus: String,
            pageItemNum: String,
            currentPage: String
        )
    }
}
