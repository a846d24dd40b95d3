/*
 * Binds settings_activity, a LinearLayout root that holds a FragmentContainerView and an included
 * title layout. The title layout is wrapped in its own nested TitleLayoutBinding. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent. It turns
 * that id into a resource name for the exception message.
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

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  /**
   * Holds a nested holder instead of a raw view, so the toolbar is reached as titleLayout.toolBar.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  private SettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView settingsFragment, @NonNull TitleLayoutBinding titleLayout) {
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
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.settingsFragment;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries the id.
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Delegating to TitleLayoutBinding.bind runs that class's checks as well. The included view
      // must be an AppBarLayout with a toolBar child, or this call throws.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      return new SettingsActivityBinding((LinearLayout) rootView, settingsFragment,
          binding_titleLayout);
    }
    // id holds the lookup that failed. For example, if settingsFragment is found but titleLayout
    // is not, id is R.id.titleLayout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
