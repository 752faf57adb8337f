/*
 * Abstract base that stores the user-info screen's button, four layouts, three images and included
 * toolbar binding, each assigned once in the constructor, plus a UserInfoViewModel reference that
 * nothing here reads or assigns.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ed.thai.abroadV.ui.activity.user.UserInfoViewModel;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Marked bindable so a change to the model can be announced through the binding's
     * property-change notifications.
     */
    @Bindable
    public UserInfoViewModel mUserInfoViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The views
     * arrive already located, so the constructor only stores them.
     */
    public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button, ConstraintLayout firstLayout, ConstraintLayout secondLayout
        , ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ToolbarLayoutBinding toolbar
        , ImageView firstImage, ImageView secondImage, ImageView thirdImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.toolbar = toolbar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

}
