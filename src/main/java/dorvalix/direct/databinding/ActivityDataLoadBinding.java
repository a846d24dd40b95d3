/*
 * Wraps the inflated first-load layout, whose root is a FrameLayout with no id-bearing children,
 * and hands that root out through getRoot. Both inflate overloads end in bind, which only casts
 * the root.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvalix.direct.R;

/**
 * Holds R.layout.activity_data_load, the first-load screen. It has no view with an id.
 */
public final class ActivityDataLoadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityDataLoadBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDataLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDataLoadBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is always inflated with attachToParent false, so the returned view is the
        // layout's own root rather than the parent. Attaching is then done by hand. A true flag
        // with a null parent throws a NullPointerException at addView.
        var root = inflater.inflate(R.layout.activity_data_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDataLoadBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with a ClassCastException.
        return new ActivityDataLoadBinding((FrameLayout) rootView);
    }
}
