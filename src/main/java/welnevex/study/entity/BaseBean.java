/*
 * Envelope of the newer API calls: a string code ("0" = success), msg or message text and data.
 */
package welnevex.study.entity;

public class BaseBean<T> {
    private String code;
    private String msg;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * True when the server accepted the request, that is when code is "0".
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }
}
