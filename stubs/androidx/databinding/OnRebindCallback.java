package androidx.databinding;

/**
 * Stand-in for the databinding runtime's OnRebindCallback (not served here): asked before a
 * binding runs its pending bindings; answering false holds them back and calls onCanceled.
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }
}
