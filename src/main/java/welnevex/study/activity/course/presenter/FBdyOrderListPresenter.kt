/*
 * Loads one page of orders filtered by type, status and audit status, and hands the paged result
 * to a fragment view. A reply with code "0" goes to showData, and any other code is toasted with
 * its msg. A stream error runs the base observer's handling and then calls showErrorData.
 */
package welnevex.study.activity.course.presenter

import welnevex.study.activity.course.contract.FBdyOrderListContract
import welnevex.study.activity.course.module.OrderListData
import welnevex.study.api.HandleObserver
import welnevex.study.base.BasePresenter
import welnevex.study.entity.BaseBean
import welnevex.study.entity.BasePagerBean
import welnevex.study.utils.MyToastUtil
import welnevex.study.utils.RxUtil

class FBdyOrderListPresenter :BasePresenter<FBdyOrderListContract.View>(),FBdyOrderListContract.Presenter{


    override fun traEnrolSGList(type: String, status: String, auditstatus: String, pageItemNum: String, currentPage: String) {
        // Uses the fragment variant of the loading transformer, unlike the activity presenters
        // here.
        api.traEnrolSGList(type,status,auditstatus,pageItemNum,currentPage).compose(RxUtil.applySchedulersFragmentWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseBean<BasePagerBean<List<OrderListData>>>>(){
                    override fun onNext(baseBean: BaseBean<BasePagerBean<List<OrderListData>>>) {
                        if (baseBean.code == "0"){
                            view.showData(baseBean.data)
                        }else{
                            MyToastUtil.getInstance().info(baseBean.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Only stream errors reach here, because a non-"0" reply is toasted in
                        // onNext and does not call showErrorData.
                        view.showErrorData()
                    }
                })
    }

}
