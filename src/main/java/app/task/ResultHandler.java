package app.task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The type picks the branch: 0 expects a Map result, and any other value expects an
 * ActivityResult. A mismatch fails at the cast.
 */
public final class ResultHandler implements ActivityResultCallback {
  public final int type;
  public final SelectionFragment fragment;

  public ResultHandler(SelectionFragment selectionFragment, int type) {
    this.type = type;
    this.fragment = selectionFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.type) {
      case 0:
        SelectionFragment selectionFragment = this.fragment;
        Map map = (Map) obj;
        int i2 = SelectionFragment.requestCode;
        Intrinsics.checkNotNullParameter(selectionFragment, "this$0");
        selectionFragment.runWhenReady(new MapResultAction(selectionFragment, map));
        return;
      case 1:
        SelectionFragment selectionFragment2 = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        int i3 = SelectionFragment.requestCode;
        Intrinsics.checkNotNullParameter(selectionFragment2, "this$0");
        // The ActivityResult is never read. Only the arrival of a result triggers the action.
        selectionFragment2.runWhenReady(new ShowResultAction(selectionFragment2));
        return;
      default:
        SelectionFragment selectionFragment3 = this.fragment;
        ActivityResult result2 = (ActivityResult) obj;
        int i4 = SelectionFragment.requestCode;
        Intrinsics.checkNotNullParameter(selectionFragment3, "this$0");
        // Unlike the other branches, this one does not defer. If the fragment is not ready, the
        // result is dropped.
        if (selectionFragment3.isReady()) {
          SelectionTask originalEnvelope = selectionFragment3.task;
          // Both task and selection must be initialised by now, or an uninitialised-property
          // exception is thrown.
          if (originalEnvelope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("task");
            throw null;
          } else {
            SelectionState magazine = selectionFragment3.selection;
            if (magazine == null) {
              Intrinsics.throwUninitializedPropertyAccessException("pb");
              throw null;
            } else {
              LinkedHashSet secondValue = magazine.selected;
              // The copy comes from a LinkedHashSet, so the list keeps insertion order and holds
              // no duplicates.
              originalEnvelope.onItemsSelected(new ArrayList(secondValue));
              return;
            }
          }
        } else {
          return;
        }
    }
  }
}
