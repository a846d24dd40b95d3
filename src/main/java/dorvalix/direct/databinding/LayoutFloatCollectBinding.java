/*
 * Binds layout_float_collect, a FrameLayout holding one FloatingActionButton with id floatFab.
 * inflate produces the tree, and bind either returns it wrapped with that button or throws naming
 * floatFab when no child has that id.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dorvalix.direct.R;

public final class LayoutFloatCollectBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FloatingActionButton floatFab;

    private LayoutFloatCollectBinding(FrameLayout rootView, FloatingActionButton floatFab) {
        this.rootView = rootView;
        this.floatFab = floatFab;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent leaves the root's layout_* attributes unapplied.
     */
    public static LayoutFloatCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFloatCollectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only layout parameters; the explicit addView below does the
        // attaching, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_float_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFloatCollectBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.floatFab;
            FloatingActionButton floatFab = ViewBindings.findChildViewById(rootView, id);
            if (floatFab == null) {
                break missingId;
            }

            // The FrameLayout cast comes after the button is found, so a missing button is
            // reported before a wrong root type.
            return new LayoutFloatCollectBinding((FrameLayout) rootView, floatFab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
