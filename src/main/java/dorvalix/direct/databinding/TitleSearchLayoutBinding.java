/*
 * Binds title_search_layout, an AppBarLayout root that holds a ClearEditText search field and a
 * Toolbar. bind checks searchEt first and toolBar second, and returns a holder only when both are
 * found. Otherwise it throws a NullPointerException naming the first missing id. Unlike
 * TitleLayoutBinding, the root has no separate field and is reached only through getRoot.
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
import dorvalix.view.ClearEditText;

public final class TitleSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final Toolbar toolBar;

  private TitleSearchLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull ClearEditText searchEt, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.searchEt;
      // The lookup result is cast to dorvalix.view.ClearEditText, so a plain EditText under this
      // id fails the cast.
      ClearEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // This lookup is reached only when searchEt exists, so a failure here reports the toolBar
      // id.
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout only after both lookups succeed. A missing child is
      // therefore reported before a wrong root type.
      return new TitleSearchLayoutBinding((AppBarLayout) rootView, searchEt, toolBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is readable in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
