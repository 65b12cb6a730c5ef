/*
 * Declares the app's HTTP back end as a Retrofit service interface. Each abstract method maps one
 * relative endpoint path, and Retrofit generates the implementation that builds the request from
 * the arguments and converts the response body into the declared type. Arguments travel in one of
 * three ways, chosen per parameter: @Query values are appended to the URL, @Field values form an
 * x-www-form-urlencoded body and need @FormUrlEncoded on the method, and @Body or @Part objects
 * are sent through the converter or as multipart data. Every method returns an RxJava Observable,
 * so no request is sent until something subscribes, and each subscription sends its own request.
 * Responses come wrapped in either BaseBean or BaseResponse, and callers must unwrap whichever
 * wrapper each method declares, even where two methods share one path. Nothing here holds state;
 * base URL, headers, converter and call adapter come from whatever builds the Retrofit instance.
 */
package welnevex.study.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import welnevex.study.activity.course.module.OrderDetailBean;
import welnevex.study.activity.course.module.OrderDetailParentBean;
import welnevex.study.activity.course.module.OrderListData;
import welnevex.study.activity.course.module.PersonDataInfoBean;
import welnevex.study.activity.course.module.QuestionSearchBean;
import welnevex.study.activity.createquestion.modle.CheckBean;
import welnevex.study.activity.createquestion.modle.ParamAddQuestionBean;
import welnevex.study.activity.createquestion.modle.QuestionBean;
import welnevex.study.activity.selfstudy.FaceParamBean;
import welnevex.study.activity.vip.module.PriceBean;
import welnevex.study.base.BasePager;
import welnevex.study.base.BaseResponse;
import welnevex.study.entity.AddCaInvoiceRequestBean;
import welnevex.study.entity.Address;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.BindPushId;
import welnevex.study.entity.CaOnlinePayCallBackRequestBean;
import welnevex.study.entity.CertyData;
import welnevex.study.entity.Company;
import welnevex.study.entity.CompanyPersonBean;
import welnevex.study.entity.CreateOrder;
import welnevex.study.entity.EInvoiceListItemBean;
import welnevex.study.entity.GuestBook;
import welnevex.study.entity.IndexData;
import welnevex.study.entity.Information;
import welnevex.study.entity.Integral;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.entity.MyCourseBean;
import welnevex.study.entity.OnLinePayStr;
import welnevex.study.entity.OrderList;
import welnevex.study.entity.OrderOptResultBean;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.entity.PersonCompanyListRequestParam;
import welnevex.study.entity.PersonalScoreBean;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.SearchData;
import welnevex.study.entity.SendEnrolmentMessageBean;
import welnevex.study.entity.TXtSms;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.entity.UpdateApkBean;
import welnevex.study.entity.User;
import welnevex.study.entity.XueLiBean;
import welnevex.study.entity.XueLiBeanYears;
import welnevex.study.entity.message.MessageBean;
import welnevex.study.entity.mine.TraEnrolListItemBean;
import welnevex.study.entity.mine.VipOrderList;
import welnevex.study.entity.quiz.ExamHomeBean;
import welnevex.study.entity.quiz.QuestionReviewBean;
import welnevex.study.entity.quiz.QuizBean;
import welnevex.study.entity.quiz.QuizSubmitParamBean;
import welnevex.study.entity.quiz.QuizSubmitParamFaceBean;
import welnevex.study.entity.quiz.RankDataBean;
import welnevex.study.entity.train.ParamMsgBean;
import welnevex.study.entity.train.TrainBean;
import welnevex.study.entity.train.TrainItemBean;
import welnevex.study.entity.vip.OpenVipMessage;
import welnevex.study.entity.vip.VipMsg;
import welnevex.study.fragment.module.BdyExamBean;
import welnevex.study.model.AddCompanyPersonRequestParam;
import welnevex.study.model.AppSettingBean;
import welnevex.study.model.CompanyPerson;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Tra Course Module
     **/

    /**
     * 获取培训首页数据
     *
     * @return 培训首页数据
     */
    @POST("traCourse/getTraEnrolHome")
    Observable<BaseBean<TrainBean>> getTrainHomeData();

    /**
     * 更新最大的视频播放进度
     *
     * @param maxVideoMap 视频进度参数
     * @return 成功 失败
     */
    @POST("traCourse/updateMaxVideo")
    Observable<BaseBean> updateMaxVideo(@Body HashMap maxVideoMap);

    /**
     * 查看报名课程
     *
     * @return 报名过的课程
     */
    @POST("traCourse/getMyClassList")
    Observable<BaseBean<BasePagerBean<List<MyCourseBean>>>> getMyClassList(@Query("currentPage") int page, @Query("pageItemNum") int itemNum, @Query("keyword") String keyword);

    /**
     * Sends a POST with no parameters, so nothing in the request names the user. The reply is the
     * raw BaseResponse, which gives callers its status but no typed payload.
     */
    @POST("sys/logout")
    Observable<BaseResponse> logout();

    /**
     * 注销账号
     *
     * @param loginId 登录账号
     * @param code    验证码
     * @return
     */
    @POST("sys/logcancel")
    Observable<BaseBean> logcancel(@Query("LoginID") String loginId, @Query("yzm") String code);

    /**
     * 登录
     *
     * @param userName 用户名
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("sys/login/restful")
    Observable<BaseResponse<User>> signIn(@Field("username") String userName, @Field("password") String password);

    /**
     * 注册
     *
     * @param userName
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("sys/login/register")
    Observable<BaseResponse> register(@Query("LoginID") String userName, @Field("password") String password, @Query("yzm") String code, @Query("idcardnum") String idCardNum, @Query("Realname") String realName);

    /**
     * 获取短信验证码
     *
     * @return
     */
    @POST("pushClientEquipment/sendShortMessage")
    Observable<BaseResponse> sendShortMessage(@Body TXtSms user);

    /**
     * 获取短信验证码-注册
     *
     * @return
     */
    @POST("pushClientEquipment/sendShortMessageZc")
    Observable<BaseResponse> sendShortMessageZc(@Body TXtSms user);

    /**
     * 绑定推送设备
     *
     * @param bindPushId 设备信息
     * @return
     */
    @POST("pushClientEquipment/addPushClientEquipment")
    Observable<BaseResponse> addPushClientEquipment(@Body BindPushId bindPushId);

    /**
     * 找回密码
     *
     * @return
     */
    @POST("mStudent/sendShortMessage")
    Observable<BaseResponse> sendShortMessageFindPwd(@Body TXtSms user);

    /**
     * 上传文件
     *
     * @param file 文件
     * @return 文件地址
     */
    @Multipart
    @POST("mStudent/uploadTp")
    Observable<BaseResponse<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 获取当前登录用户
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sys/login/restful")
    Observable<BaseResponse> getHistoryData(@Field("username") String userName, @Field("password") String password);

    /**
     * 检查版本更新
     *
     * @param appVersionCode 当前版本号
     * @param appId          应用id
     * @return 更新信息
     */
    @POST("huiyuanUser/queryUpgrade")
    Observable<BaseResponse<UpdateApkBean>> checkUpdate(@Query("appVersionCode") int appVersionCode, @Query("appId") int appId);

    /**
     * 获取应用设置
     *
     * @return
     */
    @POST("pay/getAppSetting")
    Observable<BaseResponse<AppSettingBean>> getAppSetting();

    /**
     * 获取首页数据
     *
     * @return
     */
    @POST("webdbInformation/getStudySy")
    Observable<BaseResponse<IndexData>> getStudySy();

    /**
     * Posts to the same path as getStudySy and reads the same IndexData payload, but declares it
     * inside BaseBean instead of BaseResponse. The two methods are therefore not interchangeable
     * for callers written against one wrapper.
     */
    @POST("webdbInformation/getStudySy")
    Observable<BaseBean<IndexData>> getIndexData();

    /**
     * 获取选修类别
     *
     * @return
     */
    @POST("webdbInformation/getXxJf")
    Observable<BaseResponse<Integral>> getXxJf();

    /**
     * Sends an Integral object as the request body through the configured converter. The same type
     * is returned by getXxJf and sent by insertZzxx, so changing Integral's fields alters all
     * three exchanges.
     */
    @POST("webdbInformation/insetIntegral")
    Observable<BaseResponse> insetIntegral(@Body Integral integral);

    /**
     * 获取banner
     *
     * @return
     */
    @FormUrlEncoded
    @POST("webdbInformation/getTpUrl")
    Observable<BaseResponse<List<ReShousList>>> getTpUrl(@Field("type") String type);

    /**
     * Mirrors getTpUrl: same path and same form field "type", differing only in that the list
     * arrives wrapped in BaseBean rather than BaseResponse. Because "type" is a form field,
     * Retrofit drops a null value from the body instead of sending an empty entry.
     */
    @FormUrlEncoded
    @POST("webdbInformation/getTpUrl")
    Observable<BaseBean<List<ReShousList>>> getBannerData(@Field("type") String type);

    /**
     * 收藏
     *
     * @return
     */
    @POST("webdbInformation/insertCollect")
    Observable<BaseResponse> insertCollect(@Body Information information);

    /**
     * Pages through collected items with currentPage and pageItemNum as URL query values; xz is
     * the same filter key used by the information list calls. The two int page values are always
     * sent, while a null xz is left out of the query string. The result uses BasePager, not
     * BasePagerBean.
     */
    @POST("webdbInformation/getCollect")
    Observable<BaseResponse<BasePager<List<Information>>>> getCollect(@Query("currentPage") int currentPage, @Query("pageItemNum") int pageItemNum, @Query("xz") String xz);

    /**
     * 获取资讯
     *
     * @param currentPage
     * @param pageItemNum
     * @return
     */
    @POST("webdbInformation/getInformationList")
    Observable<BaseBean<BasePager<List<Information>>>> getIndexInformationList(@Query("currentPage") int currentPage, @Query("pageItemNum") int pageItemNum, @Query("isfree") String isfree,
                                                                          @Query("xz") String xz, @Query("keyword") String keyword, @Query("categorynum") String categorynum, @Query("isread")String isread, @Query("videoReadStatus") String videoReadStatus);

    /**
     * 通过infoid 获取资讯详情
     *
     * @return
     */
    @POST("webdbInformation/getXqbyInfoid")
    Observable<BaseResponse<Information>> getXqbyInfoid(@Query("infoid") String infoid);


    /**
     * 获取资讯
     *
     * @param currentPage
     * @param pageItemNum
     * @return
     */
    @POST("webdbInformation/getInformationList")
    Observable<BaseResponse<BasePager<List<Information>>>> getInformationList(@Query("currentPage") int currentPage, @Query("pageItemNum") int pageItemNum, @Query("isfree") String isfree,
                                                                              @Query("xz") String xz, @Query("keyword") String keyword, @Query("categorynum") String categorynum, @Query("isread") String isread, @Query("videoReadStatus") String videoReadStatus);

    /**
     * 获取资讯
     *
     * @return
     */
    @POST("webdbInformation/getInformationVideoList")
    Observable<BaseResponse<List<Information>>> getInformationVideoList(@Query("infoId") String infoId);

    /**
     * 通过class获取资讯
     *
     * @return
     */
    @POST("webdbInformation/getClassVideoList")
    Observable<BaseResponse<BasePagerBean<List<Information>>>> getInformationVideoListBdy(@Query("pageItemNum") String pageItemNum, @Query("currentPage") String currentPage, @Query("classGuid") String classGuid);
    /**
     * 判断课程是否可以学习
     *
     * @return
     */
    @POST("webdbInformation/getCanRead")
    Observable<BaseBean> getCanStudy(@Query("id") String infoId);

    /**
     * 校验授权码
     *
     * @return
     */
    @POST("webdbInformation/checkauthCode")
    Observable<BaseResponse<String>> checkauthCode(@Query("authCode") String authCode, @Query("infoid") String infoid, @Query("ishy") String ishy, @Query("baomingidcard") String baomingidcard);

    /**
     * 发表留言
     *
     * @return
     */
    @POST("tTrainmessage/insetTTrainmessage")
    Observable<BaseResponse> insetTTrainmessage(@Body GuestBook guestBook);

    /**
     * Takes no parameters and returns SearchData inside BaseResponse, unlike the neighbouring
     * webdbInformation calls that carry paging or ids.
     */
    @POST("webdbInformation/getUserkey")
    Observable<BaseResponse<SearchData>> getUserkey();

    /**
     * 获取留言
     *
     * @return
     */
    @POST("tTrainmessage/getTrainmessage")
    Observable<BaseResponse<BasePager<List<GuestBook>>>> getTrainmessage(@Query("currentPage") int currentPage, @Query("pageItemNum") int pageItemNum, @Query("classGuid") String id, @Query("idcardnum") String idcardnum);


    /**
     * Order Module
     **/

    /**
     * 根据人员列表获取vip价格
     *
     * @param list 人员列表
     * @return 价格信息
     */
    @POST("product/getVipPrice")
    Observable<BaseResponse<PriceBean>> getVipPriceByPersonList(@Body List<SendEnrolmentMessageBean.TraEnrolPersonBean> list);

    /**
     * 获取会员信息
     *
     * @return
     */
    @POST("huiyuanVipXx/getHuiyuanVipXx")
    Observable<BaseResponse<VipMsg>> getHuiyuanVipXx();

    /**
     * 获取开通会员页面信息
     *
     * @param orgNum 机构编码
     * @return
     */
    @FormUrlEncoded
    @POST("huiyuanVipXx/getOpenVIPHome")
    Observable<BaseResponse<OpenVipMessage>> getOpenVIPHome(@Field("orgNum") String orgNum);

    /**
     * Both classGuid and orgNum go into the query string, where Retrofit percent-encodes them and
     * omits any that are null. The reply is a list of User objects rather than a dedicated type.
     */
    @POST("huiyuanVipXx/getRightList")
    Observable<BaseResponse<List<User>>> getRightList(@Query("classGuid") String classGuid, @Query("orgNum") String orgNum);

    /**
     * 生成会员证书pdf
     *
     * @return pdf地址
     */
    @POST("huiyuanVipXx/CreatePdf")
    Observable<BaseResponse<String>> createVipPdf(@Query("danWeiName") String danWeiName, @Query("vipLevel") String vipLevel, @Query("userName") String userName);

    /**
     * 微信支付
     *
     * @return
     */
    @POST("pay/onlinepayTL")
    Observable<BaseResponse<OnLinePayStr>> onlinePay(@Body PayNeedBean wxpay);

    /**
     * Posts the same CaOnlinePayCallBackRequestBean as onlineCallBack, but to product/onlinepayTL.
     * onlineCallBack targets product/onlinepayTL_D, and onlinePay uses pay/onlinepayTL. Picking
     * the wrong one of these near-identical paths still compiles and sends the request to a
     * different handler.
     */
    @POST("product/onlinepayTL")
    Observable<BaseResponse> onlineCallBacks(@Body CaOnlinePayCallBackRequestBean caOnlinePayCallBackRequestBean);

    /**
     * ca 在线支付回调
     *
     * @param caOnlinePayCallBackRequestBean
     * @return
     */
    @POST("product/onlinepayTL_D")
    Observable<BaseResponse> onlineCallBack(@Body CaOnlinePayCallBackRequestBean caOnlinePayCallBackRequestBean);

    /**
     * Sends a PayNeedBean body, the same type accepted by onlinePay and combinedOrderJYZS. The
     * reply carries only a String inside BaseBean.
     */
    @POST("pay/combinedOrder")
    Observable<BaseBean<String>> combinedOrder(@Body PayNeedBean toPayParam);

    /**
     * Whatever the parameter is called, its value is sent as the orderGuids query value. Several
     * order ids have to be packed into this one string before the call, because the parameter is a
     * single String. The result is a String in BaseResponse, not BaseBean like the surrounding pay
     * calls.
     */
    @POST("pay/b2bPay")
    Observable<BaseResponse<String>> b2bPay(@Query("orderGuids") String toPayParam);

    /**
     * Both orderGuids and url travel in the query string, so Retrofit percent-encodes characters
     * such as slashes and colons in the url value. A null url is omitted from the request rather
     * than sent empty.
     */
    @POST("pay/updateFile")
    Observable<BaseBean<String>> updateFile(@Query("orderGuids") String orderGuids, @Query("url") String url);


    /**
     * 支付状态轮询
     *
     * @param orderNo
     * @return
     */
    @POST("pay/query")
    Observable<BaseBean<String>> queryOrderStatus(@Query("orderNo") String orderNo);

    /**
     * 得到订单列表
     *
     * @param page  页码
     * @param limit 页数
     * @return
     */
    @POST("product/orderlist")
    Observable<BaseResponse<BasePager<List<OrderList>>>> getOrderList(@Query("currentPage") int page, @Query("pageItemNum") int limit, @Query("status") String status);

    /***
     * 得到会员订单
     * @param page
     * @param limit
     * @return
     */
    @POST("huiyuanVipXx/vipOrderList")
    Observable<BaseBean<BasePagerBean<List<VipOrderList>>>> getVipOrderList(@Query("currentPage") int page, @Query("pageItemNum") int limit);

    /***
     * 报名列表
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("traCourse/traEnrolList")
    Observable<BaseBean<BasePagerBean<List<TraEnrolListItemBean>>>> getMyCourse(@Field("currentPage") int page, @Field("pageItemNum") int limit, @Field("status") String status);


    /***
     * 获取发票列表
     *
     * @param page
     * @param limit
     * @param type  类型
     * @return
     */
    @POST("sporderinvoice/getInvoiceList")
    Observable<BaseResponse<BasePager<List<EInvoiceListItemBean>>>> getEInvoiceList(@Query("currentPage") int page, @Query("pageItemNum") int limit, @Query("keyword") String title, @Query("status") String type);

    /**
     * 获取发票详情
     *
     * @param eInvoiceId 发票ID
     * @return
     */
    @FormUrlEncoded
    @POST("sporderinvoice/getInvoiceDetail")
    Observable<BaseResponse<InvoiceBean>> getEInvoiceDetail(@Field("id") String eInvoiceId);

    /**
     * Though named as an add, this posts the AddCaInvoiceRequestBean to
     * product/updateCaInvoiceById. The reply is the untyped BaseResponse, so only its status is
     * readable.
     */
    @POST("product/updateCaInvoiceById")
    Observable<BaseResponse> addCaInvoice(@Body AddCaInvoiceRequestBean param);

    /**
     * The description travels as a part named "description", built from a RequestBody. The file
     * part has no name in its annotation, which Retrofit requires for MultipartBody.Part
     * parameters. The part passed in must therefore already carry its own form-data name and file
     * name. The returned String is whatever the server reports for the upload.
     */
    @Multipart
    @POST("product/uploadInvoice")
    Observable<BaseResponse<String>> upload(@Part("description") RequestBody description,
                                            @Part MultipartBody.Part file);

    /**
     * 获取我的收货地址
     *
     * @return
     */
    @GET("spaddress/getUserAddressList")
    Observable<BaseResponse<List<Address>>> getAddressList(@Query("CGRUserGuid") String userGuid);

    /**
     * 新增实体
     *
     * @param address 地址
     * @return
     */
    @POST("spaddress/addUserAddress")
    Observable<BaseResponse> addUserAddress(@Body Address address);

    /**
     * 删除地址
     *
     * @return
     */
    @POST("spaddress/deleteAddress")
    Observable<BaseResponse> deleteAddress(@Body Address address);

    /**
     * 修改默认收货地址
     *
     * @param address 地址
     * @return
     */
    @POST("spaddress/updateUserAddress")
    Observable<BaseResponse> updateUserAddress(@Body Address address);


    /**
     * 更新默认收货人信息
     *
     * @param user 用户
     * @return
     */
    @POST("huiyuanUser/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@Body User user);


    /**
     * 修改密码
     *
     * @param user 用户
     * @return
     */
    @POST("huiyuanUser/updatePassword")
    Observable<BaseResponse> updatePassword(@Body User user);


    /**
     * 重置密码
     *
     * @param user 用户
     * @return
     */
    @POST("huiyuanUser/resetPassword")
    Observable<BaseResponse> resetPassword(@Body User user);

    /**
     * 上传头像
     *
     * @param username 用户
     * @return
     */
    @Multipart
    @POST("huiyuanUser/uploadavatar")
    Observable<BaseResponse<User>> uploadAvatar(@Part("UserGuid") RequestBody username,
                                      @Part MultipartBody.Part file);

    /**
     * 更新单位信息
     *
     * @param orgnum  统一社会信用代码
     * @param loginId 登录账号
     * @return
     */
    @FormUrlEncoded
    @POST("huiyuanUser/updateDanWeiInfo")
    Observable<BaseResponse<User>> updateDanWeiInfo(@Field("orgnum") String orgnum, @Field("loginId") String loginId);

    /**
     * Same endpoint and fields as updateDanWeiInfo, plus a companyName field. Retrofit drops null
     * form fields, so passing a null companyName produces exactly the body that updateDanWeiInfo
     * sends for the same orgnum and loginId.
     */
    @FormUrlEncoded
    @POST("huiyuanUser/updateDanWeiInfo")
    Observable<BaseResponse<User>> updateDanWeiInfoNew(@Field("orgnum") String orgnum, @Field("loginId") String loginId, @Field("companyName") String companyName);

    /**
     * 提交开票申请
     *
     * @param obj
     * @return
     */
    @FormUrlEncoded
    @POST("product/generateOrder")
    Observable<BaseResponse<CreateOrder>> createOrder(@Field("orderDetailBean") String obj);


    /**
     * 查询报单缴费
     *
     * @return
     */
    @FormUrlEncoded
    @POST("traCourse/traEnrolDetail")
    Observable<BaseResponse<OrderDetailBean>> getTraEnrolDetail(@Field("id") String id);

    /**
     * 上传签合同后pdf地址
     *
     * @return
     */
    @POST("traCourse/getHTpdfTemp")
    Observable<BaseBean<String>> signProtocolNoPart(@Query("orderNos") String orderNos);

    /**
     * 缴费说明
     *
     * @return
     */
    @POST("traCourse/traEnrolSGDetail")
    Observable<BaseBean<List<OrderDetailBean>>> getTraEnrolSGDetail(@Body List<String> list);

    /**
     * 提交的是集体报名的接口
     *
     * @return
     */
    @POST("traCourse/commitOrder")
    Observable<BaseBean<String>> commitOrder(@Body HashMap list);

    /**
     * 集体订单列表得到
     *
     * @return
     */
    @POST("traCourse/traEnrolSGList")
    Observable<BaseBean<BasePagerBean<List<OrderListData>>>> traEnrolSGList(@Query("labelType") String labelType, @Query("status") String status, @Query("auditstatus") String auditstatus, @Query("pageItemNum") String pageNo, @Query("currentPage") String pageSize);

    /**
     * 得到主订单信息
     * 校验是加密的过程
     *
     * @return
     */
    @POST("traCourse/traEnrolSubDetail")
    Observable<BaseBean<OrderDetailParentBean>> traEnrolSubDetail(@Body List<String> orderNos);

    /**
     * 判断是否需要补差价
     *
     * @return
     */
    @POST("pay/combinedOrderJYZS")
    Observable<BaseBean<String>> combinedOrderJYZS(@Body PayNeedBean orderParam);

    /**
     * 创建订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("traCourse/traEnrolGenerate")
    Observable<BaseResponse<OrderOptResultBean>> createEnrolment(@Field("orderDetailBean") String list);

    /**
     * 集体报名合同
     *
     * @return
     */
    @FormUrlEncoded
    @POST("traCourse/traEnrolSGHT")
    Observable<BaseResponse<OrderOptResultBean>> traEnrolSGHT(@Field("orderDetailBean") String list);

    /**
     * 得到各种类别
     *
     * @return
     */
    @FormUrlEncoded
    @POST("traCourse/getTraCourseListFromHome")
    Observable<BaseBean<BasePager<List<TrainItemBean>>>> getAllCourse(@Field("type") int type, @Field("kcType") int kcType, @Field("keyword") String keyword, @Field("currentPage") int pageNo, @Field("pageItemNum") int pageSize);

    /**
     * 搜索课程
     *
     * @return
     */
    @FormUrlEncoded
    @POST("traCourse/getTraCourseListFromHome")
    Observable<BaseBean<BasePager<List<TrainItemBean>>>> getSearchCourse(@Field("type") int type, @Field("keyword") String keyword, @Field("currentPage") int pageNo, @Field("pageItemNum") int pageSize);

    /**
     * 获取课程详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("traCourse/getTraCourseDetail")
    Observable<BaseResponse<TraCourseDetailBean>> getTraCourseDetail(@Field("id") String id);

    /***
     * 获取课程可报名的企业人员
     * @return
     */
    @POST("traCourse/getCompanyPersonLists")
    Observable<BaseResponse<BasePager<List<CompanyPersonBean>>>> getCompanyPersonLists(@Body PersonCompanyListRequestParam param, @Query("classGuid") String classGuid);

    /***
     * 获取企业列表
     * @return
     */
    @POST("search/getCompanyList")
    Observable<BaseResponse<BasePager<List<Company>>>> getCompanyList(@Body HashMap<String, String> list);

    /**
     * 获取报名人个人信息和人员列表公用接口
     *
     * @return
     */
    @POST("search/getCompanyPersonLists")
    Observable<BaseResponse<BasePager<List<CompanyPersonBean>>>> getCompanyPersonList2(@Body PersonCompanyListRequestParam param);

    /***
     * 通过企业统一信用代码得到企业相关信息
     * @return
     */
    @FormUrlEncoded
    @POST("search/getCompanyListByID")
    Observable<BaseResponse<BasePager<List<Company>>>> getCompanyListByID(@Field("currentPage") int pageNo, @Field("pageItemNum") int pageSize, @Field("cardID") String cardID);


    /***
     * 根据统一社会编码获取所有的人员信息
     * @param orgnum
     * @return
     */
    @POST("search/getCompanyPersonListsByDSJ")
    Observable<BaseResponse<List<CompanyPersonBean>>> getCompanyPersonListsBdy(@Query("companyId") String orgnum);

    /**
     * 获取单位人员列表
     *
     * @param orgnum 统一社会信用代码
     * @return
     */
    @GET("danweiinfo/getPersonList")
    Observable<BaseBean<List<CompanyPerson>>> getPersonList(@Query("orgnum") String orgnum);

    @FormUrlEncoded
    @POST("sys/dlPerson")
    Observable<BaseBean<String>> getDIsaiLi(@Field("orgnum") String orgnum);

    /**
     * 修改或新增登录手机号，取代修改登录手机号接口
     *
     * @return
     */
    @POST("huiyuanUser/changeLoginid")
    Observable<BaseBean> changeLoginid(@Query("old_loginid") String oldLoginid, @Query("new_loginid") String newLoginid);

    /**
     * 获取学校
     *
     * @return
     */
    @GET("traCourse/getEducationSchool")
    Observable<BaseBean<List<XueLiBean>>> getEducationSchool(@Query("code") String code);

    /**
     * 获取学位
     *
     * @return
     */
    @GET("traCourse/getEducationFees")
    Observable<BaseBean<List<XueLiBean>>> getEducationFees(@Query("code") String code);

    /**
     * getSGTree and getSGTreeYears hit the same path with the same parentId query. This one reads
     * each node as XueLiBean, so the shape a caller needs decides which of the two to use.
     */
    @POST("traCourse/getSGTree")
    Observable<BaseBean<List<XueLiBean>>> getSGTree(@Query("parentId") String parentId);

    /**
     * Sends the same request as getSGTree; only the element type differs, with each node parsed as
     * XueLiBeanYears. Callers that need the fields of that type must use this variant.
     */
    @POST("traCourse/getSGTree")
    Observable<BaseBean<List<XueLiBeanYears>>> getSGTreeYears(@Query("parentId") String parentId);

    /**
     * Reuses XueLiBean as the element type for a code list selected by the type query value. Any
     * converter change to XueLiBean also affects the school, degree and tree calls.
     */
    @POST("traCourse/getCodeItem")
    Observable<BaseBean<List<XueLiBean>>> getWenHua(@Query("type") String type);

    /**
     * Multipart request whose only body part is the supplied file part, while orderNos rides in
     * the query string. signProtocolNoPart sends the same orderNos to traCourse/getHTpdfTemp
     * without any file.
     */
    @Multipart
    @POST("traCourse/getHTpdf")
    Observable<BaseBean<String>> signProtocol(@Query("orderNos") String orderNos, @Part MultipartBody.Part part);

    /**
     * Same path as signProtocol, but the order is identified by orderDetailBean in the query
     * string instead of orderNos. That value is a whole serialized string placed in the URL, so it
     * is percent-encoded and its full length counts toward the URL length.
     */
    @Multipart
    @POST("traCourse/getHTpdf")
    Observable<BaseBean<String>> getHTpdf(@Query("orderDetailBean") String orderDetailBean, @Part MultipartBody.Part part);


    /***
     * 删除订单的pdf
     * @return
     */
    @FormUrlEncoded
    @POST("traCourse/deletePDF")
    Observable<BaseResponse> deletePDF(@Field("url") String url);


    /***
     * 校验机构是否可以报名
     * @return
     */
    @POST("traCourse/selectDanweiguid")
    Observable<BaseResponse<Integer>> getCourseLimitPerson(@Query("ClassGuid") String pageNo, @Query("DanWeiName") String type);


    /**
     * Sends a raw HashMap as the body. The keys and values are whatever the caller inserts, and
     * nothing here checks them; the untyped BaseBean reply gives status only.
     */
    @POST("traCourse/updateFaceState")
    Observable<BaseBean> updateFaceState(@Body HashMap hashMap);

    /***
     *
     * 提交报名表
     */
    @POST("traCourse/traEnrolSGGenerate")
    Observable<BaseResponse<OrderOptResultBean>> traEnrolSGGenerate(@Body List<SendEnrolmentMessageBean.TraEnrolPersonBean> list);

    /**
     * 考试模块
     */
    @FormUrlEncoded
    @POST("tQuestion/getKeyWords?")
    Observable<BaseBean<List<String>>> getKeyWords(@Field("keyword") String keyword);

    /**
     * All four form fields are Strings, so the caller must turn page size and page number into
     * text. The order here is keyword, page size, page number, likeType, which differs from the
     * int-based paging methods that take the current page first.
     */
    @FormUrlEncoded
    @POST("tQuestion/getSGTkQuestionList")
    Observable<BaseBean<BasePagerBean<List<QuestionSearchBean>>>> getSearchExamG(@Field("keyword") String keyword, @Field("pageItemNum") String pagesize, @Field("currentPage") String pagenum,@Field("likeType") String likeType);

    /**
     * 获取题目列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("tQuestion/getQuestionList")
    Observable<BaseBean<BasePagerBean<List<QuestionBean>>>> getQuestionList(@Field("auditStatus") String auditStatus, @Field("isAudit") String isAudit, @Field("keyword") String keyword, @Field("currentPage") int currentPage, @Field("pageItemNum") int pageItemNum, @Field("orgGuid") String orgGuid);

    /**
     * 新增题目
     *
     * @param param 题目信息
     * @return
     */
    @POST("tQuestion/addQuestion")
    Observable<BaseBean> addQuestion(@Body ParamAddQuestionBean param);

    /**
     * 修改题目
     *
     * @param param 题目信息
     * @return
     */
    @POST("tQuestion/updateQuestion")
    Observable<BaseBean> updateQuestion(@Body ParamAddQuestionBean param);

    /**
     * 审核题目
     *
     * @param checkBean 审核信息
     * @return
     */
    @POST("tQuestion/checkQuestion")
    Observable<BaseBean> checkQuestion(@Body CheckBean checkBean);

    /***
     * 获取在线考试人员的列表信息
     */
    @FormUrlEncoded
    @POST("tExamScore/getPersonOrder")
    Observable<BaseBean<List<PersonalScoreBean>>> getPersonOrder(@Field("type") int type);

    /***
     * 得到实际考试题目
     * @param orgGuid
     * @param examInfoId
     * @return
     */
    @FormUrlEncoded
    @POST("tExamScore/getRealQuestionList")
    Observable<BaseBean<QuizBean>> getRealQuizQuestionList(@Field("orgGuid") String orgGuid, @Field("examInfoId") String examInfoId);

    /***
     * 得到模拟题目
     *
     * @param orgGuid
     * @return
     */
    @FormUrlEncoded
    @POST("tExamScore/getQuestionList")
    Observable<BaseBean<QuizBean>> getQuizQuestionList(@Field("orgGuid") String orgGuid);

    /***
     * 提交人脸校验
     * @param paper
     * @return
     */
    @POST("tExamScore/checkface")
    Observable<BaseBean> submitQuizFace(@Body QuizSubmitParamFaceBean paper);

    /***
     * 提交考试卷
     *
     * @param paper
     * @return
     */
    @POST("tExamScore/commitEaxm")
    Observable<BaseBean<String>> submitQuizContent(@Body QuizSubmitParamBean paper);

    /**
     * 提交实际考试试卷
     * 需要传入考试名称  考试类型等信息
     *
     * @param paper
     * @return
     */
    @POST("tExamScore/commitRealEaxm")
    Observable<BaseBean<String>> submitQuizContentReal(@Body QuizSubmitParamBean paper);

    /**
     * Posts the same QuizSubmitParamBean as submitQuizContentReal, but to the tExamScoreSG module
     * instead of tExamScore. The two differ only in path, so the caller's choice of method alone
     * decides where the paper goes.
     */
    @POST("tExamScoreSG/commitRealEaxm")
    Observable<BaseBean<String>> submitQuizContentRealJg(@Body QuizSubmitParamBean paper);

    /**
     * 获取考试首页数据
     *
     * @return
     */
    @POST("tExamScore/getExamHome")
    Observable<BaseBean<ExamHomeBean>> getExamHome();

    /**
     * 获取练习题目的题目
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("tExamScore/getEaxmMX")
    Observable<BaseBean<QuestionReviewBean>> getExamReview(@Field("type") int type);

    /**
     * 如果有旧考试数据则删除
     *
     * @return
     */
    @POST("tExamScore/resetExam")
    Observable<BaseBean> resetExam();

    /**
     * 得到排名
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("tExamScore/getPersonOfUnitOrder")
    Observable<BaseBean<RankDataBean>> getPersonOfUnitOrder(@Field("orgGuid") String type);


    /**
     * Sends six form fields whose keys are all lowercase (examrowguid, orgguid, examinfoid,
     * username, danweiname, type), even though the Java parameter names are camel case; the back
     * end sees only the lowercase keys. The result is a String inside BaseBean.
     */
    @FormUrlEncoded
    @POST("tExamScore/getpdf")
    Observable<BaseBean<String>> getPdf(@Field("examrowguid") String examRowGuid, @Field("orgguid") String orgGuid, @Field("examinfoid") String examInfoId, @Field("username") String userName, @Field("danweiname") String danweiName, @Field("type") String type);

    /**
     * Sends four query values, with no body. Retrofit percent-encodes pdfurl because it sits in
     * the URL and omits any value that is null. The reply is the untyped BaseBean.
     */
    @POST("tExamScoreSG/commitPdf")
    Observable<BaseBean> commitPdf(@Query("examrowguid") String examRowGuid, @Query("orgguid") String orgGuid, @Query("pdfurl") String pdfurl, @Query("userguid") String userguid);

    @POST("tExamScoreSG/CreateJGPdf")
    @Multipart
    Observable<BaseBean<String>> CreateJGPdf(@Query("examrowguid") String examRowGuid, @Query("orgguid") String orgGuid, @Query("examinfoid") String examInfoId, @Part MultipartBody.Part part);

    @POST("tExamScoreSG/CreateJGPdfTemp")
    Observable<BaseBean<String>> CreateJGPdfNoPart(@Query("examrowguid") String examRowGuid, @Query("orgguid") String orgguid, @Query("examinfoid") String examInfoId);

    /**
     * 考試
     */
    @POST("huiyuanUser/getExam")
    @FormUrlEncoded
    Observable<BaseBean<List<BdyExamBean>>> getExamList(@Field("baomingidcard") String userCardId, @Field("serviceType") String serviceType);

    /**
     * Parses the same BdyExamBean element type as getExamList. Here the class id is sent under
     * the capitalized key ClassGuid, alongside examInfoId and baomingidcard as form fields.
     */
    @POST("huiyuanUser/getIsexam")
    @FormUrlEncoded
    Observable<BaseBean<List<BdyExamBean>>> getExamIsValidate(@Field("ClassGuid") String classGuid, @Field("examInfoId") String examInfoId, @Field("baomingidcard") String userCardId);

    /**
     * Unlike getExamList, which sends serviceType and baomingidcard as form fields to
     * huiyuanUser/getExam, this call puts them in the URL for tExamScoreSG and parses BdyExamBean
     * elements.
     */
    @POST("tExamScoreSG/getExam")
    Observable<BaseBean<List<BdyExamBean>>> getBdyExam(@Query("serviceType") String serviceType, @Query("baomingidcard") String userCardId);

    @POST("tExamScoreSG/getHelp")
    @FormUrlEncoded
    Observable<BaseBean<String>> getHelp(@Field("baomingidcard") String baomingidcard);

    /**
     * All four identifiers are query values, and any that is null is left out of the URL. The
     * reply is the untyped BaseBean, so the outcome is carried by the wrapper itself rather than
     * by a typed payload.
     */
    @POST("tExamScoreSG/getIsexam")
    Observable<BaseBean> getCanExam(@Query("ClassGuid") String classguid, @Query("baomingidcard") String baomingidcard, @Query("detailGuid") String detailGuid, @Query("examInfoId") String examInfoId);

    /**
     * 获取个人积分列表
     */
    @POST("webdbInformation/getQyryJflb")
    Observable<BaseResponse<List<PersonalScoreBean>>> getQyryJflb();

    /**
     * Combines a ClassGuid query value with a Certification body. Retrofit allows this mix because
     * the method is neither form-encoded nor multipart. The reply has no typed payload.
     */
    @POST("huiyuanUser/smrzxx")
    Observable<BaseResponse> smrzxx(@Query("ClassGuid") String classCode, @Body FaceParamBean certification);

    /**
     * Reads CertyData using the same ClassGuid key as smrzxx, here sent as a form field together
     * with baomingidcard.
     */
    @FormUrlEncoded
    @POST("huiyuanUser/getrzxx")
    Observable<BaseResponse<CertyData>> getrzxx(@Field("ClassGuid") String guid, @Field("baomingidcard") String baomingidcard);

    /**
     * Sends an Integral body like insetIntegral, but to insertZzxx and with a BaseBean reply
     * instead of BaseResponse.
     */
    @POST("webdbInformation/insertZzxx")
    Observable<BaseBean> insertZzxx(@Body Integral integral);

    /**
     * The AddCompanyPersonRequestParam goes in the body while Realname travels separately in the
     * query string. The name is therefore percent-encoded into the URL and omitted when null.
     */
    @POST("huiyuanUser/addHhuiyuanUser")
    Observable<BaseBean> addCompanyPerson(@Body AddCompanyPersonRequestParam personRequestParam, @Query("Realname") String userName);

    /**
     * The only GET here without parameters; it returns a bare String inside BaseBean.
     */
    @GET("webdbInformation/getIsStop")
    Observable<BaseBean<String>> getIsStop();

    /**
     * Posts LoginID as the sole query value to huiyuanUser/deleteUser. The untyped BaseBean reply
     * gives status only.
     */
    @POST("huiyuanUser/deleteUser")
    Observable<BaseBean> delCompanyPerson(@Query("LoginID") String loginid);

    /***
     * 获取人脸识别信息
     * @param faceUpLoadRequest
     * @return
     */
    @POST("webdbInformation/checkface")
    Observable<BaseBean> checkface(@Body FaceParamBean faceUpLoadRequest);

    /**
     * 获取消息列表
     *
     * @param param 查询参数
     * @return 消息列表
     */
    @POST("webdbInformation/getTslb")
    Observable<BaseBean<List<MessageBean>>> getMsgList(@Body ParamMsgBean param);

    /**
     * 设置消息已读
     *
     * @param guid 消息id
     * @return 消息列表
     */
    @FormUrlEncoded
    @POST("webdbInformation/updateTslb")
    Observable<BaseBean<List<MessageBean>>> setReadStatus(@Field("id") String guid);

    /***
     * 进度
     * @param cardid
     * @return
     */
    @POST("traCourse/getStudyItem")
    Observable<BaseBean<PersonDataInfoBean>> getStudyItem(@Query("idcard") String cardid);

}
