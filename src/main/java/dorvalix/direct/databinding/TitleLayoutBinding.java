/*
 * Binds title_layout, an AppBarLayout root that holds a Toolbar. The root is exposed as
 * appBarLayout as well as through getRoot. bind requires the toolBar child and throws a
 * NullPointerException naming its id when it is absent. SettingsActivityBinding reaches this class
 * through bind for its included title layout.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolBar;

  private TitleLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before the child lookup, so a root of the wrong type fails with
    // ClassCastException before the toolBar check runs.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    int id;
    // Only one view is required here. Breaking out of the block therefore always leaves id at
    // R.id.toolBar for the error message.
    missingId: {
      id = R.id.toolBar;
      // The result is typed as the appcompat Toolbar, so a view of another class under this id
      // fails the cast on assignment.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // appBarLayout and the cast rootView are the same object, giving two names for one view.
      return new TitleLayoutBinding((AppBarLayout) rootView, appBarLayout, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
