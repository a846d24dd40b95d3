/*
 * Binds widget_recent, a RelativeLayout root that holds an ImageView. The root is exposed as
 * widgetRoot as well as through getRoot. bind requires widgetIcon and throws a
 * NullPointerException naming its id when it is absent. Only after that does it cast the root and
 * build the holder.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class WidgetRecentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView widgetIcon;

  @NonNull
  public final RelativeLayout widgetRoot;

  private WidgetRecentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView widgetIcon,
      @NonNull RelativeLayout widgetRoot) {
    this.rootView = rootView;
    this.widgetIcon = widgetIcon;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. addView
    // attaches it only when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.widget_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecentBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, leaving the block always means widgetIcon was not found below
    // rootView.
    missingId: {
      id = R.id.widgetIcon;
      ImageView widgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetIcon == null) {
        break missingId;
      }

      // widgetRoot is the cast root itself, so it and rootView name the same view. A root of
      // another class throws ClassCastException here.
      RelativeLayout widgetRoot = (RelativeLayout) rootView;

      return new WidgetRecentBinding((RelativeLayout) rootView, widgetIcon, widgetRoot);
    }
    // The message reads "Missing required view with ID: " followed by the resource name of
    // widgetIcon, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
