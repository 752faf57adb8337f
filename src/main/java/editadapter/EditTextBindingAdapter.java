package editadapter;

import android.widget.EditText;

import command.BindingCommand;

/**
 * Binding adapter for EditText: the keyboard's action key runs the command with the action id
 * (EditorInfo.IME_ACTION_*); the default handling of the key still follows.
 */
public class EditTextBindingAdapter {

    public static void onEditorActionCommand(EditText editText, final BindingCommand<Integer> actionCommand) {
        editText.setOnEditorActionListener(actionCommand == null ? null : (v, actionId, event) -> {
            actionCommand.execute(actionId);
            return false;
        });
    }
}
