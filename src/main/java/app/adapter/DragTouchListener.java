package app.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ViewAnimatorHandle;
import app.compat.ViewCompatHelper;
import app.lambda.Checks;

import java.util.WeakHashMap;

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
    Checks.checkNotNullParameter(this$0, "this$0");
    Checks.checkNotNullParameter($it, "$it");
    Checks.checkNotNullParameter($holder, "$holder");
    // Acts only on ACTION_DOWN, and only when the adapter has a listener. Otherwise the touch
    // passes through untouched.
    if (this$0.listener != null && motionEvent.getAction() == 0) {
      ItemTouchHelper.Callback callback = $it.m;
      RecyclerView recyclerView = $it.r;
      int flags = callback.getMovementFlags(recyclerView, $holder);
      WeakHashMap<View, ViewAnimatorHandle> animators = ViewCompatHelper.animators;
      int layoutDirection = ViewCompatHelper.impl.getLayoutDirection(recyclerView);
      // Turn relative (start/end) movement flags into absolute (left/right) ones for the layout direction.
      int relativeFlags = flags & 0x303030;
      int enabled = 1;
      if (relativeFlags != 0) {
        int absoluteFlags = flags & ~relativeFlags;
        int converted;
        if (layoutDirection == 0) {
          // Left-to-right: START 0x10 becomes LEFT 0x04, and END 0x20 becomes RIGHT 0x08.
          converted = relativeFlags >> 2;
        } else {
          // Right-to-left: START 0x10 shifts to 0x08 (RIGHT). END 0x20 shifts to 0x10, then 0x04
          // (LEFT).
          int shifted = relativeFlags >> 1;
          absoluteFlags |= ~0x303030 & shifted;
          converted = (shifted & 0x303030) >> 2;
        }
        flags = absoluteFlags | converted;
      }
      // Drag flags sit in the 0xff0000 byte. If none are set, nothing starts and an error is
      // logged.
      if (((flags & 0xff0000) == 0 ? 0 : enabled) == 0) {
        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
      } else if ($holder.itemView.getParent() != $it.r) {
        Log.e("ItemTouchHelper",
            "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
      } else {
        VelocityTracker velocityTracker = $it.t;
        // Any earlier tracker is recycled before a fresh one is obtained, so a tracker never leaks
        // between drags.
        if (velocityTracker != null) {
          velocityTracker.recycle();
        }
        $it.t = VelocityTracker.obtain();
        $it.i = 0.0F;
        $it.h = 0.0F;
        $it.s($holder, 2);
      }
    }
    // Returns false so the touch is never consumed and other handlers still receive it.
    return false;
  }
}
