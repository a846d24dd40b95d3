/*
 * Handles three kinds of results for a SelectionFragment by type. Types 0 and 1 wrap the result in
 * an action handed to runWhenReady, and only type 0 passes its map along. The default type acts at
 * once when the fragment is ready, asking the task to request again for the currently selected
 * items.
 */
package app.task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

public final class ResultHandler implements ActivityResultCallback {
  public final int type;
  public final SelectionFragment fragment;

  public ResultHandler(SelectionFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.type) {
      case 0:
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.runWhenReady(new MapResultAction(fragment, map));
        return;
      case 1:
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.runWhenReady(new ShowResultAction(fragment));
        return;
      default:
        ActivityResult result2 = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike the other branches, a result that arrives while the fragment is not ready is
        // dropped rather than handed on.
        if (fragment.isReady()) {
          SelectionTask task = fragment.task;
          if (task == null) {
            // An unset task raises Kotlin's uninitialized property exception here; the following
            // throw null is never reached and only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("task");
            throw null;
          } else {
            SelectionState selection = fragment.selection;
            if (selection == null) {
              Intrinsics.throwUninitializedPropertyAccessException("pb");
              throw null;
            } else {
              LinkedHashSet selected = selection.selected;
              // Copies the selected LinkedHashSet into a new list in insertion order, so the task
              // gets a snapshot that later changes to the set do not touch.
              task.requestAgain(new ArrayList(selected));
              return;
            }
          }
        } else {
          return;
        }
    }
  }
}
