/*
 * Reacts to a dialog's dismissal in one of two ways chosen by type. Type 0 clears the dialog
 * reference held in a SelectionState. Any other type calls update(true) on the search engine edit
 * fragment's view model.
 */
package app.task;

import android.content.DialogInterface;

import engine.SearchEngineEditFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DismissHandler implements DialogInterface.OnDismissListener {
  public final int type;
  public final Object target;

  public DismissHandler(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (this.type) {
      case 0:
        SelectionState selectionState = (SelectionState) this.target;
        Intrinsics.checkNotNullParameter(selectionState, "this$0");
        // Drops the reference to the dismissed dialog so the state no longer holds it after it
        // closes.
        selectionState.dialog = null;
        return;
      default:
        SearchEngineEditFragment searchEngineEditFragment =
            (SearchEngineEditFragment) this.target;
        Intrinsics.checkNotNullParameter(searchEngineEditFragment, "this$0");
        searchEngineEditFragment.getViewModel().update(true);
        return;
    }
  }
}
