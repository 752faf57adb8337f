/*
 * Spinner binding adapter that fills the list from a string list and maps each selection back to
 * its string for the command.
 */
package spinneradapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import ed.thai.abroadV.R;

import command.BindingCommand;

import java.util.List;

/**
 * Binding adapter for Spinner: shows the entries (each in a spinner_layout row) and runs the
 * command with the entry the user selects.
 */
public class SpinnerBindingAdapter {

    public static void onItemSelectedCommand(Spinner spinner, final List<String> entries,
                                             final BindingCommand<String> onItemSelectedCommand) {
        // With null entries the spinner keeps whatever adapter it already has.
        if (entries != null) {
            spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), R.layout.spinner_layout, entries));
        }
        // A null command removes any earlier listener.
        spinner.setOnItemSelectedListener(onItemSelectedCommand == null ? null : new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter set above holds Strings; Spinner also reports
                // its first selection after layout, so the command runs once without a user pick.
                onItemSelectedCommand.execute((String) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
