/*
 * Console stand-in for the phone's touch: starts the backend stand-in, then the app under
 * Robolectric the way Android would (its Application, then the manifest's launcher activity), and
 * reads input lines from standard input, printing the screen (stubs/standin/console/Screen.java)
 * after the start and after each line. Run by build/start.sh.
 */
package standin.console;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.backend.BackendServer;
import standin.gallery.Gallery;
import standin.sms.SmsGateway;
import standin.wechat.WechatApp;

/**
 * The phone's touch and the console: one test that runs the whole session.
 */
@RunWith(Console.Runner.class)
@Config(qualifiers = "w360dp-h800dp")
public class Console {

    /** Activities from bottom to top, the top one resumed, the others stopped. */
    private final List<ActivityController<?>> stack = new ArrayList<>();
    /** Rx tasks running now (network calls included). */
    private final AtomicInteger busy = new AtomicInteger();
    private Application app;
    private int toasts;
    /** The last permission request answered with allow or deny. */
    private ShadowActivity.PermissionsRequest answered;
    /** The permission dialog the last request started (Robolectric's, answered by allow / deny). */
    private Intent permissionDialog;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Console.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs the backend stand-in inside the sandbox before the Application is created, so the app
     * reads its URL at start.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            sandbox.bootstrappedClass(Console.class).getMethod("backend").invoke(null);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /**
     * Starts the backend stand-in on 127.0.0.1 and hands its URL to the app.
     */
    public static void backend() throws Exception {
        String url = BackendServer.start(0);
        System.setProperty("abroadV.baseUrl", url);
        System.setProperty("abroadV.staticUrl", url + "/static/");
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app reads its process name from /proc/<pid>/cmdline.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        Function<? super Runnable, ? extends Runnable> outer = RxJavaPlugins.getScheduleHandler();
        RxJavaPlugins.setScheduleHandler(r -> {
            Runnable task = outer == null ? r : outer.apply(r);
            return () -> {
                busy.incrementAndGet();
                try {
                    task.run();
                } finally {
                    busy.decrementAndGet();
                }
            };
        });
        Gallery.install();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line.strip());
                try {
                    exec(line.strip().split("\\s+", 3));
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                // Looking at the screen takes no time.
                settle(!line.strip().equals("screen"));
            }
        }
    }

    private void exec(String[] w) throws Exception {
        String rest = w.length > 1 ? String.join(" ", w).substring(w[0].length() + 1) : "";
        switch (w[0]) {
            case "tap":
                View v = find(rest);
                // A link inside a text (a ClickableSpan over the tapped words) takes the tap itself.
                CharSequence words = v instanceof TextView ? ((TextView) v).getText() : "";
                int at = words.toString().indexOf(rest);
                ClickableSpan[] link = words instanceof Spanned && at >= 0
                        ? ((Spanned) words).getSpans(at, at + rest.length(), ClickableSpan.class) : new ClickableSpan[0];
                if (link.length > 0) {
                    link[0].onClick(v);
                    break;
                }
                Screen.tap(v);
                break;
            case "press":
                Screen.press(find(rest));
                break;
            case "scroll":
                Screen.scroll(find(rest), this::tick);
                break;
            case "pull":
                Screen.pull(find(rest), this::tick);
                break;
            case "type":
                TextView field = (TextView) find(w[1]);
                field.requestFocus();
                field.setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                back();
                break;
            case "wait":
                for (long t = Long.parseLong(rest); t > 0; t -= 20) {
                    step();
                }
                break;
            case "open":
                open(rest);
                break;
            case "sms":
                System.out.println("sms: " + SmsGateway.lastCode());
                break;
            case "wechat":
                if (!WechatApp.approve()) {
                    System.out.println("! no WeChat request is pending");
                }
                break;
            case "expire":
                BackendServer.expireSessions();
                break;
            case "allow":
            case "deny":
                answer(w[0].equals("allow"));
                break;
            case "look":
                look((ImageView) find(rest));
                break;
            case "screen":
                break;
            default:
                System.out.println("! unknown: tap <id|text>, press <id|text>, scroll <id|text>, pull <id|text>, type <id> <text>, back, wait <ms>, open <activity>, sms, wechat, expire, allow, deny, look <id>, screen");
        }
    }

    /** The view a finger would touch: on the top-most dialog if one shows, else on the activity. */
    private View find(String key) {
        View v = key.isEmpty() || stack.isEmpty() ? null : Screen.find(roots().subList(0, 1), key);
        if (v == null) {
            throw new IllegalArgumentException("no view " + key);
        }
        return v;
    }

    private void back() {
        List<View> roots = roots();
        View top = roots.isEmpty() ? null : roots.get(0);
        for (Dialog d : dialogs()) {
            if (top == d.getWindow().getDecorView()) {
                d.onBackPressed();
                return;
            }
        }
        if (top instanceof DialogXBaseRelativeLayout) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (top != null) {
            top().onBackPressed();
        }
    }

    /** The top activity's permission request not yet answered, or null. */
    private ShadowActivity.PermissionsRequest pendingPermissions() {
        ShadowActivity.PermissionsRequest r = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
        return r == answered ? null : r;
    }

    /** Answers the pending permission request as the system's permission dialog does. */
    private void answer(boolean allow) {
        ShadowActivity.PermissionsRequest r = pendingPermissions();
        if (r == null) {
            throw new IllegalStateException("no permission request is pending");
        }
        answered = r;
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(r.requestedPermissions);
        }
        // Through the permission dialog's intent, so the request really pending (not a later one
        // the activity refused meanwhile) gets the answer.
        shadowOf(top()).receiveResult(permissionDialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** Prints the picture an image view shows, dark pixels as '#', so that what is drawn in it can be read. */
    private void look(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            throw new IllegalArgumentException("no picture in " + view);
        }
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int step = Math.max(1, (b.getWidth() + 79) / 80);
        for (int y = step; y < b.getHeight(); y += 2 * step) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < b.getWidth(); x += step) {
                int p = b.getPixel(x, y);
                row.append((p >> 16 & 0xFF) + (p >> 8 & 0xFF) + (p & 0xFF) < 384 ? '#' : ' ');
            }
            System.out.println("| " + row);
        }
    }

    /** Starts one of the manifest's activities, named in full, from the package, or by class name. */
    private void open(String name) throws Exception {
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(name) || a.name.endsWith("." + name.replaceFirst("^\\.", ""))) {
                app.startActivity(new Intent().setClassName(app, a.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    /** Runs the main looper for 20 ms while 20 ms of real time pass, and follows activity starts and finishes. */
    private boolean step() throws Exception {
        tick();
        boolean moved = false;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; moved = true) {
            ComponentName c = i.resolveActivity(app.getPackageManager());
            if (c == null || !app.getPackageName().equals(c.getPackageName())) {
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                    permissionDialog = i;
                } else if (!WechatApp.receive(i) && (stack.isEmpty() || !Gallery.receive(top(), i))) {
                    System.out.println("(started outside the app: " + i + ")");
                }
                continue;
            }
            int k = stack.size() - 1;
            while (k >= 0 && (stack.get(k).get().isFinishing() || !stack.get(k).get().getClass().getName().equals(c.getClassName()))) {
                k--;
            }
            // A singleTask activity already running takes the new intent; those above it close.
            if (k >= 0 && app.getPackageManager().getActivityInfo(c, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                stack.subList(k + 1, stack.size()).forEach(a -> a.get().finish());
                stack.get(k).newIntent(i);
                continue;
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), i).setup());
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<?> c = stack.get(k);
            if (c.get().isFinishing()) {
                stack.remove(k);
                if (k == stack.size()) {
                    c.pause();
                    if (k > 0) {
                        stack.get(k - 1).restart().resume();
                    }
                    c.stop();
                }
                c.destroy();
                moved = true;
            }
        }
        return moved;
    }

    /**
     * Lets 20 ms of real time pass for the background work, then runs the main looper's tasks due
     * in the next 20 ms one by one: idleFor would also run the frames that an endless animation
     * (a spinner) asks for, each moving the clock on, for as long as it runs.
     */
    private void tick() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        long end = SystemClock.uptimeMillis() + 20;
        for (Duration next; !(next = shadowMainLooper().getNextScheduledTaskTime()).isZero() && next.toMillis() <= end; ) {
            shadowMainLooper().runOneTask();
        }
        if (SystemClock.uptimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
        }
    }

    /**
     * If run, runs until no activity has come or gone and no Rx work has run for 300 ms (at most
     * 10 s); then prints the screen.
     */
    private void settle(boolean run) throws Exception {
        for (int i = 0, quiet = 0; run && i < 500 && quiet < 300; i++) {
            try {
                quiet = step() || busy.get() > 0 ? 0 : quiet + 20;
            } catch (RuntimeException e) {
                e.printStackTrace();
                System.out.println("! crash: " + e);
            }
        }
        StringBuilder out = new StringBuilder();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast t = ShadowToast.getLatestToast();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            if (t.getView() != null) {
                Screen.print(t.getView(), out);
            }
        }
        if (stack.isEmpty()) {
            System.out.print(out.append("== no activity: the app has closed\n"));
            return;
        }
        out.append("== ").append(top().getClass().getSimpleName()).append('\n');
        if (pendingPermissions() != null) {
            out.append("-- permission request ").append(String.join(", ", pendingPermissions().requestedPermissions)).append(" (allow / deny)\n");
        }
        for (View root : roots()) {
            out.append(root == top().getWindow().getDecorView() ? "-- activity" : "-- dialog " + dialogName(root)).append('\n');
            Screen.print(root, out);
        }
        System.out.print(out);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The top activity's showing dialogs, top-most first: platform and fragment dialogs. */
    private List<Dialog> dialogs() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && activity(d.getContext()) == top() && !found.contains(d)) {
                found.add(0, d);
            }
        }
        return found;
    }

    /** Windows from the top down: popup windows (a spinner's list), dialogs, DialogX dialogs inside the activity, the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (!stack.isEmpty()) {
            for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (w.getClass().getName().startsWith("android.widget.PopupWindow") && w.isShown()) {
                    roots.add(0, w);
                }
            }
            dialogs().forEach(d -> roots.add(d.getWindow().getDecorView()));
            View decor = top().getWindow().getDecorView();
            roots.addAll(Screen.dialogs(decor));
            roots.add(decor);
        }
        return roots;
    }

    /** The class name of the DialogFragment, DialogX dialog or platform Dialog showing a window. */
    private String dialogName(View root) {
        List<Object> owners = new ArrayList<>(BaseDialog.getRunningDialogList());
        if (top() instanceof FragmentActivity) {
            all(((FragmentActivity) top()).getSupportFragmentManager(), owners);
        }
        owners.addAll(dialogs());
        for (Object o : owners) {
            Dialog d = o instanceof DialogFragment ? ((DialogFragment) o).getDialog() : o instanceof Dialog ? (Dialog) o : null;
            if (d != null && d.getWindow().getDecorView() == root || o instanceof BaseDialog && ((BaseDialog) o).getDialogView() == root) {
                return o.getClass().getSimpleName();
            }
        }
        return root.getClass().getSimpleName();
    }

    private static List<Object> all(FragmentManager fm, List<Object> out) {
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            all(f.getChildFragmentManager(), out);
        }
        return out;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }
}
