/*
 * Turns an activity result for a SelectionFragment into one of two follow-up actions: type 0
 * builds a StartAction and any other type a FinishAction, both handed to the fragment's
 * runWhenReady. The ActivityResult contents are never read, so only the arrival of a result
 * matters.
 */
package app.task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
  public final int type;
  public final SelectionFragment fragment;

  public ActivityResultHandler(SelectionFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.type) {
      case 0:
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.runWhenReady(new StartAction(fragment));
        return;
      default:
        ActivityResult result2 = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.runWhenReady(new FinishAction(fragment));
        return;
    }
  }
}
