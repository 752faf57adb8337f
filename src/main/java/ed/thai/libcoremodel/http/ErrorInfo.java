/*
 * Turns a request failure into a message to show and, for server rejections, a numeric code. The
 * constructor picks the message once, by exception type: string resources for network faults,
 * fixed text for some cases, and the exception's own text otherwise. The show overloads then toast
 * that message with different fallbacks, and OnError builds one of these for each error it
 * receives.
 */
package ed.thai.libcoremodel.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonSyntaxException;

import res.HttpErrorStrings;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {
    private Throwable throwable;
    private int errorCode;
    private String errorMsg;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof UnknownHostException) {
            // A host-lookup failure counts as no network only when the device reports no
            // connection; otherwise the host itself is treated as unreachable.
            if (!ExceptionHelper.isNetworkConnected(Utils.getApp())) {
                errorMsg = getString(HttpErrorStrings.network_unavailable);
            } else {
                errorMsg = getString(HttpErrorStrings.host_unreachable);
            }
        } else if (throwable instanceof SocketTimeoutException
                || throwable instanceof TimeoutException) {
            errorMsg = getString(HttpErrorStrings.request_timeout);
        } else if (throwable instanceof ConnectException) {
            errorMsg = getString(HttpErrorStrings.connect_failed);
        } else if (throwable instanceof HttpStatusCodeException) {//Http请求失败，如404等
            // Status 416 gets its own fixed text, and every other status keeps the exception's
            // message.
            if ("416".equals(throwable.getLocalizedMessage())) {
                errorMsg = "请求范围不符合要求";
            } else {
                errorMsg = throwable.getMessage();
            }
        } else if (throwable instanceof JsonSyntaxException) {
            errorMsg = "数据解析失败,请稍后再试";
        } else if (throwable instanceof ParseException) {
            // ResponseParser throws ParseException with the server code as its first argument, and
            // here that code is read back from getLocalizedMessage and parsed. A non-numeric value
            // makes Integer.parseInt throw NumberFormatException out of this constructor. If the
            // message is empty, the code string itself becomes the message, so code 401 with no
            // text shows 401.
            String msg = throwable.getLocalizedMessage();
            errorCode = Integer.parseInt(msg);
            errorMsg = throwable.getMessage();
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = msg;
            }
        } else {
            errorMsg = throwable.getMessage();
        }
    }

    /**
     * 显示报错信息,
     *
     * @return 返回true代表已显示错误信息，false表示未进行显示
     */
    public boolean show() {
        // Falls back to the raw exception message when no message was chosen; every overload
        // returns true.
        ToastUtils.showShort(TextUtils.isEmpty(errorMsg) ? throwable.getMessage() : errorMsg);
        return true;
    }

    /**
     * 当错误信息为空时，自定义显示错误信息，有错误信息时仍显示错误信息
     */
    public boolean show(String defaultMsg) {
        ToastUtils.showShort(!TextUtils.isEmpty(errorMsg) ? errorMsg : defaultMsg);
        return true;
    }

    public boolean show(int errorMsgResId) {
        ToastUtils.showShort(TextUtils.isEmpty(errorMsg) ? Utils.getApp().getString(errorMsgResId) : errorMsg);
        return true;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
