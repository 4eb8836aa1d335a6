/*
 * Serializable holder for an error code and a message. The no-argument constructor leaves code 0
 * and msg null, and the setters can change either later.
 */
package android.slc.appbase.entity;

import java.io.Serializable;

/**
 * 错误信息
 */
public class ErrorMsg implements Serializable {
    private int code;
    private String msg;

    public ErrorMsg() {
    }

    public ErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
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
}
