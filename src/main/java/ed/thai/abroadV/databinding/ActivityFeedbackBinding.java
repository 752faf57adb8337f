/*
 * Abstract data-binding base for the feedback screen that holds the description and email
 * EditTexts, the included toolbar binding, two TextViews and a bindable FeedbackViewModel, all
 * passed in through the constructor for a concrete subclass to bind.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.activity.feedback.FeedbackViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText descEditText;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView submitText;

    @Bindable
    public FeedbackViewModel viewModel;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText descEditText, EditText emailEditText, ToolbarLayoutBinding toolbar
            , TextView titleText, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descEditText = descEditText;
        this.emailEditText = emailEditText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.submitText = submitText;
    }
}
