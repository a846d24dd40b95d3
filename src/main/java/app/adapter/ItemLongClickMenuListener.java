/*
 * Handles long-presses on result rows in one of two ways, chosen by type. For a direct entry it
 * opens a popup menu of direct actions whose choices go to a DirectCallback. For a search-history
 * entry it hands the view, position and entry to the adapter's long-click callback. Both branches
 * return true, so the press counts as handled whether or not anything ran.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import com.drakeet.multitype.ItemViewDelegate;

import scheduling.DirectCallback;
import kotlin.jvm.functions.Function3;
import dorvalix.direct.R;
import dorvalix.direct.databinding.ItemAppBinding;
import dorvalix.direct.model.entity.DirectEntity;
import dorvalix.direct.model.entity.SearchHistoryEntity;

/**
 * Type 0 expects DirectResultAdapter, its ItemAppBinding and a DirectEntity; any other type expects
 * SearchHistoryAdapter, its view holder and a SearchHistoryEntity.
 */
public final class ItemLongClickMenuListener implements View.OnLongClickListener {
    // Selects which adapter's long-click handler runs
    public final int type;
    public final ItemViewDelegate adapter;
    public final Object target;
    public final Object item;

    /**
     * target and item are untyped here and are cast in onLongClick, so they must match the classes
     * that type selects.
     */
    public ItemLongClickMenuListener(ItemViewDelegate adapter, Object target, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.target = target;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                DirectResultAdapter resultAdapter = (DirectResultAdapter) this.adapter;
                ItemAppBinding itemAppBinding = (ItemAppBinding) this.target;
                DirectEntity directEntity = (DirectEntity) this.item;
                TextView textView = itemAppBinding.appName;
                // The menu anchors on the app name text rather than the pressed view.
                PopupMenu popupMenu = new PopupMenu(resultAdapter.getActivity(), textView, Gravity.NO_GRAVITY);
                // A fresh menu is built and inflated from menu_direct on every long-press; nothing
                // is kept between presses.
                popupMenu.getMenuInflater().inflate(R.menu.menu_direct, popupMenu.getMenu());
                // DirectCallback is given type 5 with the adapter and entry, and it receives every
                // item selected from this menu.
                popupMenu.setOnMenuItemClickListener(new DirectCallback(5, resultAdapter, directEntity));
                popupMenu.show();
                return true;
            default:
                SearchHistoryAdapter searchHistoryAdapter = (SearchHistoryAdapter) this.adapter;
                SearchHistoryAdapter.SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryAdapter.SearchHistoryViewHolder) this.target;
                SearchHistoryEntity searchHistoryEntity = (SearchHistoryEntity) this.item;
                // The position is taken at press time and may be RecyclerView.NO_POSITION if the
                // row is no longer bound.
                Function3 onItemLongClick = searchHistoryAdapter.getOnItemLongClick();
                if (onItemLongClick != null) {
                    onItemLongClick.invoke(view, searchHistoryViewHolder.getAdapterPosition(), searchHistoryEntity);
                    return true;
                }
                return true;
        }
    }
}
