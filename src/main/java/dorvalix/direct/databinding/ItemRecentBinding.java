/*
 * Binds the item_recent row layout: a LinearLayout root holding an icon image and a
 * MarqueeTextView name. inflate builds the tree and hands it to bind, which finds recentIcon and
 * then recentName by id and throws naming the first one absent. recentRoot is not looked up; it is
 * the root itself.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;
import dorvalix.view.MarqueeTextView;

public final class ItemRecentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView recentIcon;

    public final MarqueeTextView recentName;

    /**
     * Same object as rootView; bind assigns the cast root here rather than searching for a child.
     */
    public final LinearLayout recentRoot;

    private ItemRecentBinding(LinearLayout rootView, ImageView recentIcon,
            MarqueeTextView recentName, LinearLayout recentRoot) {
        this.rootView = rootView;
        this.recentIcon = recentIcon;
        this.recentName = recentName;
        this.recentRoot = recentRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRecentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the add below is the only attachment. With attachToParent
        // true, the parent must not be null.
        View root = inflater.inflate(R.layout.item_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecentBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.recentIcon;
            ImageView recentIcon = ViewBindings.findChildViewById(rootView, id);
            if (recentIcon == null) {
                break missingId;
            }

            id = R.id.recentName;
            // The lookup is generic, so the cast to MarqueeTextView happens at this assignment. A
            // view of another class under this id fails with ClassCastException rather than being
            // treated as missing.
            MarqueeTextView recentName = ViewBindings.findChildViewById(rootView, id);
            if (recentName == null) {
                break missingId;
            }

            LinearLayout recentRoot = (LinearLayout) rootView;

            return new ItemRecentBinding((LinearLayout) rootView, recentIcon, recentName, recentRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
