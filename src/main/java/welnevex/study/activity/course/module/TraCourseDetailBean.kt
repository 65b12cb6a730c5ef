package welnevex.study.activity.course.module

import com.google.gson.annotations.SerializedName

/*课程详情Bean*/
data class TraCourseDetailBean(
    var isNowPay: String, //是否需要现场缴费
    @SerializedName("CategoryCode") var categoryCode: String,
    var ClassGuid: String, //班级ID
    var DanWeiName: String,
    var IsSignIn: Int,
    var Lesson: String, //课时
    var LessonAttention: Any,
    var LessonDetail: String,
    var LessonObject: Any,
    var LessonSummay: Any,
    var LiveEndTime: String,
    var LiveStartTime: String,
    var Phone: String,
    @SerializedName("Photo") var photo: String, //班级图片地址
    @SerializedName("Price") var price: String, //授课费用
    var SignInDate: Any,
    @SerializedName("Title") var title: String, //班级标题
    var WeiXin: String,
    var adviceType: String,
    var alreadybaomingnum: String,
    var appfaceflag: String, //是否开启人脸识别
    var areaCode: Any, //地区代码
    var baomingnum: String,
    var bookPrice: String, //教材费用
    var classAttachmentBeanList: Any, //附件列表
    var correlationClassid: String,
    var courseaddress: String, //授课地址
    var courseendtime: String, //结课时间
    var coursestarttime: String, //开课时间
    var email: String,
    var enrolNumber: Int,
    var examTime: String, //考试时间
    var examType: String, //考试方式
    var goods: String,
    var isAllowVIP: String, //是否允许VIP
    var isallowqy: String,
    var isbaoming: Any, //是否报名
    var isend: Any,
    var isfree: String,
    var ispay: String,
    var job: String, //职位
    var limitenum: String,
    var orderguid: String,
    var productCommon: Any,
    var serviceType: String, //服务方式
    var sex: String,
    var sortorder: Any,
    var subjectType: String,
    var tpurl: String,
    var userguid: String,
    var videoflag: Any,
    var visitnum: String,
    var webdbInformation: Any,
    var isNeedAudit: String
)
