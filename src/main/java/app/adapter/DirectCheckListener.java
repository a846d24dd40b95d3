/*
 * Handles checkbox toggles for two adapters, chosen by the constructor used: type 0 serves a
 * DirectListAdapter row and type 1 an EngineAdapter row. Both forward the item and the checked
 * state to the adapter's listener when one is set. Only the direct-list branch also writes to the
 * item first.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.drakeet.multitype.ItemViewDelegate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import dorvalix.direct.model.entity.DirectEntity;

public final class DirectCheckListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Set only by the constructors, so it always matches the adapter's real class and the casts in
   * onCheckedChanged hold.
   */
  public final int type;
  /**
   * Held as the shared ItemViewDelegate type so one field can carry either adapter.
   */
  public final ItemViewDelegate adapter;
  public final DirectEntity item;

  public DirectCheckListener(DirectEntity directEntity, DirectListAdapter directListAdapter) {
    this.type = 0;
    this.item = directEntity;
    this.adapter = directListAdapter;
  }

  public DirectCheckListener(EngineAdapter engineAdapter, DirectEntity directEntity) {
    this.type = 1;
    this.adapter = engineAdapter;
    this.item = directEntity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    switch (this.type) {
      case 0:
        DirectEntity direct = this.item;
        DirectListAdapter listAdapter = (DirectListAdapter) this.adapter;
        Intrinsics.checkNotNullParameter(direct, "$item");
        Intrinsics.checkNotNullParameter(listAdapter, "this$0");
        direct.setEnabled(!checked ? 1 : 0);
        // The listener is looked up at toggle time rather than captured at bind time, so a
        // listener set later still receives events.
        DirectChangeListener directChangeListener = listAdapter.getListener();
        if (directChangeListener != null) {
          directChangeListener.onEnabledChanged(direct, checked);
          return;
        }
        return;
      default:
        // Type 1 leaves the entity unchanged and only reports the toggle; with a null callback the
        // toggle has no effect here.
        EngineAdapter engineAdapter = (EngineAdapter) this.adapter;
        DirectEntity engine = this.item;
        Intrinsics.checkNotNullParameter(engineAdapter, "this$0");
        Intrinsics.checkNotNullParameter(engine, "$item");
        Function2 onEngineToggled = engineAdapter.getOnEngineToggled();
        if (onEngineToggled != null) {
          onEngineToggled.invoke(engine, Boolean.valueOf(checked));
          return;
        }
        return;
    }
  }
}
