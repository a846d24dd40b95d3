/*
 * Forwards a result to a SelectionFragment through runWhenReady, chosen by type. Type 0 wraps the
 * Boolean result in a BooleanResultAction. Any other type ignores the ActivityResult contents and
 * builds an ActivityResultAction.
 */
package app.task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleResultHandler implements ActivityResultCallback {
  public final int type;
  public final SelectionFragment fragment;

  public ToggleResultHandler(SelectionFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.type) {
      case 0:
        Boolean result = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.runWhenReady(new BooleanResultAction(fragment, result));
        return;
      default:
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.runWhenReady(new ActivityResultAction(fragment));
        return;
    }
  }
}
