/*
 * Holds app-wide static constants: shared key strings, request codes, runtime permission lists,
 * string and int codes for types and statuses, index-aligned lookup arrays for labels and icons,
 * and length and paging limits for question editing and lists.
 */
package welnevex.study.base;

import android.Manifest;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import welnevex.study.R;

/**
 * 描述：全局的常量
 */

public class Constant {

    public static final String RMB_LOGO = "¥ ";
    /**
     * Index 0 is Sunday, so a day number counted from 0 with Sunday first picks its label
     * directly; Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> WEEK = Arrays.asList(
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
    );

    public static final String TYPE = "type";
    public static final String KEY_FACE_BEST = "bestImage0";

    /**
     * Full permission set including ACCESS_BACKGROUND_LOCATION; NEEDPERMISSIONS1 below is the same
     * list in the same order with only that entry removed.
     */
    public static final String[] NEEDPERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.RECORD_AUDIO
    };

    public static final String[] NEEDPERMISSIONS1 = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.RECORD_AUDIO
    };


    // 提问类型
    public static final String PERSONAL_QUESTION = "0";
    /**
     * Question type codes are strings, so compare them with equals, e.g. "1".equals(type) matches
     * COMPANY_MAIN_QUESTION.
     */
    public static final String COMPANY_MAIN_QUESTION = "1";
    public static final String SYSTEM_QUESTION = "2";

    // 审核状态
    public static final String STATUS_ALL = "0";
    /**
     * Review status codes run from "0" (all) to "7"; each of the two reviewer levels named MAIN
     * and LNWL has its own waiting, success and failed value.
     */
    public static final String STATUS_EDIT = "1";
    public static final String STATUS_WAIT_MAIN_CHECK = "2";
    public static final String STATUS_WAIT_LNWL_CHECK = "3";
    public static final String STATUS_MAIN_SUCCESS = "4";
    public static final String STATUS_LNWL_SUCCESS = "5";
    public static final String STATUS_MAIN_FAILED = "6";
    public static final String STATUS_LNWL_FAILED = "7";


    /**
     * Key strings shared between the code that stores a value and the code that reads it back;
     * both sides must use the same constant, because a key that does not match reads back nothing.
     */
    public static final String DATA = "data";
    public static final String EDIT = "edit";
    public static final String DATA_ID = "data_id";
    public static final String DATA_TYPE = "data_type";
    public static final String LISTENER = "listener";
    public static final String ALLOW_EDIT = "allow_edit";
    public static final String FIRST_USER_APP = "first_user_app";

    public static final String CLIP_GET_TYPE = "article";
    public static final String CLIP_GET_STRING = "《网联学习》";
    public static final String DATA_TRACE = "data_trace";

    public static final String DATA_1 = "data_1";
    public static final String DATA_2 = "data_2";
    public static final String DATA_3 = "data_3";
    public static final String DATA_4 = "data_4";

    public static final String DATA_BUTTON_RIGHT = "button_right";
    public static final String DATA_BUTTON_MIDDLE = "button_middle";
    public static final String DATA_BUTTON_LEFT = "button_left";
    public static final String DATA_MESSAGE = "data_message";

    public static final String DATA_GOODS = "data_goods";
    public static final String DATA_INVOICE = "data_InvoiceAdd";
    public static final String DATA_ADDRESS = "address";
    /**
     * Request codes start at 11001, well apart from REQUEST_ENABLE_BT at 1001, so a result handler
     * can tell them apart by value.
     */
    public static final int CODE_INVOICE = 11001;
    public static final int CODE_ADDRESS = 11002;
    public static final int CODE_PERSON = 11003;
    public static final String DATA_PERSON = "data_person";

    public static final String DATA_PAY_TYPE = "data_pay_type";
    public static final String DATA_PAY = "data_pay";
    public static final String DATA_PWD = "data_pwd";
    public static final int CODE_PAY = 11004;
    public static final int CODE_AGREEMENT = 11004;
    public static final String DATA_TITLE2 = "title2";
    public static final String DATA_TITLE1 = "title1";

    public static final String DATA_NOLAZY_LOAD = "data_nolazy_load";
    public static final String DATA_GRAVITY = "data_gravity";
    public static final String TYPE_DEFAULT = "type_default";
    public static final String TYPE_IDCARD = "type_idcard";
    public static final String TYPE_EMAIL = "type_email";
    public static final String DATA_CATALOG = "data_catalog";
    public static final String DATA_KEYWORDS = "data_keyword";
    public static final String DATA_TITLE = "data_title";
    public static final String DATA_VIP = "data_vip";
    public static final String DATA_USER = "data_user";
    /**
     * The float literal is widened to double, so the stored value is the float nearest to 0.459,
     * not the double nearest to it.
     */
    public static final double WH_RATIO = 0.459f;
    public static final String AD_IMAGE = "ad_image";
    public static final String AD_TYPE = "ad_type";
    public static final String AD_ID = "ad_id";
    /**
     * Same string as Manifest.permission.ACCESS_BACKGROUND_LOCATION, written as a literal.
     */
    public static final String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    public static final String DATA_URL = "data_url";
    /**
     * Ends with "file=" so a document URL appended to it is passed as the viewer's file parameter.
     */
    public static final String READ_PDF = "file:///android_asset/web/viewer.html?file=";

    public static final int REQUEST_ENABLE_BT = 1001;

    /**
     * Category codes A01 to A05; the live and course codes below continue the same series with A06
     * to A11, so none of these values collide.
     */
    public static final String XX1 = "A01";
    public static final String XX2 = "A02";
    public static final String XX3 = "A03";
    public static final String XX4 = "A04";
    public static final String XX5 = "A05";
    public static final String XX_YSZC_HTML = "https://www.training.example/Avatar/xx_yszc.html";
    public static final String VIP_GZ_PDF_URL = "https://www.training.example/Avatar/xx_vipBook.pdf";
    public static final String VIP_LEVEL_1 = "1";
    public static final String VIP_LEVEL_2 = "2";
    public static final String VIP_LEVEL_3 = "3";

    public static final String DATA_VIP_SHOW_TIME = "data_vip_show_time";

    /**
     * 直播相关：
     */
    public static final String LIVE_RQ = "A11";
    /**
     * Live and course codes share the A-series with XX1 to XX5; LIVE_RQ is A11 and the rest run
     * from A06 to A10, declared out of order.
     */
    public static final String LIVE_EXAM = "A08";
    public static final String LIVE_EDU = "A09";
    public static final String LIVE_JXJY = "A10";
    public static final String LIVE_COURSE = "A07";
    public static final String LUBO_COURSE = "A06";


    /**
     * 职业生涯：
     */
    public static final int TYPE_ZYSW = 1;
    /**
     * Career types are ints 1 to 7, with TYPE_OTHER as the last value.
     */
    public static final int TYPE_FLFG = 2;
    public static final int TYPE_HTGL = 3;
    public static final int TYPE_SSZC = 4;
    public static final int TYPE_XMGL = 5;
    public static final int TYPE_ZJGL = 6;
    public static final int TYPE_OTHER = 7;

    //在线支付的类型
    public static final class ONLINE_METHOD {
        /**
         * Payment method codes are two-digit strings compared as text, so "02" and "2" are
         * different values.
         */
        public static final String UPPAY = "01";
        public static final String ALIPAY = "02";
        public static final String WXPAY = "03";
        public static final String B2B = "05";
    }

    //订单中支付枚举
    public static final String[] PAY_METHOD = new String[]{"", "微信", "支付宝", "银联", "余额支付"};

    //发票形式type 0未传 1电子发票 2增值票 3普票 4电子增票
    public static final int[] EINVOICE_TYPE_ICONS = new int[]{
            -1,
            R.mipmap.icon_dzfp,
            R.mipmap.icon_zzfp,
            R.mipmap.icon_zp,
            R.mipmap.icon_dzzp
    };

    //发票抬头类型
    public static final String[] EINVOICE_DRAWER_TEXT = new String[]{
            "",
            "企业",
            "个人"
    };

    /**
     * Index-aligned with EINVOICE_DRAWER_TEXT: slot 0 holds an empty label and -1 instead of a
     * drawable, so a header type of 1 or 2 indexes both arrays directly, e.g. 1 gives 企业 with
     * dot_green.
     */
    public static final int[] EINVOICE_DRAWER_ICONS = new int[] {
            -1,
            R.mipmap.dot_green,
            R.mipmap.dot_yellow
    };

    /**
     * Slot 0 is -1, which is not a resource id from R, so a sex code of 1 picks nan and 2 picks nv
     * directly.
     */
    public static final int[] PERSON_SEX_ICONS = new int[]{
            -1,
            R.mipmap.nan,
            R.mipmap.nv
    };

    /**
     * Always prints two fraction digits and at least one integer digit, e.g. 3.5 gives "3.50" and
     * 0.456 gives "0.46".
     */
    public static final NumberFormat NF = new DecimalFormat("0.00");

    public static final int TYPE_NEW_COURSE = 1;

    public static final int TYPE_JINGPIN_TRAIN = 2;
    public static final int TYPE_TUIJIAN = 3;

    public static final int TYPE_REAL_EXAM = 2;

    public static final int TYPE_FAKE_EXAM = 1;

    public static final String BANNER_TYPE_TRAIN = "2";

    public static final String BANNER_TYPE_EXAM = "3";



    //****************************************新增题库，单选判断，不定项选择，填空，简答，案例分析，多选不定项选择***********************************

    public static final String[] ALPHABET = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O"};
    public static final String BALNK_TEXT = "□";
    public static final String BALNK_TEXT_CHUTI = "（ ）";
    //单选
    public static final int SINGLE_SELECT = 1;
    //多选不定项选择
    public static final int MIX_SELECT = 2;
    //判断
    public static final int YES_NO = 3;
    //简答
    public static final int SHORT_ANSWER = 4;
    //案例分析
    public static final int CASE_PARSE = 5;
    //填空
    public static final int GAP_FILLING = 6;

    public static final String SINGLE_MIX_TIPS = "单选4需添加个选项，多选需添加4至5个选项";

    /**
     * Score values run from 1 to 5, and the difficulty levels below run from 1 (easy) to 3 (hard).
     */
    public final static int SCORE_1 = 1;
    public final static int SCORE_2 = 2;
    public final static int SCORE_3 = 3;
    public final static int SCORE_4 = 4;
    public final static int SCORE_5 = 5;

    public final static int LEVEL_EASY = 1;
    public final static int LEVEL_NORMAL = 2;
    public final static int LEVEL_HARD = 3;

    public static final String ANSWER_PARSE_INVALIDATE = "依据说明不能为空";
    public static final String ANSWER_PARSE_HINT = "请输入答案依据说明";
    /**
     * Answer basis text needs at least 1 character; Integer.MAX_VALUE as the maximum means there
     * is in effect no upper limit, as with SELECT_ITEM_MAX_LENGTH below.
     */
    public static final int ANSWER_PARSE_MIN_LENGTH = 1;
    public static final int ANSWER_PARSE_MAX_LENGTH = Integer.MAX_VALUE;

    /**
     * Notice text length limits are 2 and 200 characters.
     */
    public static final int NOTICE_MIN_LENGTH = 2;
    public static final int NOTICE_MAX_LENGTH = 200;

    public static final int SELECT_ITEM_MIN_LENGTH = 1;
    public static final int SELECT_ITEM_MAX_LENGTH = Integer.MAX_VALUE;


    public static final String HINT_VALIABLE_PHONE = "请输入有效的电话号码，座机格式为xxx-xxxxxx";

    /**
     * Matches the default pageSize of 10 in ZqdBaseFragment.
     */
    public static final int PAGE_ITEM_NUM = 10;//增加页数请控制条数

    /**
     * Push type codes are the strings "1" to "3", compared as text.
     */
    public static final String PUSH_TYPE_APPLY = "1";
    public static final String PUSH_TYPE_PAY = "2";
    public static final String PUSH_TYPE_BDY = "3";

    /**
     * LINE_NUMS and LINE_NUMS_NEW_GRADE are both 6 but separate constants, so changing one leaves
     * the other as it is.
     */
    public static final int LINE_NUMS = 6;
    public static final int EXAM_PADDING_DP = 64;
    public static final int EXAM_LETTER_DP = 57;

    public static final int LINE_NUMS_NEW_GRADE = 6;
}
