/*
 * Binds a list item layout into one object with a field per view. The layout has a LinearLayout
 * root holding an AppCompatCheckBox, two text views, an ImageView and an AppCompatImageView. Both
 * inflate methods inflate detached and call bind, which resolves each child by id in a fixed order
 * or throws naming the first missing one. The directRoot field is the root view itself, obtained
 * by a cast rather than a search.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ItemAppDirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox directCheck;

  @NonNull
  public final TextView directClass;

  @NonNull
  public final ImageView directIcon;

  @NonNull
  public final TextView directName;

  /**
   * Same object as the private rootView, so directRoot and getRoot() can be used interchangeably.
   */
  @NonNull
  public final LinearLayout directRoot;

  @NonNull
  public final AppCompatImageView directTest;

  private ItemAppDirectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox directCheck, @NonNull TextView directClass,
      @NonNull ImageView directIcon, @NonNull TextView directName,
      @NonNull LinearLayout directRoot, @NonNull AppCompatImageView directTest) {
    this.rootView = rootView;
    this.directCheck = directCheck;
    this.directClass = directClass;
    this.directIcon = directIcon;
    this.directName = directName;
    this.directRoot = directRoot;
    this.directTest = directTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_app_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDirectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: if directTest alone is missing, four lookups succeed and the root cast runs. The
    // fifth lookup then sets id to R.id.directTest and breaks, and that name goes into the
    // exception message.
    missingId: {
      id = R.id.directCheck;
      AppCompatCheckBox directCheck = ViewBindings.findChildViewById(rootView, id);
      if (directCheck == null) {
        break missingId;
      }

      id = R.id.directClass;
      TextView directClass = ViewBindings.findChildViewById(rootView, id);
      if (directClass == null) {
        break missingId;
      }

      id = R.id.directIcon;
      ImageView directIcon = ViewBindings.findChildViewById(rootView, id);
      if (directIcon == null) {
        break missingId;
      }

      id = R.id.directName;
      TextView directName = ViewBindings.findChildViewById(rootView, id);
      if (directName == null) {
        break missingId;
      }

      // The cast runs before directTest is looked up. A root that is not a LinearLayout throws
      // ClassCastException before directTest is checked, even if directTest is also missing.
      LinearLayout directRoot = (LinearLayout) rootView;

      id = R.id.directTest;
      AppCompatImageView directTest = ViewBindings.findChildViewById(rootView, id);
      if (directTest == null) {
        break missingId;
      }

      return new ItemAppDirectBinding((LinearLayout) rootView, directCheck, directClass, directIcon,
          directName, directRoot, directTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
