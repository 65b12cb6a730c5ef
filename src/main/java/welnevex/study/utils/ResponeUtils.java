/*
 * Treats a BaseResponse as successful only when its code is 0, and a null response as a failure.
 * When isShowError is true, a failure shows an error toast with the response message, or the
 * generic R.string.serice_error text if the response is null or has an empty message.
 */
package welnevex.study.utils;

import com.bravin.btoast.BToast;

import welnevex.study.R;
import welnevex.study.base.BaseResponse;

/**
 * 描述：请求数据处理统一工具
 **/
public class ResponeUtils {

    /**
     * 是否成功
     *
     * @param isShowError 是否显示错误信息
     */
    public static boolean isSuccess(BaseResponse baseRespone, boolean isShowError) {
        if (baseRespone == null) {
            if (isShowError) {
                BToast.error(ApplicationUtil.getContext())
                        .text(R.string.serice_error)
                        .show();
            }
            return false;
        }

        // For example, code 0 returns true with no toast, while code 500 with message "timeout"
        // returns false and, if requested, shows "timeout".
        if (baseRespone.getCode() == 0) {
            return true;
        } else {
            if (isShowError) {
                if (StringUtils.isEmpty(baseRespone.getMsg())) {
                    BToast.error(ApplicationUtil.getContext())
                            .text(R.string.serice_error)
                            .show();
                } else {
                    BToast.error(ApplicationUtil.getContext())
                            .text(baseRespone.getMsg())
                            .show();
                }
            }
            return false;
        }
    }
}
