/*
 * Binds an email item layout into one object. The layout has a LinearLayout root holding an
 * ImageView and a text view. Both inflate methods inflate detached and delegate to bind. Bind
 * first takes the root itself as appRoot, then looks up the two children in order, throwing with
 * the name of the first one missing.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ItemEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as the private rootView, taken by a cast of the root in bind rather than by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout appRoot;

  @NonNull
  public final ImageView browserIcon;

  @NonNull
  public final TextView urlTv;

  private ItemEmailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appRoot,
      @NonNull ImageView browserIcon, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.appRoot = appRoot;
    this.browserIcon = browserIcon;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches it, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    LinearLayout appRoot = (LinearLayout) rootView;

    // The root was cast before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before either child is searched.
    int id;
    missingId: {
      // Example: if browserIcon is found but urlTv is not, the second lookup leaves id at
      // R.id.urlTv when it breaks, and that name reaches the message.
      id = R.id.browserIcon;
      ImageView browserIcon = ViewBindings.findChildViewById(rootView, id);
      if (browserIcon == null) {
        break missingId;
      }

      id = R.id.urlTv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      return new ItemEmailBinding((LinearLayout) rootView, appRoot, browserIcon, urlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
