/*
 * Binds the dialog_seekbar layout, a RelativeLayout root holding one DiscreteSeekBar, to typed
 * fields. inflate creates the view tree and defers to bind, which finds the seek bar by id and
 * builds the binding, or throws naming the missing id.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DialogSeekbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiscreteSeekBar dialogSeekbar;

  private DialogSeekbarBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscreteSeekBar dialogSeekbar) {
    this.rootView = rootView;
    this.dialogSeekbar = dialogSeekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the root's layout params; the addView below does the
    // attaching, which is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeekbarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // The labelled block lets a failed lookup jump past the return with id already set, straight
    // to the single error path after the block.
    missingId: {
      DiscreteSeekBar dialogSeekbar = ViewBindings.findChildViewById(rootView, R.id.dialogSeekbar);
      if (dialogSeekbar == null) {
        id = R.id.dialogSeekbar;
        break missingId;
      }
      return new DialogSeekbarBinding((RelativeLayout) rootView, dialogSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
