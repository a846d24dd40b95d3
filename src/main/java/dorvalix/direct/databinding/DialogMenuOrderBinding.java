/*
 * Gives typed access to the view tree of the dialog_menu_order layout, whose root is itself a
 * RecyclerView. Both inflate overloads inflate the layout and pass it to bind, which only checks
 * for null and casts the root.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dorvalix.direct.R;

/**
 * Order of Menu
 */
public final class DialogMenuOrderBinding implements ViewBinding {
  private final RecyclerView rootView;

  private DialogMenuOrderBinding(RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent but
    // leaves the adding to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_menu_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuOrderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    return new DialogMenuOrderBinding((RecyclerView) rootView);
  }
}
