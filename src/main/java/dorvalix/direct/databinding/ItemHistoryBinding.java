/*
 * Binds a history item layout into one object with a field per view. The layout has a LinearLayout
 * root holding an AppCompatImageButton and a MarqueeTextView. The inflate methods inflate the
 * layout detached, attach it on request, and pass it to bind. Bind finds both children by id or
 * throws naming the first missing one. The historyRoot field is the root view itself, assigned
 * only after both lookups succeed.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;
import dorvalix.view.MarqueeTextView;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton historyBt;

  @NonNull
  public final MarqueeTextView historyName;

  /**
   * Not a child lookup; holds the same instance as rootView.
   */
  @NonNull
  public final LinearLayout historyRoot;

  private ItemHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton historyBt, @NonNull MarqueeTextView historyName,
      @NonNull LinearLayout historyRoot) {
    this.rootView = rootView;
    this.historyBt = historyBt;
    this.historyName = historyName;
    this.historyRoot = historyRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. addView does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: if historyBt exists but historyName does not, the second lookup breaks with id
    // equal to R.id.historyName, and no binding is built.
    missingId: {
      id = R.id.historyBt;
      AppCompatImageButton historyBt = ViewBindings.findChildViewById(rootView, id);
      if (historyBt == null) {
        break missingId;
      }

      id = R.id.historyName;
      MarqueeTextView historyName = ViewBindings.findChildViewById(rootView, id);
      if (historyName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here rather than any missing-view error.
      LinearLayout historyRoot = (LinearLayout) rootView;

      return new ItemHistoryBinding((LinearLayout) rootView, historyBt, historyName, historyRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses getResourceName on the failed id, which throws Resources.NotFoundException
    // if these resources do not know that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
