/*
 * Wraps the notification_layout view tree, whose root LinearLayout is the only bound view and is
 * exposed both through getRoot and as notificationLayout. Both inflate overloads end in bind, so
 * inflating a new tree and wrapping an existing one build the holder the same way.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvalix.direct.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationLayout;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationLayout) {
    this.rootView = rootView;
    this.notificationLayout = notificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent only supplies layout parameters and the view
    // is added below. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the bound view is the root itself; a root that is not a
    // LinearLayout fails here with ClassCastException.
    LinearLayout notificationLayout = (LinearLayout) rootView;

    return new NotificationLayoutBinding((LinearLayout) rootView, notificationLayout);
  }
}
