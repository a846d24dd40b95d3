package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import dorvalix.direct.model.entity.DirectEntity;
import dorvalix.direct.model.entity.RecentEntity;
import dorvalix.direct.model.entity.SearchHistoryEntity;

/**
 * The field order differs by type. For 0, first is the item and second is the holder. For 1 and
 * the default, first is the holder and second is the item. Constructor arguments must follow this.
 */
public final class ItemClickListener implements View.OnClickListener {
  public final int type;
  public final ItemViewDelegate adapter;
  public final Object first;
  public final Object second;

  public ItemClickListener(ItemViewDelegate listAdapter, Object obj, Object obj2, int type) {
    this.type = type;
    this.adapter = listAdapter;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        ToolPopAdapter this$0 = (ToolPopAdapter) this.adapter;
        DirectEntity $item = (DirectEntity) this.first;
        RecyclerView.ViewHolder $holder = (ToolPopAdapter.ToolPopViewHolder) this.second;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Function3 onItemClick = this$0.getOnItemClick();
        // With no callback set, the click is ignored.
        if (onItemClick != null) {
          View view2 = $holder.itemView;
          Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
          // This branch passes holder.itemView rather than the clicked view. The other branches
          // pass the clicked view.
          onItemClick.invoke($item, view2, $holder.getAdapterPosition());
          return;
        }
        return;
      case 1:
        SearchHistoryAdapter this$02 = (SearchHistoryAdapter) this.adapter;
        RecyclerView.ViewHolder $holder2 = (SearchHistoryAdapter.SearchHistoryViewHolder) this.first;
        SearchHistoryEntity $item2 = (SearchHistoryEntity) this.second;
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        Intrinsics.checkNotNullParameter($holder2, "$holder");
        Intrinsics.checkNotNullParameter($item2, "$item");
        Function3 onItemClick2 = this$02.getOnItemClick();
        if (onItemClick2 != null) {
          Intrinsics.checkNotNullExpressionValue(view, "it");
          onItemClick2.invoke(view, $holder2.getAdapterPosition(), $item2);
          return;
        }
        return;
      // The default covers type 2 and any other value, so an unknown type is treated as a
      // recent-item click.
      default:
        RecentAdapter2 this$03 = (RecentAdapter2) this.adapter;
        RecyclerView.ViewHolder $holder3 = (RecentAdapter2.RecentHolder) this.first;
        RecentEntity $item3 = (RecentEntity) this.second;
        Intrinsics.checkNotNullParameter(this$03, "this$0");
        Intrinsics.checkNotNullParameter($holder3, "$holder");
        Intrinsics.checkNotNullParameter($item3, "$item");
        Function3 onRecentClick = this$03.getOnRecentClick();
        if (onRecentClick != null) {
          Intrinsics.checkNotNullExpressionValue(view, "it");
          onRecentClick.invoke(view, $holder3.getAdapterPosition(), $item3);
          return;
        }
        return;
    }
  }
}
