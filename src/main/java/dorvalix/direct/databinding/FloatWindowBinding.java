/*
 * Binds the float_window layout, a FrameLayout root with one child found by R.id.barView. bind
 * exposes the root twice, as getRoot and as the floatRoot field. It throws a NullPointerException
 * naming barView if that child is absent.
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

public final class FloatWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View barView;

  /**
   * Same object as rootView: bind assigns the cast root here, so floatRoot is not searched among
   * the children.
   */
  @NonNull
  public final FrameLayout floatRoot;

  private FloatWindowBinding(@NonNull FrameLayout rootView, @NonNull View barView,
      @NonNull FrameLayout floatRoot) {
    this.rootView = rootView;
    this.barView = barView;
    this.floatRoot = floatRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the add is done next and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches below the root, which is why barView is looked up while
      // floatRoot, the root itself, is not.
      View barView = ViewBindings.findChildViewById(rootView, R.id.barView);
      if (barView == null) {
        id = R.id.barView;
        break missingId;
      }
      FrameLayout floatRoot = (FrameLayout) rootView;
      return new FloatWindowBinding((FrameLayout) rootView, barView, floatRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
