/*
 * Binds the star edit layout into an object exposing each of its views as a final field. The
 * layout has a ScrollView root holding a text view, a help ImageView and a RecyclerView. The
 * inflate methods inflate the layout without attaching it, add it to the parent on request, and
 * pass the root to bind. Bind succeeds only when all three children exist, and otherwise throws
 * naming the missing one.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class FragmentStarEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView starEditTv;

  @NonNull
  public final ImageView starHelp;

  @NonNull
  public final RecyclerView starRecyclerView;

  private FragmentStarEditBinding(@NonNull ScrollView rootView, @NonNull TextView starEditTv,
      @NonNull ImageView starHelp, @NonNull RecyclerView starRecyclerView) {
    this.rootView = rootView;
    this.starEditTv = starEditTv;
    this.starHelp = starHelp;
    this.starRecyclerView = starRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the inflater only borrows the parent for layout params;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_star_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookup runs starEditTv, starHelp, starRecyclerView. If only starHelp is missing, id equals
    // R.id.starHelp at the break, the found starEditTv is discarded, and starRecyclerView is never
    // searched.
    missingId: {
      id = R.id.starEditTv;
      TextView starEditTv = ViewBindings.findChildViewById(rootView, id);
      if (starEditTv == null) {
        break missingId;
      }

      id = R.id.starHelp;
      ImageView starHelp = ViewBindings.findChildViewById(rootView, id);
      if (starHelp == null) {
        break missingId;
      }

      id = R.id.starRecyclerView;
      RecyclerView starRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (starRecyclerView == null) {
        break missingId;
      }

      return new FragmentStarEditBinding((ScrollView) rootView, starEditTv, starHelp,
          starRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resolved resource
    // name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
