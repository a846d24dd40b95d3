/*
 * Binds widget_layout, a FrameLayout root that holds a single GridView. bind requires
 * widgetGridView, throws a NullPointerException naming its id when it is absent, and then casts
 * the root.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView widgetGridView;

  private WidgetLayoutBinding(@NonNull FrameLayout rootView, @NonNull GridView widgetGridView) {
    this.rootView = rootView;
    this.widgetGridView = widgetGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is added to parent only by the addView call below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so breaking out always leaves id at R.id.widgetGridView for the
    // error message.
    missingId: {
      id = R.id.widgetGridView;
      GridView widgetGridView = ViewBindings.findChildViewById(rootView, id);
      if (widgetGridView == null) {
        break missingId;
      }

      // The root is cast only after the grid is found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new WidgetLayoutBinding((FrameLayout) rootView, widgetGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
