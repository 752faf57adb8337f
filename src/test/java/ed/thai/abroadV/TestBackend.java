package ed.thai.abroadV;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.LoginBean;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.sms.SmsGateway;

/**
 * Test helper: starts the backend stand-in once, points the app at it, signs a phone in through
 * the app's own HTTP layer, and lets the main looper and background work run until a condition
 * holds.
 */
public final class TestBackend {

    private static String base;

    private TestBackend() {
    }

    public static synchronized String start() {
        if (base == null) {
            try {
                base = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("abroadV.baseUrl", base);
        System.setProperty("abroadV.staticUrl", base + "/static/");
        return base;
    }

    /** Points the app at a port where nothing listens, so its requests fail as with no network. */
    public static void offline() throws java.io.IOException {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("abroadV.baseUrl", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    /** Signs the phone in by SMS and stores the token and the user, as LoginViewModel does. */
    public static LoginBean login(String phone) {
        start();
        HttpWrapper.getCode(phone).blockingFirst();
        LoginBean login = HttpWrapper.loginMobile(phone, SmsGateway.lastCode(phone)).blockingFirst();
        SystemStateJudge.setToken(login.getToken());
        SystemStateJudge.setUser(HttpWrapper.getUserInfo().blockingFirst());
        return login;
    }

    /** Runs the main looper in 20 ms steps while real time passes, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            idle(20);
        }
    }

    /** Lets ms of looper time pass, with real time for background work. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
