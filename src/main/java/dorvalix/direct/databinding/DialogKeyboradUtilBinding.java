/*
 * Wraps the one required view of the dialog_keyborad_util layout, a RecyclerView under a
 * LinearLayout root. inflate builds the layout and passes its root to bind, which returns the
 * binding or throws if the RecyclerView is absent.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class DialogKeyboradUtilBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView toolRecyclerView;

    private DialogKeyboradUtilBinding(@NonNull LinearLayout rootView,
                                      @NonNull RecyclerView toolRecyclerView) {
        this.rootView = rootView;
        this.toolRecyclerView = toolRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKeyboradUtilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKeyboradUtilBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is done below rather than by the inflater, and it needs a non-null parent when
        // requested.
        var root = inflater.inflate(R.layout.dialog_keyborad_util, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKeyboradUtilBinding bind(@NonNull View rootView) {
        // With a single view there is only one id that can be missing, so no labelled block is
        // needed and the constant is used directly.
        var toolRecyclerView = ViewBindings.findChildViewById(rootView, R.id.toolRecyclerView);
        if (toolRecyclerView == null) {
            var missingId = rootView.getResources().getResourceName(R.id.toolRecyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The casts here throw ClassCastException if the root is not a LinearLayout or the found
        // view is not a RecyclerView.
        return new DialogKeyboradUtilBinding(
            (LinearLayout) rootView,
            (RecyclerView) toolRecyclerView
        );
    }
}
