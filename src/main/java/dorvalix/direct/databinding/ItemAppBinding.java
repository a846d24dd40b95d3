/*
 * Binds an app list item layout into an object with a typed field for each view. The layout has a
 * ConstraintLayout root holding an icon, three text views and two ShineButton widgets. Inflation
 * always ends in bind, which looks up the children in order and throws, naming the first one
 * missing. The appRoot field is not looked up as a child. It is the root view itself, so appRoot
 * and getRoot() return the same object.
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

import com.sackcentury.shinebuttonlib.ShineButton;

import dorvalix.direct.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Same instance as rootView, because bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout appRoot;

  @NonNull
  public final ShineButton iceBt;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final ShineButton startBt;

  @NonNull
  public final TextView versionName;

  private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ConstraintLayout appRoot, @NonNull ShineButton iceBt,
      @NonNull TextView packageName, @NonNull ShineButton startBt, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appRoot = appRoot;
    this.iceBt = iceBt;
    this.packageName = packageName;
    this.startBt = startBt;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: with appIcon and appName present but iceBt absent, the appRoot cast still runs.
    // Then id is set to R.id.iceBt, and the break sends control to the throw that names it.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id unchanged. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before iceBt, packageName, startBt or
      // versionName is searched.
      ConstraintLayout appRoot = (ConstraintLayout) rootView;

      id = R.id.iceBt;
      ShineButton iceBt = ViewBindings.findChildViewById(rootView, id);
      if (iceBt == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.startBt;
      ShineButton startBt = ViewBindings.findChildViewById(rootView, id);
      if (startBt == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Casting again yields the same object already held as appRoot; this copy fills the private
      // rootView field returned by getRoot.
      return new ItemAppBinding((ConstraintLayout) rootView, appIcon, appName, appRoot, iceBt,
          packageName, startBt, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
