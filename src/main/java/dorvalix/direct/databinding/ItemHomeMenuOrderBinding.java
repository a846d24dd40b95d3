/*
 * Wraps the item_home_menu_order layout, whose root is a CardView, and exposes its menuDrag image
 * and menuName text as fields. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id and either returns a filled binding or throws, naming
 * the first id it could not find.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ItemHomeMenuOrderBinding implements ViewBinding {
    private final CardView rootView;

    public final ImageView menuDrag;

    public final TextView menuName;

    private ItemHomeMenuOrderBinding(CardView rootView, ImageView menuDrag, TextView menuName) {
        this.rootView = rootView;
        this.menuDrag = menuDrag;
        this.menuName = menuName;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemHomeMenuOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeMenuOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that the root's XML layout parameters are resolved against
        // it. attachToRoot is false and the add happens below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_menu_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeMenuOrderBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.menuDrag;
            ImageView menuDrag = ViewBindings.findChildViewById(rootView, id);
            if (menuDrag == null) {
                break missingId;
            }

            id = R.id.menuName;
            TextView menuName = ViewBindings.findChildViewById(rootView, id);
            if (menuName == null) {
                break missingId;
            }

            // The root is cast without an instanceof test, so a root of another type fails here
            // with ClassCastException.
            return new ItemHomeMenuOrderBinding((CardView) rootView, menuDrag, menuName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
