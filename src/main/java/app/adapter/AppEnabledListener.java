/*
 * Mirrors a toggle of an AppDirect row's switch into the item's enabled flag, then forwards the
 * item and the new state to the adapter's optional callback.
 */
package app.adapter;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import dorvalix.direct.model.entity.AppDirect;

public final class AppEnabledListener implements CompoundButton.OnCheckedChangeListener {
    public final AppDirectAdapter adapter;
    public final AppDirect item;

    public AppEnabledListener(AppDirect appDirect, AppDirectAdapter appDirectAdapter) {
        this.item = appDirect;
        this.adapter = appDirectAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        AppDirect item = this.item;
        AppDirectAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The model is updated first, so the callback already sees the new value; with no callback
        // set, only the item changes.
        item.setEnabled(checked);
        Function2 onEnabledChanged = adapter.getOnEnabledChanged();
        if (onEnabledChanged != null) {
            onEnabledChanged.invoke(item, Boolean.valueOf(checked));
        }
    }
}
