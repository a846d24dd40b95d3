/*
 * Provides typed references to the views of the dialog_item_app layout: a checkbox, an icon and a
 * name label inside a ConstraintLayout root. inflate creates the layout and forwards its root to
 * bind, which checks the three child ids and throws on the first one absent. The root is exposed
 * twice, through getRoot and through the public appRoot field.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import dorvalix.direct.R;

public final class DialogItemAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox appCheckBox;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    /**
     * Not a separate view: bind sets it to the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout appRoot;

    private DialogItemAppBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull MaterialCheckBox appCheckBox,
                                 @NonNull ImageView appIcon,
                                 @NonNull TextView appName,
                                 @NonNull ConstraintLayout appRoot) {
        this.rootView = rootView;
        this.appCheckBox = appCheckBox;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appRoot = appRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogItemAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemAppBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater never attaches the root; a non-null parent only gives it layout parameters,
        // and addView below needs a non-null parent when attachToParent is true.
        var root = inflater.inflate(R.layout.dialog_item_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogItemAppBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            id = R.id.appCheckBox;
            var appCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (appCheckBox == null) break missingId;
            id = R.id.appIcon;
            var appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) break missingId;
            id = R.id.appName;
            var appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) break missingId;
            // appRoot is taken from rootView itself instead of a lookup, so it needs no null
            // check; the cast fails with ClassCastException if the root is not a ConstraintLayout.
            var appRoot = (ConstraintLayout) rootView;
            return new DialogItemAppBinding(
                (ConstraintLayout) rootView, (MaterialCheckBox) appCheckBox,
                (ImageView) appIcon, (TextView) appName, appRoot
            );
        }
        // Example: with appCheckBox and appIcon found but appName absent, id is R.id.appName and
        // the message names it.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
