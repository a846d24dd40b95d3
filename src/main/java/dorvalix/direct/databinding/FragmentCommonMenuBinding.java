/*
 * Binds the fragment_common_menu layout, whose root is a RecyclerView, and exposes that same view
 * as getRoot and as menuRv. bind runs no child lookups; it throws only on a null root or a root
 * that is not a RecyclerView.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dorvalix.direct.R;

public final class FragmentCommonMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView menuRv;

  private FragmentCommonMenuBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView menuRv) {
    this.rootView = rootView;
    this.menuRv = menuRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the explicit add below requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_common_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // menuRv is the root itself cast to RecyclerView, so both fields name one view.
    RecyclerView menuRv = (RecyclerView) rootView;

    return new FragmentCommonMenuBinding((RecyclerView) rootView, menuRv);
  }
}
