/*
 * Envelope of the older API calls (read through the models and ResponeUtils): an int code, 0 for
 * success, a message and the data.
 */
package welnevex.study.base;

/**
 * 描述：旧接口的返回结构，code为0表示成功
 */

public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
