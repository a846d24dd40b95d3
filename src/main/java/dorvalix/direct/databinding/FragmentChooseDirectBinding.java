/*
 * Binds the fragment_choose_direct layout, whose root is a RecyclerView, and exposes that one view
 * both through getRoot and as directRv. bind does no child lookups, so a null root or a root of
 * another type is its only way to fail.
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

public final class FragmentChooseDirectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView directRv;

  private FragmentChooseDirectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView directRv) {
    this.rootView = rootView;
    this.directRv = directRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives matching layout params; the add below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_choose_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDirectBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException tagged rootView before the cast runs,
    // even though the parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView directRv = (RecyclerView) rootView;

    return new FragmentChooseDirectBinding((RecyclerView) rootView, directRv);
  }
}
