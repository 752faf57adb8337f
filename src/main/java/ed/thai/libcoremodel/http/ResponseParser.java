package ed.thai.libcoremodel.http;

import android.os.Handler;
import android.os.Message;

import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.manage.SystemStateJudge;
import ed.thai.libcoremodel.utils.WeakHandler;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

/**
 * Parses each RxHttp response into the shared Response envelope and returns only its data. A
 * non-ok code becomes a ParseException, which ErrorInfo later reads. When the server marks the
 * token invalid, the parser also clears the login state and, through a weak handler, sends a login
 * message. Both constructors build the same handler; the one taking a Type also hands that type to
 * TypeParser, which supplies types.
 */
public class ResponseParser<T> extends TypeParser<T> {

    /**
     * The what-code for the token-invalid message, and the only value the handler callback reacts
     * to.
     */
    private final int msgTokenInvalid = 22;
    private final WeakHandler weakHandler;

    public ResponseParser() {
        weakHandler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == msgTokenInvalid) {
                    Messenger.getDefault().sendNoMsg("login");
                }
                return false;
            }
        }) {
            @Override
            public void handleMessage(Message message) {

            }
        };
    }

    public ResponseParser(Type type) {
        super(type);
        weakHandler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == msgTokenInvalid) {
                    Messenger.getDefault().sendNoMsg("login");
                }
                return false;
            }
        }) {
            @Override
            public void handleMessage(Message message) {

            }
        };
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        final Response<T> data = Converter.convertTo(response, Response.class, types);
        T t = data.getData();
        // An ok answer with no data gives a String caller the message instead.
        if (t == null && types[0] == String.class) {
            t = (T) data.getErrorMsg();
        }
        if (!data.isOk()) {//code错误时也抛出异常，适用于只需要code和msg，不需要data的情况
            if (data.isTokenInvalid()) {
                // exitLogin runs right here, before the login message is queued on weakHandler for
                // its callback to send.
                SystemStateJudge.exitLogin();
                weakHandler.sendEmptyMessage(msgTokenInvalid);
            }
            // The code goes in as the exception's first string, and ErrorInfo parses it back into
            // errorCode.
            throw new ParseException(String.valueOf(data.getCode()), data.getErrorMsg(), response);
        }
        // An ok answer with no data still yields a non-null value, an empty Response cast to T, so
        // this method never returns null.
        if (t == null) {
            return (T) new Response<T>();
        }
        return t;
    }
}
