package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the databinding runtime's ViewDataBinding (not served here): the base of every
 * generated binding. It finds the layout's views (mapBindings), watches the observables the
 * bindings read (updateRegistration), and after a change runs executeBindings once on the main
 * thread (requestRebind posts it; executePendingBindings runs it at once).
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FieldListener[] localFieldObservers;
    /**
     * The library, on newer platform versions, first checks that the root view is attached to a
     * window and otherwise waits for it to attach; this stub runs the pending bindings as soon as
     * the posted task runs.
     */
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean pendingRebind;
    private boolean executingPendingBindings;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private CallbackRegistry<OnRebindCallback, ViewDataBinding, Void> rebindCallbacks;
    private boolean rebindHalted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new FieldListener[localFieldCount];
    }

    /**
     * Sets the value of a layout variable by its BR id; false when the layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        // The library keeps the binding under its own keyed tag and leaves the plain tag alone;
        // this stub puts it in the plain tag, so the view's layout tag string is replaced.
        view.setTag(this);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * The owner whose lifecycle the LiveData this binding reads are observed with.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        // The library also observes the new owner's lifecycle so that rebinds held back while it
        // was stopped run once it starts; this stub adds no such observer.
        this.lifecycleOwner = lifecycleOwner;
        for (FieldListener listener : localFieldObservers) {
            if (listener != null) {
                listener.lifecycleChanged();
            }
        }
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (rebindCallbacks == null) {
            rebindCallbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnRebindCallback, ViewDataBinding, Void>() {
                @Override
                @SuppressWarnings("unchecked")
                public void onNotifyCallback(OnRebindCallback callback, ViewDataBinding sender, int mode, Void arg) {
                    if (mode == 0) {
                        if (!callback.onPreBind(sender)) {
                            sender.rebindHalted = true;
                        }
                    } else {
                        callback.onCanceled(sender);
                    }
                }
            });
        }
        rebindCallbacks.add(listener);
    }

    /**
     * Runs the pending bindings now (on the calling thread, which must be the main thread). An
     * included binding hands this to the binding that contains it.
     */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (executingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingPendingBindings = true;
        rebindHalted = false;
        if (rebindCallbacks != null) {
            rebindCallbacks.notifyCallbacks(this, 0, null);
            if (rebindHalted) {
                rebindCallbacks.notifyCallbacks(this, 1, null);
            }
        }
        // The library tells the rebind callbacks onBound after executeBindings; this stub reports
        // nothing once the bindings have run.
        if (!rebindHalted) {
            executeBindings();
        }
        executingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules one run of the pending bindings on the main thread; further requests before it runs
     * add nothing.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        // Unlike the library, this stub does not skip the request while the lifecycle owner is not
        // yet started, and it posts to a Handler where the library uses the Choreographer on newer
        // platform versions.
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /**
     * Makes an included binding rebind through this one.
     */
    protected boolean setContainedBinding(ViewDataBinding included) {
        if (included == null) {
            return false;
        }
        included.containingBinding = this;
        return true;
    }

    /**
     * Stops watching every observable this binding reads.
     */
    public void unbind() {
        for (int i = 0; i < localFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    protected boolean unregisterFrom(int localFieldId) {
        FieldListener listener = localFieldObservers[localFieldId];
        if (listener == null) {
            return false;
        }
        listener.setTarget(null);
        localFieldObservers[localFieldId] = null;
        return true;
    }

    /**
     * Watches the observable in this local field slot (null only stops the old one); true when the
     * slot now watches a different object.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, (Object) observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, (Object) observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, (Object) observable);
    }

    private boolean updateRegistration(int localFieldId, Object target) {
        if (target == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener listener = localFieldObservers[localFieldId];
        if (listener != null && listener.target == target) {
            return false;
        }
        unregisterFrom(localFieldId);
        listener = new FieldListener(this, localFieldId);
        localFieldObservers[localFieldId] = listener;
        listener.setTarget(target);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // The library ignores the change that arrives while a LiveData observer is being
        // registered; this stub passes that one to onFieldChange as well, which can request an
        // extra rebind.
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * The listener of one local field slot: a property, list or LiveData listener at once. It holds
     * its binding weakly, so a watched view model does not keep a dropped binding alive.
     */
    private static class FieldListener extends ObservableList.OnListChangedCallback
            implements Observer<Object> {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };
        Object target;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        void setTarget(Object newTarget) {
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(propertyCallback);
            } else if (target instanceof ObservableList) {
                ((ObservableList<?>) target).removeOnListChangedCallback(this);
            } else if (target instanceof LiveData) {
                ((LiveData<?>) target).removeObserver(this);
            }
            target = newTarget;
            if (target instanceof Observable) {
                ((Observable) target).addOnPropertyChangedCallback(propertyCallback);
            } else if (target instanceof ObservableList) {
                ((ObservableList<?>) target).addOnListChangedCallback(this);
            } else if (target instanceof LiveData) {
                ViewDataBinding owner = binding.get();
                LifecycleOwner lifecycleOwner = owner == null ? null : owner.lifecycleOwner;
                if (lifecycleOwner != null) {
                    ((LiveData<Object>) target).observe(lifecycleOwner, this);
                }
            }
        }

        void lifecycleChanged() {
            if (target instanceof LiveData) {
                setTarget(target);
            }
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                setTarget(null);
            } else if (sender == target) {
                owner.handleFieldChange(localFieldId, sender, fieldId);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(target, 0);
        }

        @Override
        public void onChanged(ObservableList sender) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int start, int count) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int start, int count) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int start, int count) {
            changed(sender, 0);
        }
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Finds the layout's views: index 0 is the root, a view tagged "binding_N" goes to N, an
     * untagged view with an id in viewsWithIds to its index there, and an included layout's root is
     * bound through the mappers and stored as its binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            index = 0;
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeSet = index >= 0 && includes != null ? index : -1;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includeSet >= 0 ? includes.find(includeSet, child.getTag()) : -1;
            if (include >= 0) {
                // The library binds an include whose layout puts several sibling roots in place as
                // one View array; this stub binds each matching child alone, so a later sibling
                // overwrites the earlier one's binding.
                bindings[includes.indexes[includeSet][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[includeSet][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * The layouts included in a layout, per index of the view that holds the include.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /**
         * The position of the include whose root carries this tag ("layout/NAME_0"), or -1.
         */
        int find(int index, Object tag) {
            if (layouts[index] == null || !(tag instanceof String) || !((String) tag).startsWith("layout/")) {
                return -1;
            }
            String name = (String) tag;
            name = name.substring("layout/".length(), name.lastIndexOf('_'));
            for (int j = 0; j < layouts[index].length; j++) {
                if (layouts[index][j].equals(name)) {
                    return j;
                }
            }
            return -1;
        }
    }
}
