/*
 * Wraps an inflated settings layout whose root is a LinearLayout, holding direct references to its
 * fragment container and to the binding of a nested title bar. Both inflate overloads end in bind,
 * and callers may also pass an existing view straight to bind. bind looks up each required child
 * by ID and stops with an exception at the first one it cannot find, so a constructed instance has
 * every field set.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityViewSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  private ActivityViewSettingsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is done
    // separately afterwards. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to one shared error path after the block. id keeps the last ID
    // searched, so the message names the first missing view.
    missingId: {
      id = R.id.settingsFragment;
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityViewSettingsBinding((LinearLayout) rootView, settingsFragment,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
