/*
 * Binds the fragment_direct_edit layout, a ScrollView root holding a TextView and a RecyclerView,
 * to typed final fields. inflate builds the tree and passes it to bind, which finds directEditTv
 * first and directRecyclerView second. It builds the binding only if both exist. Either absence
 * ends in a NullPointerException carrying the missing id's resource name.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class FragmentDirectEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView directEditTv;

  @NonNull
  public final RecyclerView directRecyclerView;

  private FragmentDirectEditBinding(@NonNull ScrollView rootView, @NonNull TextView directEditTv,
      @NonNull RecyclerView directRecyclerView) {
    this.rootView = rootView;
    this.directEditTv = directEditTv;
    this.directRecyclerView = directRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false yields parent-matching layout params; the add that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_direct_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Example: a layout lacking only directRecyclerView passes the first check, then sets id to
    // R.id.directRecyclerView and breaks, so that name appears in the message.
    missingId: {
      TextView directEditTv = ViewBindings.findChildViewById(rootView, R.id.directEditTv);
      if (directEditTv == null) {
        id = R.id.directEditTv;
        break missingId;
      }
      RecyclerView directRecyclerView = ViewBindings.findChildViewById(rootView, R.id.directRecyclerView);
      if (directRecyclerView == null) {
        id = R.id.directRecyclerView;
        break missingId;
      }
      // Cast without a check; a root that is not a ScrollView throws ClassCastException here.
      return new FragmentDirectEditBinding((ScrollView) rootView, directEditTv,
          directRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
