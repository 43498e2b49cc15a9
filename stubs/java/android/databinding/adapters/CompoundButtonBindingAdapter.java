/*
 * Stand-in for android.databinding.adapters.CompoundButtonBindingAdapter of the data binding
 * adapters library (com.android.databinding:adapters), which no registry here serves. Only the
 * member the committed generated bindings call.
 */
package android.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Checked-state binding for check boxes, switches and radio buttons.
 */
public class CompoundButtonBindingAdapter {

    /** Changes the state only when it differs, so the change listener is not fired for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
