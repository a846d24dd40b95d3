/*
 * Binds notificaion_item_layout, a LinearLayout row with an image and a name text. bind requires
 * notificationItemImg then notificationItemName among the root's children and throws with the
 * first missing id's resource name. notificationItemRoot is the root itself, so it and rootView
 * are one object.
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

public final class NotificaionItemLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView notificationItemImg;

    public final TextView notificationItemName;

    /**
     * Same LinearLayout as rootView, assigned from the root cast in bind.
     */
    public final LinearLayout notificationItemRoot;

    private NotificaionItemLayoutBinding(LinearLayout rootView, ImageView notificationItemImg,
            TextView notificationItemName, LinearLayout notificationItemRoot) {
        this.rootView = rootView;
        this.notificationItemImg = notificationItemImg;
        this.notificationItemName = notificationItemName;
        this.notificationItemRoot = notificationItemRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NotificaionItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificaionItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root, which bind expects. The
        // parent is then used only for layout parameters and for the explicit add below.
        View root = inflater.inflate(R.layout.notificaion_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificaionItemLayoutBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: with both children absent, the block exits at the image check, so the message
        // names notificationItemImg.
        missingId: {
            id = R.id.notificationItemImg;
            ImageView notificationItemImg = ViewBindings.findChildViewById(rootView, id);
            if (notificationItemImg == null) {
                break missingId;
            }

            id = R.id.notificationItemName;
            TextView notificationItemName = ViewBindings.findChildViewById(rootView, id);
            if (notificationItemName == null) {
                break missingId;
            }

            // Cast only after both lookups pass; another root type throws ClassCastException here.
            LinearLayout notificationItemRoot = (LinearLayout) rootView;

            return new NotificaionItemLayoutBinding((LinearLayout) rootView, notificationItemImg,
                    notificationItemName, notificationItemRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
