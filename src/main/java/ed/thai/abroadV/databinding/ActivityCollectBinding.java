/*
 * Wraps one ConstraintLayout as a ViewBinding; getRoot returns the public rootLayout field, so
 * that field must be assigned before getRoot is called.
 */
package ed.thai.abroadV.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCollectBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
