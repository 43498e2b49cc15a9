/*
 * Stand-in for android.databinding.DataBinderMapper of the data binding runtime library
 * (com.android.databinding:library), which no registry here serves. Written from the two
 * committed DataBinderMapperImpl classes that extend it.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps one module's layouts to their binding classes; DataBindingUtil asks the app's mapper and
 * the mappers it lists in collectDependencies().
 */
public abstract class DataBinderMapper {

    /** A new binding for a layout of this module, or null if the layout is not one of them. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout that inflates to several top-level views (a merge layout). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout id for a root tag "layout/&lt;name&gt;_0", or 0 if it is not this module's. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null if this module has none with that id. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
