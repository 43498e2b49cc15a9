/*
 * Stand-in for android.databinding.adapters.TextViewBindingAdapter of the data binding adapters
 * library (com.android.databinding:adapters), which no registry here serves. Only what the
 * committed generated bindings call, written from those calls.
 */
package android.databinding.adapters;

import android.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Text binding for TextView and its subclasses: setting text only when it changes, reading it
 * back, and one text watcher per view that reports edits to the binding.
 */
public class TextViewBindingAdapter {

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /**
     * The watcher each view got from setTextWatcher, so a later call replaces it. Both key and
     * value are weak; the view itself keeps the watcher alive.
     */
    private static final Map<TextView, WeakReference<TextWatcher>> sWatchers = new WeakHashMap<>();

    /**
     * Sets the text unless the view already shows the same characters, so an edit that comes back
     * through the binding neither loops nor moves the cursor. Styled text is set unless equal.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        boolean same;
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(text)) {
            same = TextUtils.isEmpty(old) && TextUtils.isEmpty(text);
        } else if (text instanceof Spanned) {
            same = text.equals(old);
        } else {
            same = TextUtils.equals(old.toString(), text.toString());
        }
        if (!same) {
            view.setText(text);
        }
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Puts one watcher on the view that forwards to the given callbacks and calls
     * textAttrChanged.onChange() after each change; replaces the watcher of an earlier call and
     * removes it when all arguments are null.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        WeakReference<TextWatcher> oldRef;
        synchronized (sWatchers) {
            oldRef = watcher == null ? sWatchers.remove(view) : sWatchers.put(view, new WeakReference<>(watcher));
        }
        TextWatcher old = oldRef == null ? null : oldRef.get();
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
