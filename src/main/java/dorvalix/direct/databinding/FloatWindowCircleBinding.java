/*
 * Binds the float_window_circle layout, a FrameLayout root holding a CircleImageView, to typed
 * fields. inflate builds the tree and calls bind, which requires the circle view and reuses the
 * root as floatRoot. If the circle view is absent, a NullPointerException naming its id is raised.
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

import de.hdodenhof.circleimageview.CircleImageView;

import dorvalix.direct.R;

public final class FloatWindowCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CircleImageView, so the view found under R.id.circleView must be of that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView circleView;

  @NonNull
  public final FrameLayout floatRoot;

  private FloatWindowCircleBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView circleView, @NonNull FrameLayout floatRoot) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.floatRoot = floatRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; adding to parent is the next step and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.float_window_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowCircleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      CircleImageView circleView = ViewBindings.findChildViewById(rootView, R.id.circleView);
      if (circleView == null) {
        id = R.id.circleView;
        break missingId;
      }
      // The root doubles as floatRoot; both constructor arguments below are the same FrameLayout
      // instance.
      FrameLayout floatRoot = (FrameLayout) rootView;
      return new FloatWindowCircleBinding((FrameLayout) rootView, circleView, floatRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
