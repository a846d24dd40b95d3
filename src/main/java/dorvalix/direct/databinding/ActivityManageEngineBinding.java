/*
 * Gives typed access to the views of the activity_manage_engine layout: a RecyclerView, a
 * ClearEditText search field and a Toolbar, all found under the LinearLayout root. The inflate
 * overloads create the layout and forward its root to bind. bind checks the three ids in a fixed
 * order and throws on the first one missing.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;
import dorvalix.view.ClearEditText;

public final class ActivityManageEngineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView engineRv;

    @NonNull
    public final ClearEditText searchEt;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Private, so an instance can only come from bind, after every view was found.
     */
    private ActivityManageEngineBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView engineRv,
                                        @NonNull ClearEditText searchEt,
                                        @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.engineRv = engineRv;
        this.searchEt = searchEt;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageEngineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageEngineBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is not passed to the inflater; the root is attached by hand below, which
        // needs a non-null parent.
        var root = inflater.inflate(R.layout.activity_manage_engine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageEngineBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            id = R.id.engineRv;
            var engineRv = ViewBindings.findChildViewById(rootView, id);
            if (engineRv == null) break missingId;
            id = R.id.searchEt;
            var searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) break missingId;
            id = R.id.toolBar;
            var toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) break missingId;
            // All casts run only here, after the lookups; a view of another type under one of
            // these ids raises ClassCastException instead of the missing-view error.
            return new ActivityManageEngineBinding(
                (LinearLayout) rootView, (RecyclerView) engineRv,
                (ClearEditText) searchEt, (Toolbar) toolBar
            );
        }
        // Example: engineRv and searchEt found but toolBar missing leaves id at R.id.toolBar,
        // whose full resource name ends the message.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
