/*
 * Concrete splash binding: the constructor maps the inflated views into an array, takes the root
 * and image from it, then marks everything dirty. It observes no fields, so onFieldChange always
 * returns false, and executeBindings only clears the pending flag that invalidateAll sets.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.splash.SplashViewModel;

public class ActicitySplashBindingImpl extends ActicitySplashBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // mapBindings puts the view with this id at slot 1; slot 0 is the root, hence the array
        // size of 2 below.
        viewIdMap.put(R.id.imageView, 1);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit is set, but the constructor's invalidateAll overwrites it with 0x2
     * right away.
     */
    public long dirtyFlags = -1;

    public ActicitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActicitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots for updateRegistration.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flag is all a rebind does, and it
            // makes hasPendingBindings return false afterward.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable SplashViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
