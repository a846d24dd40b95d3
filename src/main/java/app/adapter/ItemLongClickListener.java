/*
 * Forwards a long-press on an app entry to the onAppLongClick callback of an AppAdapter (type 0)
 * or an AppItemAdapter (any other type), but only while that adapter's enabled flag is false.
 */
package app.adapter;

import android.view.View;

import com.drakeet.multitype.ItemViewDelegate;

import dorvalix.direct.model.entity.AppEntity;

public final class ItemLongClickListener implements View.OnLongClickListener {
    // Selects which adapter's long-click handler runs
    public final int type;
    public final ItemViewDelegate adapter;
    public final AppEntity item;

    public ItemLongClickListener(ItemViewDelegate adapter, AppEntity item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                AppAdapter appAdapter = (AppAdapter) this.adapter;
                AppEntity appEntity = this.item;
                // When enabled is true the callback is skipped, yet true is still returned, so the
                // long-press is consumed either way.
                if (!appAdapter.enabled) {
                    appAdapter.onAppLongClick.invoke(appEntity);
                }
                return true;
            default:
                AppItemAdapter appItemAdapter = (AppItemAdapter) this.adapter;
                if (!appItemAdapter.enabled) {
                    appItemAdapter.onAppLongClick.invoke(this.item);
                }
                return true;
        }
    }
}
