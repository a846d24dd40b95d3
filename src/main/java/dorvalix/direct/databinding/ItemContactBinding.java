/*
 * Binds a contact list item layout into one object with a typed field per view. The layout has a
 * ConstraintLayout root holding two ImageViews and two text views. The inflate methods inflate the
 * layout without attaching it, add it to the parent on request, and hand it to bind. Bind finds
 * each child by id in order and throws naming the first missing one. The contactRoot field is the
 * root view itself, not a separate child.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  /**
   * Holds the same instance as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final ConstraintLayout contactRoot;

  @NonNull
  public final ImageView sendSms;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callPhone,
      @NonNull TextView contactName, @NonNull TextView contactNumber,
      @NonNull ConstraintLayout contactRoot, @NonNull ImageView sendSms) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.contactRoot = contactRoot;
    this.sendSms = sendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the parent serves only for layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: if sendSms is missing, callPhone, contactName and contactNumber are found and the
    // root is cast. The fourth lookup then leaves id at R.id.sendSms when it breaks.
    missingId: {
      id = R.id.callPhone;
      ImageView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      // The cast precedes the sendSms lookup. A root that is not a ConstraintLayout throws
      // ClassCastException there, so a missing sendSms is never reported for it.
      ConstraintLayout contactRoot = (ConstraintLayout) rootView;

      id = R.id.sendSms;
      ImageView sendSms = ViewBindings.findChildViewById(rootView, id);
      if (sendSms == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, callPhone, contactName,
          contactNumber, contactRoot, sendSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name from getResourceName, which throws
    // Resources.NotFoundException if the id is unknown to these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
