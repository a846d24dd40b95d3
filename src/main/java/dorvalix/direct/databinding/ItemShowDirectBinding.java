/*
 * Binds item_show_direct: a LinearLayout root with a directCheck checkbox, a directClass text, a
 * directEditMenu image, a directIcon image and a directName text. bind checks these five ids in a
 * fixed order and throws for the first lookup that finds nothing. directRoot is not searched for
 * but set to the root, so it and rootView are the same object. inflate adds the root to the parent
 * itself rather than letting LayoutInflater attach it.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import dorvalix.direct.R;

public final class ItemShowDirectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatCheckBox directCheck;

    public final TextView directClass;

    public final AppCompatImageView directEditMenu;

    public final ImageView directIcon;

    public final TextView directName;

    /**
     * Same view as rootView, which getRoot also returns.
     */
    public final LinearLayout directRoot;

    private ItemShowDirectBinding(LinearLayout rootView, AppCompatCheckBox directCheck,
            TextView directClass, AppCompatImageView directEditMenu, ImageView directIcon,
            TextView directName, LinearLayout directRoot) {
        this.rootView = rootView;
        this.directCheck = directCheck;
        this.directClass = directClass;
        this.directEditMenu = directEditMenu;
        this.directIcon = directIcon;
        this.directName = directName;
        this.directRoot = directRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemShowDirectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemShowDirectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflated root is returned rather than the parent,
        // which bind needs. The parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.item_show_direct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemShowDirectBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Checks run in the order directCheck, directClass, directEditMenu, directIcon,
        // directName. If only directIcon and directName are absent, the block exits at directIcon
        // and the message names it alone.
        missingId: {
            id = R.id.directCheck;
            AppCompatCheckBox directCheck = ViewBindings.findChildViewById(rootView, id);
            if (directCheck == null) {
                break missingId;
            }

            id = R.id.directClass;
            TextView directClass = ViewBindings.findChildViewById(rootView, id);
            if (directClass == null) {
                break missingId;
            }

            id = R.id.directEditMenu;
            AppCompatImageView directEditMenu = ViewBindings.findChildViewById(rootView, id);
            if (directEditMenu == null) {
                break missingId;
            }

            id = R.id.directIcon;
            ImageView directIcon = ViewBindings.findChildViewById(rootView, id);
            if (directIcon == null) {
                break missingId;
            }

            id = R.id.directName;
            TextView directName = ViewBindings.findChildViewById(rootView, id);
            if (directName == null) {
                break missingId;
            }

            // Cast after all five lookups succeed, so a wrong root type surfaces only when every
            // child is present.
            LinearLayout directRoot = (LinearLayout) rootView;

            return new ItemShowDirectBinding((LinearLayout) rootView, directCheck, directClass,
                    directEditMenu, directIcon, directName, directRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
