/*
 * Binds the float_window_right layout, a FrameLayout root with a single required child under
 * R.id.barView. Unlike FloatWindowBinding it has no floatRoot field, so callers reach the
 * FrameLayout only through getRoot.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class FloatWindowRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View barView;

  private FloatWindowRightBinding(@NonNull FrameLayout rootView, @NonNull View barView) {
    this.rootView = rootView;
    this.barView = barView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching; the explicit addView below
    // attaches it and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.float_window_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowRightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // With a single lookup, the only message this bind can throw names barView.
    missingId: {
      View barView = ViewBindings.findChildViewById(rootView, R.id.barView);
      if (barView == null) {
        id = R.id.barView;
        break missingId;
      }
      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FloatWindowRightBinding((FrameLayout) rootView, barView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
