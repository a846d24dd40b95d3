/*
 * Binds item_url, a LinearLayout row with browserIcon and clearIcon images and a urlTv text. bind
 * casts the root to appRoot first, before any child is searched. It then requires browserIcon,
 * clearIcon and urlTv in that order and names the first one missing in the exception.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ItemUrlBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    public final LinearLayout appRoot;

    public final ImageView browserIcon;

    public final ImageView clearIcon;

    public final TextView urlTv;

    private ItemUrlBinding(LinearLayout rootView, LinearLayout appRoot, ImageView browserIcon,
            ImageView clearIcon, TextView urlTv) {
        this.rootView = rootView;
        this.appRoot = appRoot;
        this.browserIcon = browserIcon;
        this.clearIcon = clearIcon;
        this.urlTv = urlTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemUrlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemUrlBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUrlBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even if every child id is also missing.
            LinearLayout appRoot = (LinearLayout) rootView;

            id = R.id.browserIcon;
            ImageView browserIcon = ViewBindings.findChildViewById(rootView, id);
            if (browserIcon == null) {
                break missingId;
            }

            id = R.id.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            // Example: with browserIcon and clearIcon present but urlTv absent, id ends as
            // R.id.urlTv and the message carries that id's resource name.
            id = R.id.urlTv;
            TextView urlTv = ViewBindings.findChildViewById(rootView, id);
            if (urlTv == null) {
                break missingId;
            }

            return new ItemUrlBinding((LinearLayout) rootView, appRoot, browserIcon, clearIcon, urlTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
