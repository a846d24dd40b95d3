/*
 * Binds a count item layout into one object exposing its views as final fields. The layout has a
 * ConstraintLayout root holding a text view and an ImageView. Inflation always ends in bind, which
 * looks up the two children in order and throws naming the first missing one. The recentRoot field
 * is the root view itself, so it and getRoot() return the same object.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ItemDirectCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView directCount;

  @NonNull
  public final ImageView directIcon;

  /**
   * Not a looked-up child; bind fills it with the root view after both child lookups succeed.
   */
  @NonNull
  public final ConstraintLayout recentRoot;

  private ItemDirectCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView directCount, @NonNull ImageView directIcon,
      @NonNull ConstraintLayout recentRoot) {
    this.rootView = rootView;
    this.directCount = directCount;
    this.directIcon = directIcon;
    this.recentRoot = recentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. addView does the attaching, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_direct_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectCountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: if directCount is missing, the first lookup breaks with id equal to
    // R.id.directCount, and directIcon is never searched.
    missingId: {
      id = R.id.directCount;
      TextView directCount = ViewBindings.findChildViewById(rootView, id);
      if (directCount == null) {
        break missingId;
      }

      id = R.id.directIcon;
      ImageView directIcon = ViewBindings.findChildViewById(rootView, id);
      if (directIcon == null) {
        break missingId;
      }

      // Reached only after both children are found. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of any missing-view error.
      ConstraintLayout recentRoot = (ConstraintLayout) rootView;

      return new ItemDirectCountBinding((ConstraintLayout) rootView, directCount, directIcon,
          recentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
