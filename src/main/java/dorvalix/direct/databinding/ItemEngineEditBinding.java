/*
 * Binds a search engine item layout into one object. The layout has a RelativeLayout root holding
 * an ImageView and a text view. Inflation goes through bind, which casts the root to serve as
 * appRoot and then looks up the two children in order. Bind throws naming the first child it
 * cannot find, so a returned binding has every field set.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ItemEngineEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself; bind assigns it by cast, so appRoot and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout appRoot;

  @NonNull
  public final ImageView engineIcon;

  @NonNull
  public final TextView engineName;

  private ItemEngineEditBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appRoot,
      @NonNull ImageView engineIcon, @NonNull TextView engineName) {
    this.rootView = rootView;
    this.appRoot = appRoot;
    this.engineIcon = engineIcon;
    this.engineName = engineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than by the inflater, so a true attachToParent with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_engine_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngineEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    RelativeLayout appRoot = (RelativeLayout) rootView;

    // The cast above runs first, so a root that is not a RelativeLayout throws ClassCastException
    // before engineIcon or engineName is searched.
    int id;
    missingId: {
      // Example: a layout lacking engineIcon breaks on this first lookup with id set to
      // R.id.engineIcon, and engineName is never searched.
      id = R.id.engineIcon;
      ImageView engineIcon = ViewBindings.findChildViewById(rootView, id);
      if (engineIcon == null) {
        break missingId;
      }

      id = R.id.engineName;
      TextView engineName = ViewBindings.findChildViewById(rootView, id);
      if (engineName == null) {
        break missingId;
      }

      return new ItemEngineEditBinding((RelativeLayout) rootView, appRoot, engineIcon, engineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved resource name rather than the numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
