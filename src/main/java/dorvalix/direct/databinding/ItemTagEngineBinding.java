/*
 * Binds item_tag_engine, a RelativeLayout row with an icon and a name. inflate builds the tree and
 * hands it to bind, which requires engineIcon then engineName and throws naming the first one
 * missing. engineRoot is filled with the root itself, not looked up.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ItemTagEngineBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView engineIcon;

    public final TextView engineName;

    /**
     * Refers to the same RelativeLayout as rootView.
     */
    public final RelativeLayout engineRoot;

    private ItemTagEngineBinding(RelativeLayout rootView, ImageView engineIcon, TextView engineName,
            RelativeLayout engineRoot) {
        this.rootView = rootView;
        this.engineIcon = engineIcon;
        this.engineName = engineName;
        this.engineRoot = engineRoot;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemTagEngineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTagEngineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added afterwards, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_tag_engine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTagEngineBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.engineIcon;
            ImageView engineIcon = ViewBindings.findChildViewById(rootView, id);
            if (engineIcon == null) {
                break missingId;
            }

            id = R.id.engineName;
            TextView engineName = ViewBindings.findChildViewById(rootView, id);
            if (engineName == null) {
                break missingId;
            }

            // This cast runs only after both children are found; a root of another type throws
            // ClassCastException here.
            RelativeLayout engineRoot = (RelativeLayout) rootView;

            return new ItemTagEngineBinding((RelativeLayout) rootView, engineIcon, engineName,
                    engineRoot);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
