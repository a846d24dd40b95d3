/*
 * Routes a row click in one of three adapters to that adapter's Function3 click callback, chosen
 * by type: 0 for ToolPopAdapter, 1 for SearchHistoryAdapter, and any other value for StarAdapter.
 * The roles of first and second differ by branch. Type 0 takes the entity first and the holder
 * second, while the other two take the holder first and the entity second. The adapter position is
 * read from the holder at click time.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import dorvalix.direct.model.entity.DirectEntity;
import dorvalix.direct.model.entity.RecentEntity;
import dorvalix.direct.model.entity.SearchHistoryEntity;

public final class ItemClickListener implements View.OnClickListener {
  public final int type;
  public final ItemViewDelegate adapter;
  /**
   * Holds the entity or the view holder depending on type, so constructor arguments must follow
   * each branch's layout or the casts fail.
   */
  public final Object first;
  public final Object second;

  public ItemClickListener(ItemViewDelegate adapter, Object first, Object second, int type) {
    this.type = type;
    this.adapter = adapter;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        ToolPopAdapter toolPopAdapter = (ToolPopAdapter) this.adapter;
        DirectEntity direct = (DirectEntity) this.first;
        RecyclerView.ViewHolder toolPopHolder = (ToolPopAdapter.ToolPopViewHolder) this.second;
        Intrinsics.checkNotNullParameter(toolPopAdapter, "this$0");
        Intrinsics.checkNotNullParameter(direct, "$item");
        Intrinsics.checkNotNullParameter(toolPopHolder, "$holder");
        // The callback is read on click, so a null callback makes the click a no-op. Type 0 passes
        // the holder's itemView rather than the clicked view, in the order item, view, position.
        Function3 onItemClick = toolPopAdapter.getOnItemClick();
        if (onItemClick != null) {
          View itemView = toolPopHolder.itemView;
          Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
          // getAdapterPosition returns RecyclerView.NO_POSITION, -1, when the row was removed or
          // the adapter changed before the next layout; the callback receives that value
          // unchanged.
          onItemClick.invoke(direct, itemView, toolPopHolder.getAdapterPosition());
          return;
        }
        return;
      case 1:
        SearchHistoryAdapter historyAdapter = (SearchHistoryAdapter) this.adapter;
        RecyclerView.ViewHolder historyHolder = (SearchHistoryAdapter.SearchHistoryViewHolder) this.first;
        SearchHistoryEntity history = (SearchHistoryEntity) this.second;
        Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
        Intrinsics.checkNotNullParameter(historyHolder, "$holder");
        Intrinsics.checkNotNullParameter(history, "$item");
        Function3 onHistoryClick = historyAdapter.getOnItemClick();
        if (onHistoryClick != null) {
          Intrinsics.checkNotNullExpressionValue(view, "it");
          // Argument order here is clicked view, position, item, unlike type 0.
          onHistoryClick.invoke(view, historyHolder.getAdapterPosition(), history);
          return;
        }
        return;
      default:
        StarAdapter starAdapter = (StarAdapter) this.adapter;
        RecyclerView.ViewHolder starHolder = (StarAdapter.RecentHolder) this.first;
        RecentEntity recent = (RecentEntity) this.second;
        Intrinsics.checkNotNullParameter(starAdapter, "this$0");
        Intrinsics.checkNotNullParameter(starHolder, "$holder");
        Intrinsics.checkNotNullParameter(recent, "$item");
        Function3 onRecentClick = starAdapter.getOnRecentClick();
        if (onRecentClick != null) {
          Intrinsics.checkNotNullExpressionValue(view, "it");
          onRecentClick.invoke(view, starHolder.getAdapterPosition(), recent);
          return;
        }
        return;
    }
  }
}
