package app.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;


/**
 * Starts a drag as soon as a finger touches the handle, without waiting for a long press.
 */
public final class DragTouchListener implements View.OnTouchListener {
  public final MenuOrderAdapter adapter;
  public final ItemTouchHelper helper;
  public final MenuOrderAdapter.MenuOrderViewHolder holder;

  public DragTouchListener(MenuOrderAdapter this$0, ItemTouchHelper itemTouchHelper, MenuOrderAdapter.MenuOrderViewHolder $holder) {
    this.adapter = this$0;
    this.helper = itemTouchHelper;
    this.holder = $holder;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    MenuOrderAdapter this$0 = this.adapter;
    ItemTouchHelper $it = this.helper;
    RecyclerView.ViewHolder $holder = this.holder;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($it, "$it");
    Intrinsics.checkNotNullParameter($holder, "$holder");
    // Acts only on ACTION_DOWN, and only when the adapter has a listener. Otherwise the touch
    // passes through untouched.
    if (this$0.getItemTouchHelper() != null && motionEvent.getAction() == 0) {
      $it.startDrag($holder);
}
    // Returns false so the touch is never consumed and other handlers still receive it.
    return false;
  }
}
