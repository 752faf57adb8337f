package ed.thai.libcoremodel.http;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every backend answer comes in: {"code": 0, "message": "...", "data": ...}. Code 0
 * is success; 401 means the token is missing, unknown or expired, so the user must sign in again.
 * Other codes are failures whose message is meant for the user.
 */
public class Response<T> {
    public static final int OK = 0;
    public static final int TOKEN_INVALID = 401;

    private int code;
    @SerializedName("message")
    private String errorMsg;
    private T data;

    public boolean isOk() {
        return code == OK;
    }

    public boolean isTokenInvalid() {
        return code == TOKEN_INVALID;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
