/*
 * Stand-in for android.databinding.DataBindingComponent, which the data binding compiler
 * generates per app (the runtime AARs are not served by any registry here). The app uses only
 * static binding adapters, so the component has no members.
 */
package android.databinding;

/**
 * Holder of instance binding adapters; passed through the binding constructors, always null here.
 */
public interface DataBindingComponent {
}
