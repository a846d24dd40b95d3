/*
 * Binds the search engine edit layout into an object with one typed field per view. The layout is
 * a ScrollView root holding a help ImageView, a text view and a RecyclerView. Both inflate methods
 * inflate the layout detached, optionally add it to the parent, and delegate to bind. Bind looks
 * up the three children in a fixed order and either builds the instance with all of them or
 * throws, naming the first one it could not find.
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

public final class FragmentSearchEngineEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView engineHelp;

  @NonNull
  public final TextView engineIconTv;

  @NonNull
  public final RecyclerView engineRecyclerView;

  private FragmentSearchEngineEditBinding(@NonNull ScrollView rootView,
      @NonNull ImageView engineHelp, @NonNull TextView engineIconTv,
      @NonNull RecyclerView engineRecyclerView) {
    this.rootView = rootView;
    this.engineHelp = engineHelp;
    this.engineIconTv = engineIconTv;
    this.engineRecyclerView = engineRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEngineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEngineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching goes through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_engine_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEngineEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Order is engineHelp, engineIconTv, engineRecyclerView. A layout lacking both of the last two
    // reports only engineIconTv, because the break leaves id at the first failed lookup.
    missingId: {
      id = R.id.engineHelp;
      ImageView engineHelp = ViewBindings.findChildViewById(rootView, id);
      if (engineHelp == null) {
        break missingId;
      }

      id = R.id.engineIconTv;
      TextView engineIconTv = ViewBindings.findChildViewById(rootView, id);
      if (engineIconTv == null) {
        break missingId;
      }

      id = R.id.engineRecyclerView;
      RecyclerView engineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (engineRecyclerView == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException once all three
      // children have been found.
      return new FragmentSearchEngineEditBinding((ScrollView) rootView, engineHelp, engineIconTv,
          engineRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
