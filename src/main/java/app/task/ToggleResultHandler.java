package app.task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 expects a Boolean result, and any other value expects an ActivityResult. A mismatch fails
 * at the cast.
 */
public final class ToggleResultHandler implements ActivityResultCallback {
  public final int type;
  public final SelectionFragment fragment;

  public ToggleResultHandler(SelectionFragment selectionFragment, int type) {
    this.type = type;
    this.fragment = selectionFragment;
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.type) {
      case 0:
        SelectionFragment this_runCompat = this.fragment;
        Boolean result = (Boolean) obj;
        int i2 = SelectionFragment.requestCode;
        Intrinsics.checkNotNullParameter(this_runCompat, "this$0");
        this_runCompat.runWhenReady(new BooleanResultAction(this_runCompat, result));
        return;
      default:
        SelectionFragment selectionFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        int i3 = SelectionFragment.requestCode;
        Intrinsics.checkNotNullParameter(selectionFragment, "this$0");
        // The ActivityResult itself is ignored. The action runs through runWhenReady.
        selectionFragment.runWhenReady(new ActivityResultAction(selectionFragment));
        return;
    }
  }
}
