/*
 * Holds typed references to the views of the activity_gesture_config layout: a tab strip, a
 * ViewPager2 and a nested title binding. The inflate overloads create the layout and pass its root
 * to bind, and bind can also take an existing view tree. bind finds every required child or
 * throws, so an instance only exists once all views were found. All references are final, which
 * ties one binding to one view tree.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dorvalix.direct.R;

public final class ActivityGestureConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout gestureTabLayout;

    @NonNull
    public final ViewPager2 gestureViewPager;

    @NonNull
    public final TitleSearchLayoutBinding titleLayout;

    private ActivityGestureConfigBinding(@NonNull LinearLayout rootView,
                                         @NonNull TabLayout gestureTabLayout,
                                         @NonNull ViewPager2 gestureViewPager,
                                         @NonNull TitleSearchLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.gestureTabLayout = gestureTabLayout;
        this.gestureViewPager = gestureViewPager;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGestureConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGestureConfigBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater never attaches here; a non-null parent only supplies layout parameters, and
        // attaching happens below, where parent must then be non-null.
        var root = inflater.inflate(R.layout.activity_gesture_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGestureConfigBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            id = R.id.gestureTabLayout;
            var gestureTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (gestureTabLayout == null) break missingId;
            id = R.id.gestureViewPager;
            var gestureViewPager = ViewBindings.findChildViewById(rootView, id);
            if (gestureViewPager == null) break missingId;
            id = R.id.titleLayout;
            var titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) break missingId;
            // Reached only after all three lookups succeeded, so the nested binding is always
            // given a non-null view.
            var titleLayout = TitleSearchLayoutBinding.bind(titleLayoutView);
            return new ActivityGestureConfigBinding(
                (LinearLayout) rootView, (TabLayout) gestureTabLayout,
                (ViewPager2) gestureViewPager, titleLayout
            );
        }
        // Example: if the tab layout is found but the pager is not, id still holds
        // R.id.gestureViewPager, and getResourceName turns it into the package:id/name text of the
        // message.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
