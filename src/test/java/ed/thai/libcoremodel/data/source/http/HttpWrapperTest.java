/*
 * Calls HttpWrapper and the response parser against the test backend without any UI. One test logs
 * in by SMS, reads the user, adds two favourite schools and reads a page of them. Another sends a
 * wrong code and an invalid token, expecting a parse error and then a 401 that sends the login
 * message and logs out. A third checks that a ProgressKey parameter hears every byte read, and the
 * last feeds the parser a hand-built response.
 */
package ed.thai.libcoremodel.data.source.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.request.BaseRequest;
import ed.thai.abroadV.TestBackend;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.entity.HistoryBean;
import ed.thai.libcoremodel.entity.UserData;
import ed.thai.libcoremodel.http.ResponseParser;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rxhttp.wrapper.exception.ParseException;
import setting.ProgressKey;

/**
 * The HTTP layer against the backend stand-in: SMS login, the user, a favourite page, and the
 * forced logout on an invalid token.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpWrapperTest {

    @Test
    public void smsLoginUserAndFavouritePage() {
        TestBackend.login("13900002222");
        UserData user = HttpWrapper.getUserInfo().blockingFirst();
        assertEquals("13900002222", user.getUser().getPhone());
        HttpWrapper.addCollege(3).blockingFirst();
        HttpWrapper.addCollege(5).blockingFirst();
        // With the arguments 1, 1 the page carries a single item while the total counts both
        // additions; that item is id 5, the one added last.
        HistoryBean page = HttpWrapper.getCollege(1, 1);
        assertEquals(2, page.getTotalCount());
        assertEquals(1, page.getResult().size());
        assertEquals(5, page.getResult().get(0).getCollege().get(0).getId());
    }

    @Test
    public void wrongCodeAndInvalidTokenAreRefused() {
        TestBackend.start();
        HttpWrapper.getCode("13900003333").blockingFirst();
        try {
            // blockingFirst surfaces the failure as a RuntimeException, and the test expects the
            // parser's exception as its cause.
            HttpWrapper.loginMobile("13900003333", "000000x").blockingFirst();
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof ParseException);
        }

        SystemStateJudge.setToken("not-a-token");
        AtomicBoolean loginMessage = new AtomicBoolean();
        // Registered before the request so the message sent on the 401 is caught; this test object
        // is the key for unregistering later.
        Messenger.getDefault().register(this, "login", () -> loginMessage.set(true));
        try {
            HttpWrapper.getUserInfo().blockingFirst();
            fail();
        } catch (RuntimeException expected) {
            assertEquals("401", expected.getCause().getLocalizedMessage());
        }
        // The message can arrive after the call has failed, so it is awaited rather than read at
        // once.
        TestBackend.await(loginMessage::get);
        assertFalse(SystemStateJudge.isLogin());
        Messenger.getDefault().unregister(this);
        assertTrue(loginMessage.get());
    }

    @Test
    public void progressKeyHearsTheBodyBeingRead() throws Exception {
        TestBackend.start();
        AtomicLong read = new AtomicLong();
        try (Response response = BaseRequest.get("/static/contact-wechat.png")
                .addParam(ProgressKey.class, (ProgressKey) (bytes, length) -> read.set(bytes)).execute()) {
            assertEquals(response.body().bytes().length, read.get());
        }
    }

    @Test
    public void okAnswerWithoutDataGivesAStringCallerTheMessage() throws Exception {
        TestBackend.start();
        // A hand-built 200 response whose JSON has code 0 and a message but no data field.
        Response answer = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("{\"code\":0,\"message\":\"已删除\"}", MediaType.get("application/json")))
                .build();
        // Parsed as String, an answer without data yields its message.
        assertEquals("已删除", new ResponseParser<String>(String.class).onParse(answer));
    }
}
