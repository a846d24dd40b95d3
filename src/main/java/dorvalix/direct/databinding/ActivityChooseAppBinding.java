/*
 * Binds R.layout.activity_choose_app to typed fields. inflate builds the layout and passes its
 * root to bind, which looks up each required child by id and stops at the first one that is
 * missing. The title bar gets its own nested binding.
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

/**
 * Holds R.layout.activity_choose_app, the app picker: the title bar with its search box over the
 * list of apps.
 */
public final class ActivityChooseAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView appRv;

    @NonNull
    public final TitleSearchLayoutBinding titleLayout;

    /**
     * Private, so instances come only from bind.
     */
    private ActivityChooseAppBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appRv,
                                     @NonNull TitleSearchLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.appRv = appRv;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the XML's layout params for the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseAppBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so bind always receives the layout's
        // root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_choose_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseAppBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break id names the missing view.
        missingId: {
            id = R.id.appRv;
            RecyclerView appRv = ViewBindings.findChildViewById(rootView, id);
            if (appRv == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleSearchLayoutBinding binding_titleLayout = TitleSearchLayoutBinding.bind(titleLayout);

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityChooseAppBinding((LinearLayout) rootView, appRv, binding_titleLayout);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
