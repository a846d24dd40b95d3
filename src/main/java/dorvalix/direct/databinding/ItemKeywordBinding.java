/*
 * Binds the item_keyword layout, whose root is itself a TextView with no child views to look up,
 * so the binding holds only that root.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import dorvalix.direct.R;

public final class ItemKeywordBinding implements ViewBinding {
    private final TextView rootView;

    private ItemKeywordBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Passing null as the parent means LayoutInflater builds no LayoutParams from the root's
     * layout_* attributes.
     */
    public static ItemKeywordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemKeywordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemKeywordBinding bind(View rootView) {
        // Null is the only input rejected by name. A root that is not a TextView fails instead
        // with ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemKeywordBinding((TextView) rootView);
    }
}
