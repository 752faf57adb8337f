/*
 * Holds the outcome of one WeiXin action: which kind it was (login, share or pay), its error code
 * and a returned code string. isOk only compares errCode with 0, so an object built with the
 * no-argument constructor already reports success, with type 0 (none of the three constants) and a
 * null code.
 */
package ed.thai.libcoremodel.bus.entity;

import java.io.Serializable;

public class WeiXin implements Serializable {
    /**
     * The three type constants are plain ints, and setType accepts any value, so other numbers are
     * not rejected.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_PAY = 3;
    private int type;
    private int errCode;
    private String code;

    public WeiXin() {

    }

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getType() {
        return type;
    }

    /**
     * Success is decided only by errCode being 0; type and code are not checked.
     */
    public boolean isOk() {
        return errCode == 0;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "WeiXin{" +
                "type=" + type +
                ", errCode=" + errCode +
                ", code='" + code + '\'' +
                '}';
    }
}
