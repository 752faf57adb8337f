/*
 * Binds the web screen layout to a WebViewModel. Its renderData and renderHtml strings go into one
 * WebView, and its toolbar view model goes into the included toolbar binding. Bits 0x1, 0x2 and
 * 0x4 of mDirtyFlags track renderData, the toolbar binding and renderHtml; 0x8 marks a new view
 * model and 0x10 a full invalidation. onFieldChange sets a bit when an observed field changes, and
 * executeBindings clears the flags, updates only what the set bits reach, then runs the toolbar's
 * own bindings.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.web.WebViewModel;

import webview.WebViewBindingAdapter;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the WebView at 1 and the included toolbar_layout
        // binding at 2. sViewsWithIds is null because no view is found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.webkit.WebView mboundView1;
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable ids, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ed.thai.abroadV.databinding.ToolbarLayoutBinding) bindings[2]
            );
        // Makes the toolbar a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every group mask in executeBindings (0x1d, 0x19, 0x18, 0x1c), so
                // this single bit forces a full rebind. The toolbar is invalidated on its own line
                // below.
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as pending work for this binding too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false, so the caller knows the variable is not
        // declared in this layout.
        if (BR.viewModel == variableId) {
            setWebViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWebViewModel(@Nullable WebViewModel WebViewModel) {
        this.mWebViewModel = WebViewModel;
        synchronized(this) {
            // 0x8 is in every group mask. Replacing the view model therefore re-reads renderData,
            // renderHtml and the toolbar view model, and moves the listeners to the new fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is renderData and id 2 is renderHtml, as passed to updateRegistration; id 1
        // is the toolbar binding. Each handler sets bit 1 << id and returns true so the base class
        // requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWebViewModelRenderData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeWebViewModelRenderHtml((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeWebViewModelRenderData(androidx.databinding.ObservableField<java.lang.String> WebViewModelRenderData, int fieldId) {
        // ObservableField changes arrive as BR._all, so other ids leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only a whole-object notification marks the toolbar dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    public final boolean onChangeWebViewModelRenderHtml(androidx.databinding.ObservableField<java.lang.String> WebViewModelRenderHtml, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String webViewModelRenderDataGet = null;
        java.lang.String webViewModelRenderHtmlGet = null;
        ed.thai.abroadV.ui.toolbar.ToolbarViewModel webViewModelToolbarViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> webViewModelRenderHtml = null;
        androidx.databinding.ObservableField<java.lang.String> webViewModelRenderData = null;
        ed.thai.abroadV.ui.activity.web.WebViewModel webViewModel = mWebViewModel;

        // 0x1d leaves out the toolbar bit 0x2. A toolbar-only change skips these reads and goes
        // straight to executeBindingsOn.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (webViewModel != null) {
                    // read webViewModel.renderData
                    webViewModelRenderData = webViewModel.renderData;
                }
                // Points local id 0 at the current renderData field, or unregisters it when the
                // view model or field is null.
                updateRegistration(0, webViewModelRenderData);

                if (webViewModelRenderData != null) {
                    // read webViewModel.renderData.get()
                    webViewModelRenderDataGet = webViewModelRenderData.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (webViewModel != null) {
                    // read webViewModel.toolbarViewModel
                    webViewModelToolbarViewModel = webViewModel.toolbarViewModel;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (webViewModel != null) {
                    // read webViewModel.renderHtml
                    webViewModelRenderHtml = webViewModel.renderHtml;
                }
                // Points local id 2 at the current renderHtml field, or unregisters it when there
                // is none.
                updateRegistration(2, webViewModelRenderHtml);

                if (webViewModelRenderHtml != null) {
                    // read webViewModel.renderHtml.get()
                    webViewModelRenderHtmlGet = webViewModelRenderHtml.get();
                }
            }
        }
        // For example, a new view model sets 0x8, which overlaps 0x18, 0x19 and 0x1c, so the
        // toolbar model, the render data and the render HTML are all pushed.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbarLayout.setViewModel(webViewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both adapters write the same WebView. When both groups are dirty, bindRenderData
            // runs before bindRenderHtml, and each adapter receives null when its field or the
            // view model is missing.
            WebViewBindingAdapter.bindRenderData(this.mboundView1, webViewModelRenderDataGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            WebViewBindingAdapter.bindRenderHtml(this.mboundView1, webViewModelRenderHtmlGet);
        }
        // Runs the toolbar's pending bindings after its view model was set above, so the toolbar
        // renders the new model in the same pass.
        executeBindingsOn(toolbarLayout);
    }
}
