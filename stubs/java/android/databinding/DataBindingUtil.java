/*
 * Stand-in for android.databinding.DataBindingUtil of the data binding runtime library
 * (com.android.databinding:library). That AAR is not served by any registry here, so this is our
 * own code, written from what the app and the committed generated bindings call.
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry points for making bindings. A layout id (or, for bind(View), the root's
 * "layout/&lt;name&gt;_0" tag) is looked up in the app's DataBinderMapperImpl and, through
 * collectDependencies(), in the mappers of the libraries it uses.
 */
public class DataBindingUtil {

    /**
     * The app module's mapper first, then its dependencies, each mapper once. The build would
     * have generated a class naming the app mapper; here it is named directly.
     */
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();

    static {
        addMapper(new com.norlarex.chongbao.DataBinderMapperImpl());
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : sMappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    private DataBindingUtil() {
    }

    /** The app declares no binding component, so bindings are made without one (null). */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, layoutId, parent, attachToRoot, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, DataBindingComponent component) {
        boolean attached = parent != null && attachToRoot;
        int start = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        if (attached) {
            return bindToAddedViews(component, parent, start, layoutId);
        }
        return bind(component, view, layoutId);
    }

    /** Sets the activity's content to the layout and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(getDefaultComponent(), content, 0, layoutId);
    }

    /**
     * Returns the binding of a layout root, making it on the first call. The root must still
     * carry its "layout/&lt;name&gt;_0" tag, which the new binding clears.
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        int layoutId = 0;
        if (tag instanceof String) {
            for (int i = 0; i < sMappers.size() && layoutId == 0; i++) {
                layoutId = sMappers.get(i).getLayoutId((String) tag);
            }
        }
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(getDefaultComponent(), root, layoutId);
    }

    /** The binding of a known layout, or null when no mapper knows the layout id. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root,
            int layoutId) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
            ViewGroup parent, int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return bind(component, parent.getChildAt(start), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(start + i);
        }
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The binding whose root is this view, or null if it has none. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object binding = view.getTag(com.android.databinding.library.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (T) binding : null;
    }
}
