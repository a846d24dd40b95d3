/*
 * Wraps the notification_sub_layout view tree, a lone LinearLayout that serves both as the root
 * and as notificationSubLayout. Callers inflate it through either inflate overload or wrap an
 * existing view with bind, and both paths end in bind.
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

public final class NotificationSubLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationSubLayout;

  private NotificationSubLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationSubLayout) {
    this.rootView = rootView;
    this.notificationSubLayout = notificationSubLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // parameters. Attaching is done by addView only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.notification_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSubLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object, so changes made through either reach one view. A
    // root of another type throws ClassCastException.
    LinearLayout notificationSubLayout = (LinearLayout) rootView;

    return new NotificationSubLayoutBinding((LinearLayout) rootView, notificationSubLayout);
  }
}
