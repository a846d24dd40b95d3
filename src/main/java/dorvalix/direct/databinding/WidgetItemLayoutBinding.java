/*
 * Binds widget_item_layout, a LinearLayout row that holds an ImageView icon and a TextView name.
 * The root is exposed as recentRoot as well as through getRoot. bind looks up recentIcon and then
 * recentName, and builds the holder only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class WidgetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recentIcon;

  @NonNull
  public final TextView recentName;

  @NonNull
  public final LinearLayout recentRoot;

  private WidgetItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView recentIcon,
      @NonNull TextView recentName, @NonNull LinearLayout recentRoot) {
    this.rootView = rootView;
    this.recentIcon = recentIcon;
    this.recentName = recentName;
    this.recentRoot = recentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recentIcon;
      // findChildViewById searches below rootView, so the icon must be a descendant of the root,
      // not the root itself.
      ImageView recentIcon = ViewBindings.findChildViewById(rootView, id);
      if (recentIcon == null) {
        break missingId;
      }

      id = R.id.recentName;
      // This lookup is reached only after the icon was found, so a missing name reports
      // R.id.recentName.
      TextView recentName = ViewBindings.findChildViewById(rootView, id);
      if (recentName == null) {
        break missingId;
      }

      // The root is cast after the child lookups, so missing children are reported before a wrong
      // root type raises ClassCastException.
      LinearLayout recentRoot = (LinearLayout) rootView;

      // recentRoot and rootView refer to one view, so changes made through either field affect the
      // same row.
      return new WidgetItemLayoutBinding((LinearLayout) rootView, recentIcon, recentName,
          recentRoot);
    }
    // For example, if the icon is found and the name is not, id is R.id.recentName, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
