/*
 * Signs a protocol, with or without an attached file, and checks a face capture against the
 * logged-in user. signProtocol picks its endpoint by whether file is null. On code "0" it reports
 * to signSuccess with the returned data and the caller's isSign flag. getFaceCompare builds a
 * FaceParamBean from the stored user and sends it without a loading indicator, passing every reply
 * to the view.
 */
package welnevex.study.activity.course.presenter

import android.util.Log
import welnevex.study.activity.course.contract.ProtocolBdyContract
import welnevex.study.activity.selfstudy.FaceParamBean
import welnevex.study.api.HandleObserver
import welnevex.study.base.BasePresenter
import welnevex.study.entity.BaseBean
import welnevex.study.utils.MyToastUtil
import welnevex.study.utils.RxUtil
import welnevex.study.utils.UserUtil
import okhttp3.MultipartBody

class ProtocolBdyPresenter :BasePresenter<ProtocolBdyContract.View>(),ProtocolBdyContract.Presenter {


    override fun signProtocol(orderDetailBean: String, file: MultipartBody.Part?,isSign: Boolean) {
        // A null part selects signProtocolNoPart. Both branches then handle the reply in the same
        // way.
        if (file == null){
            api.signProtocolNoPart(orderDetailBean).compose(RxUtil.applySchedulersWithLoading(view))
                    .safeSubscribe(object :HandleObserver<BaseBean<String>>(){
                        override fun onNext(baseBean: BaseBean<String>) {
                            if (baseBean.code == "0"){
                                // isSign is never sent to the server; it only comes back to the
                                // view along with the result.
                                view.signSuccess(baseBean.data,isSign)
                            }else{
                                MyToastUtil.getInstance().info(baseBean.msg)
                            }
                        }
                    })
        }else{
            api.signProtocol(orderDetailBean,file).compose(RxUtil.applySchedulersWithLoading(view))
                    .safeSubscribe(object :HandleObserver<BaseBean<String>>(){
                        override fun onNext(baseBean: BaseBean<String>) {
                            if (baseBean.code == "0"){
                                view.signSuccess(baseBean.data,isSign)
                            }else{
                                MyToastUtil.getInstance().info(baseBean.msg)
                            }
                        }
                    })
        }
    }

    override fun getFaceCompare(faceStr: String?) {
        // If no user is stored, nothing is sent and the view gets no callback at all.
        UserUtil.getUser()?.let {
            var faceParamBean:FaceParamBean=FaceParamBean()
            faceParamBean.setsBRIDCard(it.idcardnum)
            faceParamBean.setsBRName(it.realname)
            faceParamBean.strData=faceStr
            faceParamBean.userGuid= UserUtil.getUserId()
            api.checkface(faceParamBean).compose(RxUtil.applySchedulersNoLoading(view)).
                    safeSubscribe(object :HandleObserver<BaseBean<Any>>(){
                override fun onNext(baseBean: BaseBean<Any>) {
                   // There is no code check here, so the view receives the raw bean and must read
                   // its code itself.
                   view.showFaceResult(baseBean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Stream errors call showErrorData after the base handling, and the log line
                    // only records that the error happened.
                    view.showErrorData()
                    Log.i("dev","onError")
                }
            })

        }
    }
}
