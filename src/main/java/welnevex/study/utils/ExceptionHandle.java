/*
 * Turns a request failure into a ResponeThrowable with a code and a short message (network,
 * parsing, timeout, connection), for BaseModel, HandleObserver and the response listeners.
 */
package welnevex.study.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 描述：统一的异常处理
 */

public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    /**
     * Checks run in order and the first match wins. An already converted ResponeThrowable is
     * returned as is, so handling it twice does not wrap it again.
     */
    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof HttpException) {
            // Here the code is the HTTP status, such as 404, not one of the 1000-range constants
            // above.
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        }
        // Any other failure, runtime errors included, ends up as UNKNOWN, with the original kept
        // as the cause.
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    /**
     * Keeps the original failure as its cause. Listeners read code and message as public fields,
     * and message holds the same text as getMessage.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}
