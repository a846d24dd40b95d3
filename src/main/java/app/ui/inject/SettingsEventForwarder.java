package app.ui.inject;

import androidx.lifecycle.Observer;

import app.gesture.ui.ChooseAppFragment;
import app.direct.DirectEditFragment;
import direct.DirectPageFragment;
import app.direct.PanelSettingFragment;
import engine.SearchEngineEditFragment;
import dorvalix.direct.ui.DirectActivity;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.ui.settings.SettingsFragment;
import id.DirectFragment;

/**
 * Observer that passes each received value, unchanged and possibly null, to one callback. The kind
 * only picks which screen class's static field is read first.
 */
public final class SettingsEventForwarder implements Observer {
    /**
     * Fixed at construction. Kinds 0 to 12 have their own branch; every other value, negative ones
     * included, uses the default branch.
     */
    public final int kind;
    public final ic.l_2 target;

    public SettingsEventForwarder(ic.l_2 directCallback, int n) {
        this.kind = n;
        this.target = directCallback;
    }

    @Override
    public final void onChanged(Object object) {
        // Every kind belongs to one screen; each passes the value on to the callback
        switch (this.kind) {
            // Kinds 0 to 3 read the same field, so their behaviour is the same.
            case 0: {
                ic.l_2 directCallback = this.target;
                // Reading another class's static field can start that class's initialization,
                // which then runs before the callback.
                oc.g_2<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                // This call gets the callback, never the received value, and it runs before the
                // callback does.
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 1: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 2: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 3: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 4: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = SearchEngineEditFragment.bindingDelegates;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 5: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = SearchEngineEditFragment.bindingDelegates;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 6: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = ChooseAppFragment.delegatedProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 7: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = DirectFragment.bindingProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 8: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = DirectEditFragment.delegatedProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 9: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = PanelSettingFragment.delegatedProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 10: {
                ic.l_2 directCallback = this.target;
                DirectPageFragment.Companion companion = DirectPageFragment.Companion;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 11: {
                ic.l_2 directCallback = this.target;
                // Cases 11 and 12 are identical. BackupFragment is touched through an int field
                // here rather than a property array.
                int position = BackupFragment.initFlag;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 12: {
                ic.l_2 directCallback = this.target;
                int position = BackupFragment.initFlag;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            // Reached for kind 13 and above, and for any negative kind.
            default: {
                ic.l_2 directCallback = this.target;
                int position = SettingsFragment.initFlag;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
        }
    }
}
