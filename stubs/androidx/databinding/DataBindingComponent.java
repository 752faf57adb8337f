package androidx.databinding;

/**
 * Stand-in for the databinding runtime's DataBindingComponent (not served here): the component
 * handed to every binding. The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
