/*
 * Binds the fragment_choose_app layout, whose root is itself a RecyclerView, and exposes that same
 * view both as getRoot and as appRv. bind performs no child lookups, so it fails only on a null
 * root or a root of another type.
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

public final class FragmentChooseAppBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView appRv;

  private FragmentChooseAppBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView appRv) {
    this.rootView = rootView;
    this.appRv = appRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAppBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // appRv and rootView refer to the same RecyclerView; no search happens because the list is the
    // root.
    RecyclerView appRv = (RecyclerView) rootView;

    return new FragmentChooseAppBinding((RecyclerView) rootView, appRv);
  }
}
