/*
 * Starts an ItemTouchHelper drag of a menu-order row the moment a finger touches the view this
 * listener is attached to, instead of waiting for a long press.
 */
package app.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;


public final class DragTouchListener implements View.OnTouchListener {
  public final MenuOrderAdapter adapter;
  public final ItemTouchHelper helper;
  public final MenuOrderAdapter.MenuOrderViewHolder holder;

  public DragTouchListener(MenuOrderAdapter adapter, ItemTouchHelper helper, MenuOrderAdapter.MenuOrderViewHolder holder) {
    this.adapter = adapter;
    this.helper = helper;
    this.holder = holder;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    MenuOrderAdapter adapter = this.adapter;
    ItemTouchHelper helper = this.helper;
    RecyclerView.ViewHolder holder = this.holder;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(helper, "$it");
    Intrinsics.checkNotNullParameter(holder, "$holder");
    // A drag can start only while the adapter reports a touch helper, so clearing it there turns
    // dragging off without removing this listener. Only ACTION_DOWN starts a drag; moves and lifts
    // pass through.
    if (adapter.getItemTouchHelper() != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      helper.startDrag(holder);
}
    // Returning false leaves the event unconsumed, so the view's other touch and click handling
    // still runs.
    return false;
  }
}
