/*
 * Routes a row click to a callback held by one of two list adapters, picked by type. The adapter,
 * view holder and item are captured when the listener is made and cast back on each click. A type
 * of 0 reads them as a DirectCountAdapter, its holder and a DirectCount; any other type reads them
 * as a SearchHistoryAdapter, its holder and a SearchHistoryEntity.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;
import kotlin.jvm.functions.Function3;
import dorvalix.direct.model.entity.DirectCount;
import dorvalix.direct.model.entity.SearchHistoryEntity;

public final class CountHistoryClickListener implements View.OnClickListener {
    // Selects which adapter's click handler runs
    public final int type;
    public final ItemViewDelegate adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    /**
     * The three objects must match the classes that type selects, or the casts in onClick throw
     * ClassCastException.
     */
    public CountHistoryClickListener(ItemViewDelegate adapter, RecyclerView.ViewHolder holder, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DirectCountAdapter directCountAdapter = (DirectCountAdapter) this.adapter;
                DirectCountAdapter.DirectCountHolder directCountHolder = (DirectCountAdapter.DirectCountHolder) this.holder;
                DirectCount directCount = (DirectCount) this.item;
                Function3 itemClickListener = directCountAdapter.getItemClickListener();
                if (itemClickListener != null) {
                    // The position is read from the holder at click time rather than bind time, so
                    // it follows moves made since binding and may be RecyclerView.NO_POSITION.
                    itemClickListener.invoke(view, directCountHolder.getAdapterPosition(), directCount);
                    return;
                }
                return;
            default:
                SearchHistoryAdapter searchHistoryAdapter = (SearchHistoryAdapter) this.adapter;
                SearchHistoryAdapter.SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryAdapter.SearchHistoryViewHolder) this.holder;
                SearchHistoryEntity searchHistoryEntity = (SearchHistoryEntity) this.item;
                // When no callback is registered, the click is ignored.
                Function3 onItemLongClick = searchHistoryAdapter.getOnItemLongClick();
                if (onItemLongClick != null) {
                    onItemLongClick.invoke(view, searchHistoryViewHolder.getAdapterPosition(), searchHistoryEntity);
                    return;
                }
                return;
        }
    }
}
