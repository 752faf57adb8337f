package style;

import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.style.MaterialStyle;

/**
 * The look of the app's message dialogs (background, buttons, animations).
 */
public final class DialogBackground {

    private DialogBackground() {
    }

    /**
     * The DialogX style passed to MessageDialog.setStyle.
     */
    public static DialogXStyle get() {
        return MaterialStyle.style();
    }
}
