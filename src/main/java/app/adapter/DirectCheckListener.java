package app.adapter;

import android.widget.CompoundButton;

import com.drakeet.multitype.ItemViewDelegate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import dorvalix.direct.model.entity.DirectEntity;

/**
 * The type is set only by which constructor is used: DirectListAdapter gives 0 and EngineAdapter
 * gives 1. Argument order differs between the two.
 */
public final class DirectCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final int type;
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
        DirectEntity $item = this.item;
        DirectListAdapter this$0 = (DirectListAdapter) this.adapter;
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The stored flag is the inverse of the checkbox: checked stores 0 and unchecked stores 1.
        $item.setEnabled(!checked ? 1 : 0);
        DirectChangeListener directChangeListener = this$0.getListener();
        if (directChangeListener != null) {
          // The listener gets the checkbox state, not the inverted value just stored.
          directChangeListener.onEnabledChanged($item, checked);
          return;
        }
        return;
      default:
        EngineAdapter this$02 = (EngineAdapter) this.adapter;
        DirectEntity $item2 = this.item;
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        Intrinsics.checkNotNullParameter($item2, "$item");
        Function2 onEngineToggled = this$02.getOnEngineToggled();
        if (onEngineToggled != null) {
          // The engine toggle stores nothing itself. It only forwards the item and the boxed
          // state.
          onEngineToggled.invoke($item2, Boolean.valueOf(checked));
          return;
        }
        return;
    }
  }
}
