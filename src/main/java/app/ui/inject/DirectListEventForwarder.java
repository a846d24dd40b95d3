/*
 * Adapts a Kotlin one-argument function into an androidx Observer, with an int kind fixed at
 * construction choosing which screen's branch handles each update. On every onChanged call the
 * switch picks a branch by kind, reads a static field of that screen's class, checks that the
 * stored function is not null, and invokes it with the changed value as received. Nothing is
 * mutated after construction, so one instance can serve any number of updates.
 */
package app.ui.inject;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.direct.PanelSettingFragment;
import engine.SearchEngineEditFragment;
import dorvalix.direct.ui.DirectActivity;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.ui.settings.direct.AppDirectListActivity;
import pages.DirectListFragment;
import id.RecentFragment;

public final class DirectListEventForwarder implements Observer {
    /**
     * Values 0 to 8 have their own cases; any other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Not checked when constructed, so a null target only fails when the first update arrives.
     */
    public final Function1 target;

    public DirectListEventForwarder(Function1 callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    /**
     * Every branch forwards the same object to the same target; kind only changes which class's
     * static field is read first, e.g. kinds 0, 1 and 2 all read
     * DirectActivity.delegatedProperties, while kind 9 or -1 reads
     * AppDirectListActivity.delegatedProperties.
     */
    @Override
    public final void onChanged(Object object) {
        // Every kind belongs to one screen; each passes the value on to the callback
        switch (this.kind) {
            case 0: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                // Throws before invoke if target is null, naming the parameter $tmp0 in the error.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The value is passed through untouched, null included.
                callback.invoke(object);
                break;
            }
            case 1: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 2: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 3: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = SearchEngineEditFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 4: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = SearchEngineEditFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 5: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = DirectListFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 6: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = RecentFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 7: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = PanelSettingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 8: {
                Function1 callback = this.target;
                // Reads an int instead of a property array; the forwarded value is the same as in
                // other branches.
                int position = BackupFragment.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            // Reached for every kind outside 0 to 8.
            default: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = AppDirectListActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
        }
    }
}
