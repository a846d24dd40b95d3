package app.task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both branches ignore the result's contents. Type 0 queues StartAction, and every other value
 * queues FinishAction.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
  public final int type;
  public final SelectionFragment fragment;

  public ActivityResultHandler(SelectionFragment selectionFragment, int type) {
    this.type = type;
    this.fragment = selectionFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.type) {
      case 0:
        SelectionFragment selectionFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        int i2 = SelectionFragment.requestCode;
        Intrinsics.checkNotNullParameter(selectionFragment, "this$0");
        // Queued through runWhenReady rather than run directly against the fragment.
        selectionFragment.runWhenReady(new StartAction(selectionFragment));
        return;
      default:
        SelectionFragment selectionFragment2 = this.fragment;
        ActivityResult result2 = (ActivityResult) obj;
        int i3 = SelectionFragment.requestCode;
        Intrinsics.checkNotNullParameter(selectionFragment2, "this$0");
        selectionFragment2.runWhenReady(new FinishAction(selectionFragment2));
        return;
    }
  }
}
