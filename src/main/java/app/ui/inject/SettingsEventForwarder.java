/*
 * Turns a Kotlin one-argument function into an androidx Observer for the settings and direct-page
 * screens, using an int kind set at construction to pick a switch branch on each update. Every
 * branch reads a static member of one screen class, checks the stored function is not null, then
 * invokes it with the changed value. Results differ between kinds only in which class is touched
 * first; the callback always receives the same object that onChanged got. Fields are final, so an
 * instance can be reused across updates.
 */
package app.ui.inject;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.gesture.ui.ChooseAppFragment;
import app.direct.DirectEditFragment;
import direct.DirectPageFragment;
import app.direct.PanelSettingFragment;
import engine.SearchEngineEditFragment;
import dorvalix.direct.ui.DirectActivity;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.ui.settings.SettingsFragment;
import id.DirectFragment;

public final class SettingsEventForwarder implements Observer {
    /**
     * Cases cover 0 to 12; 13 and above, or any negative value, take the default branch.
     */
    public final int kind;
    /**
     * Invoked once per onChanged call; a null here is only detected when an update arrives, not in
     * the constructor.
     */
    public final Function1 target;

    public SettingsEventForwarder(Function1 callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    /**
     * Worked example: kind 5 reads SearchEngineEditFragment.bindingDelegates and then calls target
     * with the value; kind 20 reads SettingsFragment.initFlag and makes the same call.
     */
    @Override
    public final void onChanged(Object object) {
        // Every kind belongs to one screen; each passes the value on to the callback
        switch (this.kind) {
            case 0: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                // Throws if target is null, before the callback can run, with $tmp0 as the
                // parameter name in the message.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The observed value is passed on as received, including null, with no conversion.
                callback.invoke(object);
                break;
            }
            // Kinds 0 through 3 all read DirectActivity.delegatedProperties, so they behave
            // identically.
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
                KProperty<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            // Kinds 4 and 5 both read SearchEngineEditFragment.bindingDelegates.
            case 4: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = SearchEngineEditFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 5: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = SearchEngineEditFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 6: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = ChooseAppFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 7: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = DirectFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 8: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = DirectEditFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 9: {
                Function1 callback = this.target;
                KProperty<Object>[] kPropertyArray = PanelSettingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 10: {
                Function1 callback = this.target;
                // Reads the companion object reference rather than a property array; forwarding is
                // unchanged.
                DirectPageFragment.Companion companion = DirectPageFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 11: {
                Function1 callback = this.target;
                // Kinds 11 and 12 both read BackupFragment.initFlag as an int.
                int position = BackupFragment.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            case 12: {
                Function1 callback = this.target;
                int position = BackupFragment.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
            // Handles every kind outside 0 to 12 by reading SettingsFragment.initFlag before
            // forwarding.
            default: {
                Function1 callback = this.target;
                int position = SettingsFragment.initFlag;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(object);
                break;
            }
        }
    }
}
