/*
 * Holds the views of a FAQ item layout (a container, two icons, and question and answer text
 * views) plus the QuestionItemViewModel that a subclass binds into them. The constructor stores
 * the views it is handed and passes the local field count to ViewDataBinding.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.fragment.question.QuestionItemViewModel;

public abstract class ItemFaqBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView answerText;

    @NonNull
    public final TextView questionText;

    /**
     * Written by the subclass's setViewModel and read into a local at the start of each binding
     * pass.
     */
    @Bindable
    public QuestionItemViewModel mViewModel;

    public ItemFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout containerLayout, ImageView leadingIcon, ImageView trailingIcon,
        TextView answerText, TextView questionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.answerText = answerText;
        this.questionText = questionText;
    }
}
