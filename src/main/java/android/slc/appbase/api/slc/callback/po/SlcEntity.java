/*
 * Envelope of an API reply with a code, a message and a payload. isSuccess compares code with
 * CODE_SUCCESS, and SlcResponseBodyConverter throws for replies where it is false.
 */
package android.slc.appbase.api.slc.callback.po;

import java.io.Serializable;

/**
 * 接口返回的统一封装 {"code": int, "msg": string, "data": T}，code 为 200（ApiConfig.Value.SUCCEED）表示成功
 */
public class SlcEntity<T> implements Serializable {
    public static final int CODE_SUCCESS = android.slc.appbase.api.slc.config.ApiConfig.Value.SUCCEED;

    private int code;
    private String msg;
    private T data;

    public static <T> SlcEntity<T> createSlcEntity(int code, T data, String msg) {
        SlcEntity<T> slcEntity = new SlcEntity<>();
        slcEntity.code = code;
        slcEntity.data = data;
        slcEntity.msg = msg;
        return slcEntity;
    }

    /**
     * 成功的封装
     */
    public static <T> SlcEntity<T> getSlcEntityByData(T data) {
        // Example: getSlcEntityByData(list) gives code CODE_SUCCESS, data list and msg null, so
        // isSuccess is true.
        return createSlcEntity(CODE_SUCCESS, data, null);
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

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

    /** 状态即 code（转换工具以 status 传递成败） */
    public int getStatus() {
        return code;
    }

    /**
     * Writes the same field as setCode, so status and code never differ.
     */
    public void setStatus(int status) {
        this.code = status;
    }
}
