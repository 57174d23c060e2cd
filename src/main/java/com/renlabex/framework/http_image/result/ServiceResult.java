package com.renlabex.framework.http_image.result;

import java.io.Serializable;
import java.lang.reflect.Type;

import app.response.ResultParser;

/**
 * The server's answer envelope: a code (200 is success), a message and the data. An answer may
 * instead carry the whole envelope encrypted in "ed"; {@link #decryptEnvelope(Type)} opens it.
 */
public class ServiceResult<T> implements Serializable {

    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;
    private String ed;

    public ServiceResult() {
    }

    public ServiceResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    /**
     * Fills code, message and data from the encrypted envelope in "ed", read as resultType (a
     * ServiceResult of the data's type); an answer without "ed" stays as it is.
     */
    @SuppressWarnings("unchecked")
    public boolean decryptEnvelope(Type resultType) {
        Object parsed = ResultParser.parseEncrypted(this, resultType);
        if (parsed instanceof ServiceResult) {
            ServiceResult<T> result = (ServiceResult<T>) parsed;
            code = result.code;
            message = result.message;
            data = result.data;
            ed = null;
        }
        return isSuccess();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getEd() {
        return ed;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    @Override
    public String toString() {
        return "ServiceResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
