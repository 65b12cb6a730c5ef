/*
 * Searches exam questions by keyword, one page at a time, and fetches keyword suggestions, passing
 * each server reply to the view. Both requests go through the shared api and the RxUtil scheduler
 * transformers. Results arrive in onNext, where only a code of "0" reaches the view. The search
 * shows loading and toasts the server msg on any other code. The keyword lookup runs without
 * loading and drops a non-"0" reply without any toast.
 */
package welnevex.study.activity.course.presenter

import welnevex.study.activity.course.contract.AExamGContract
import welnevex.study.activity.course.module.QuestionSearchBean
import welnevex.study.api.HandleObserver
import welnevex.study.base.BasePresenter
import welnevex.study.entity.BaseBean
import welnevex.study.entity.BasePagerBean
import welnevex.study.utils.MyToastUtil
import welnevex.study.utils.RxUtil

class AExamGPresenter:BasePresenter<AExamGContract.View>(),AExamGContract.Presenter {


    override fun getSearchExamG(keyword: String, pageItemNum: String, currentPage: String, likeType: String) {
        // pageItemNum and currentPage are forwarded as strings unchanged, so the caller keeps
        // track of which page comes next.
        api.getSearchExamG(keyword,pageItemNum,currentPage,likeType).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseBean<BasePagerBean<List<QuestionSearchBean>>>>(){
                    override fun onNext(baseBean: BaseBean<BasePagerBean<List<QuestionSearchBean>>>) {
                        if (baseBean.code == "0"){
                            view.showData(baseBean.data)
                        }else{
                            MyToastUtil.getInstance().info(baseBean.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    override fun getKeywords( keyword: String) {
        api.getKeyWords(keyword).compose(RxUtil.applySchedulersNoLoading(view))
                .safeSubscribe(object :HandleObserver<BaseBean<List<String>>>(){
                    override fun onNext(baseBean: BaseBean<List<String>>) {
                        if (baseBean.code == "0"){
                            // Only a "0" reply updates the suggestions, so after a failed lookup
                            // the view keeps whatever it showed before.
                            view.showKeywords(baseBean.data)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

}
