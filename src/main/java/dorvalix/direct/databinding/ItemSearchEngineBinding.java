/*
 * Binds item_search_engine, a ConstraintLayout row with an icon, a name and an engineStart image.
 * bind checks the three children in the order engineIcon, engineName, engineStart and throws for
 * the first one missing. engineRoot is taken from the root rather than searched for, so it can
 * never be the reported id.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ItemSearchEngineBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView engineIcon;

    public final TextView engineName;

    /**
     * Alias of rootView, filled from the cast root in bind.
     */
    public final ConstraintLayout engineRoot;

    public final ImageView engineStart;

    private ItemSearchEngineBinding(ConstraintLayout rootView, ImageView engineIcon,
            TextView engineName, ConstraintLayout engineRoot, ImageView engineStart) {
        this.rootView = rootView;
        this.engineIcon = engineIcon;
        this.engineName = engineName;
        this.engineRoot = engineRoot;
        this.engineStart = engineStart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSearchEngineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchEngineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind runs on the layout's own root. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_search_engine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchEngineBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if engineName and engineStart are both absent, the block is left at the
        // engineName check and the message names engineName only.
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

            // The root is cast before engineStart is checked. A root that is not a
            // ConstraintLayout therefore throws ClassCastException even when engineStart is also
            // missing.
            ConstraintLayout engineRoot = (ConstraintLayout) rootView;

            id = R.id.engineStart;
            ImageView engineStart = ViewBindings.findChildViewById(rootView, id);
            if (engineStart == null) {
                break missingId;
            }

            return new ItemSearchEngineBinding((ConstraintLayout) rootView, engineIcon, engineName,
                    engineRoot, engineStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
