/*
 * Binds item_select_app, a LinearLayout row with an AppCompat icon and name. Both inflate
 * overloads end in bind. bind requires appIcon and appName among the root's children and returns a
 * binding holding them, or throws with the resource name of the first id not found.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import dorvalix.direct.R;

public final class ItemSelectAppBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView appIcon;

    public final AppCompatTextView appName;

    private ItemSelectAppBinding(LinearLayout rootView, AppCompatImageView appIcon,
            AppCompatTextView appName) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSelectAppBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not build LayoutParams from the root's layout_*
        // attributes.
        return inflate(inflater, null, false);
    }

    public static ItemSelectAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectAppBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.appIcon;
            // The id is assigned before each lookup so that, on a miss, the code after the block
            // reports exactly the id that failed.
            AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appName;
            AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            // The root cast happens only after both children are found, so a missing child is
            // reported before a wrong root type.
            return new ItemSelectAppBinding((LinearLayout) rootView, appIcon, appName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
