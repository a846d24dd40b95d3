/*
 * Keeps typed references to the views of the activity_launch_mode_settings layout: a fragment
 * container and a nested title binding. Inflating goes through inflate, which hands the new root
 * to bind. bind also accepts an existing view tree, looks up both children in order and throws if
 * either is absent. The root must be a LinearLayout, or the cast at construction fails.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ActivityLaunchModeSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView settingsFragment;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    private ActivityLaunchModeSettingsBinding(@NonNull LinearLayout rootView,
                                              @NonNull FragmentContainerView settingsFragment,
                                              @NonNull TitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.settingsFragment = settingsFragment;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchModeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view comes back detached and without a container's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchModeSettingsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach set to false keeps control of when the root joins parent; addView
        // below does it only on request, and a null parent with attachToParent true fails there.
        var root = inflater.inflate(R.layout.activity_launch_mode_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchModeSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            id = R.id.settingsFragment;
            var settingsFragment = ViewBindings.findChildViewById(rootView, id);
            if (settingsFragment == null) break missingId;
            id = R.id.titleLayout;
            var titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) break missingId;
            var titleLayout = TitleLayoutBinding.bind(titleLayoutView);
            return new ActivityLaunchModeSettingsBinding(
                (LinearLayout) rootView, (FragmentContainerView) settingsFragment, titleLayout
            );
        }
        // With settingsFragment present but titleLayout absent, id equals R.id.titleLayout here,
        // so that view's resource name appears in the exception.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
