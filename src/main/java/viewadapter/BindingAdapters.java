package viewadapter;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import command.BindingCommand;

/**
 * Binding adapters for any view: click and long-click commands, visibility and background.
 */
public class BindingAdapters {

    /**
     * Clicks closer together than this are dropped when a binding asks for throttling.
     */
    private static final long THROTTLE_MILLIS = 1000;

    /**
     * Runs the command on every click of the view, handing it value (null for a command with no
     * argument). With isThrottleFirst only the first click of each second counts. A null command
     * leaves the view without a click listener.
     */
    @SuppressWarnings("unchecked")
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst,
                                      final Object value) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && lastClick != 0 && now - lastClick < THROTTLE_MILLIS) {
                    return;
                }
                lastClick = now;
                clickCommand.execute(value);
            }
        });
    }

    /**
     * Runs the command with the clicked view.
     */
    public static void bindClick(View view, final BindingCommand<View> clickCommand) {
        view.setOnClickListener(clickCommand == null ? null : clickCommand::execute);
    }

    /**
     * Runs the command with the view when it is long-pressed.
     */
    public static void setViewCommand(View view, final BindingCommand<View> longClickCommand) {
        view.setOnLongClickListener(longClickCommand == null ? null : v -> {
            longClickCommand.execute(v);
            return true;
        });
    }

    public static void isVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the drawable as the text view's background.
     */
    public static void setDrawable(TextView view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
