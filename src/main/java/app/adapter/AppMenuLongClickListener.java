/*
 * Shows a popup menu for an app entry when its view is long-pressed. Each long-press builds a new
 * PopupMenu anchored to the pressed view, fills it from menu_app, and hands item selections to a
 * ClickHandler built with type 3, the entry and the adapter.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.dispatch.ClickHandler;
import dorvalix.direct.R;
import dorvalix.direct.model.entity.AppEntity;

public final class AppMenuLongClickListener implements View.OnLongClickListener {
    public final AppResultAdapter adapter;
    public final AppEntity item;

    public AppMenuLongClickListener(AppResultAdapter adapter, AppEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppResultAdapter adapter = this.adapter;
        AppEntity item = this.item;
        PopupMenu popupMenu = new PopupMenu(adapter.context, view, Gravity.BOTTOM);
        popupMenu.getMenuInflater().inflate(R.menu.menu_app, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new ClickHandler(3, item, adapter));
        popupMenu.show();
        // Returning true consumes the long-press, so no ordinary click follows it.
        return true;
    }
}
