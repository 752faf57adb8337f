/*
 * A view binding whose root is the single TextView it holds, so getRoot returns that same
 * TextView.
 */
package ed.thai.abroadV.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpinnerLayoutBinding implements ViewBinding {
    @NonNull
    public TextView textView;

    @NonNull
    @Override
    public TextView getRoot() {
        return this.textView;
    }
}
