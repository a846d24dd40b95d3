/*
 * Wraps the preference_icon layout, whose root is a single CircleImageView from the hdodenhof
 * library, exposed both as getRoot and as preferenceIcon. Each inflate overload funnels into bind,
 * which casts the root and builds the holder.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import dorvalix.direct.R;

public final class PreferenceIconBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView preferenceIcon;

  private PreferenceIconBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView preferenceIcon) {
    this.rootView = rootView;
    this.preferenceIcon = preferenceIcon;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated view is unattached until addView runs, and
    // addView runs only when attachToParent is true. A true flag with a null parent throws on that
    // call.
    View root = inflater.inflate(R.layout.preference_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The icon is the root itself, so there is no id lookup and no missing-view error, only a
    // ClassCastException if the root is some other view class.
    CircleImageView preferenceIcon = (CircleImageView) rootView;

    return new PreferenceIconBinding((CircleImageView) rootView, preferenceIcon);
  }
}
