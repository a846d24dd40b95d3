/*
 * Binds the dialog_speical_tag layout, a ScrollView root with five ClearEditText children, to
 * typed final fields. inflate creates the tree and passes it to bind. bind searches the five ids
 * one after another and builds the binding only when all are found; otherwise it throws for the
 * first id that is absent. Callers then use the fields directly, and the class keeps no other
 * state.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;
import dorvalix.view.ClearEditText;

public final class DialogSpeicalTagBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The five edit-text fields are set only through the constructor, which bind calls after finding
   * all of them in the order defaultInputTag, historyTag, queryEngineTag, recentTag, starTag.
   */
  @NonNull
  public final ClearEditText defaultInputTagEt;

  @NonNull
  public final ClearEditText historyTagEt;

  @NonNull
  public final ClearEditText queryEngineTagEt;

  @NonNull
  public final ClearEditText recentTagEt;

  @NonNull
  public final ClearEditText starTagEt;

  private DialogSpeicalTagBinding(@NonNull ScrollView rootView,
      @NonNull ClearEditText defaultInputTagEt, @NonNull ClearEditText historyTagEt,
      @NonNull ClearEditText queryEngineTagEt, @NonNull ClearEditText recentTagEt,
      @NonNull ClearEditText starTagEt) {
    this.rootView = rootView;
    this.defaultInputTagEt = defaultInputTagEt;
    this.historyTagEt = historyTagEt;
    this.queryEngineTagEt = queryEngineTagEt;
    this.recentTagEt = recentTagEt;
    this.starTagEt = starTagEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeicalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeicalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater just so the root receives matching layout params; the actual
    // add happens below, so a true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.dialog_speical_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeicalTagBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Example: with historyTagEt and starTagEt both missing, defaultInputTagEt is found, the
    // historyTagEt check sets id and breaks, and the error names only historyTagEt; starTagEt is
    // never searched.
    missingId: {
      ClearEditText defaultInputTagEt = ViewBindings.findChildViewById(rootView, R.id.defaultInputTagEt);
      if (defaultInputTagEt == null) {
        id = R.id.defaultInputTagEt;
        break missingId;
      }
      ClearEditText historyTagEt = ViewBindings.findChildViewById(rootView, R.id.historyTagEt);
      if (historyTagEt == null) {
        id = R.id.historyTagEt;
        break missingId;
      }
      ClearEditText queryEngineTagEt = ViewBindings.findChildViewById(rootView, R.id.queryEngineTagEt);
      if (queryEngineTagEt == null) {
        id = R.id.queryEngineTagEt;
        break missingId;
      }
      ClearEditText recentTagEt = ViewBindings.findChildViewById(rootView, R.id.recentTagEt);
      if (recentTagEt == null) {
        id = R.id.recentTagEt;
        break missingId;
      }
      ClearEditText starTagEt = ViewBindings.findChildViewById(rootView, R.id.starTagEt);
      if (starTagEt == null) {
        id = R.id.starTagEt;
        break missingId;
      }
      return new DialogSpeicalTagBinding((ScrollView) rootView, defaultInputTagEt, historyTagEt,
          queryEngineTagEt, recentTagEt, starTagEt);
    }
    // getResourceName yields the package:type/entry form of the id, so the message carries the
    // id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
