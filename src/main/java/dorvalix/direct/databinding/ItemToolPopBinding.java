/*
 * Binds item_tool_pop, a RelativeLayout holding a single required toolItem image. bind throws with
 * that id's resource name when the image is absent, and toolRoot is set to the root itself.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import dorvalix.direct.R;

public final class ItemToolPopBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView toolItem;

    /**
     * Same object as rootView.
     */
    public final RelativeLayout toolRoot;

    private ItemToolPopBinding(RelativeLayout rootView, AppCompatImageView toolItem,
            RelativeLayout toolRoot) {
        this.rootView = rootView;
        this.toolItem = toolItem;
        this.toolRoot = toolRoot;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemToolPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemToolPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added afterwards, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_tool_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemToolPopBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // With only one lookup, toolItem is the only id this block can ever report.
        missingId: {
            id = R.id.toolItem;
            AppCompatImageView toolItem = ViewBindings.findChildViewById(rootView, id);
            if (toolItem == null) {
                break missingId;
            }

            // Cast after the child check, so a root that is not a RelativeLayout throws
            // ClassCastException here instead of the missing-view error.
            RelativeLayout toolRoot = (RelativeLayout) rootView;

            return new ItemToolPopBinding((RelativeLayout) rootView, toolItem, toolRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
