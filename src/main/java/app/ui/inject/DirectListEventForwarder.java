package app.ui.inject;

import androidx.lifecycle.Observer;

import app.direct.PanelSettingFragment;
import engine.SearchEngineEditFragment;
import dorvalix.direct.ui.DirectActivity;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.ui.settings.direct.AppDirectListActivity;
import pages.DirectListFragment;
import id.RecentFragment;

/**
 * Same forwarding as SettingsEventForwarder over another set of screens. Each value reaches the
 * callback unchanged, whatever the kind.
 */
public final class DirectListEventForwarder implements Observer {
    /**
     * Kinds 0 to 8 have their own branch; any other value, negative too, takes the default branch.
     */
    public final int kind;
    public final ic.l_2 target;

    public DirectListEventForwarder(ic.l_2 directCallback, int n) {
        this.kind = n;
        this.target = directCallback;
    }

    @Override
    public final void onChanged(Object object) {
        // Every kind belongs to one screen; each passes the value on to the callback
        switch (this.kind) {
            // Kinds 0 to 2 behave alike, as do kinds 3 and 4. The groups differ only in which
            // class's field is read.
            case 0: {
                ic.l_2 directCallback = this.target;
                // Reading this static field may start class initialization of DirectActivity
                // before the callback runs.
                oc.g_2<Object>[] kPropertyArray = DirectActivity.delegatedProperties;
                // Runs before the callback and gets the callback, not the observed value.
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
                oc.g_2<Object>[] kPropertyArray = SearchEngineEditFragment.bindingDelegates;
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
                oc.g_2<Object>[] kPropertyArray = DirectListFragment.bindingProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 6: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = RecentFragment.bindingProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 7: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = PanelSettingFragment.delegatedProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            case 8: {
                ic.l_2 directCallback = this.target;
                int position = BackupFragment.initFlag;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
            // Kind 9 and up, or any kind below 0, reads AppDirectListActivity's field.
            default: {
                ic.l_2 directCallback = this.target;
                oc.g_2<Object>[] kPropertyArray = AppDirectListActivity.delegatedProperties;
                jc.g_2.f(directCallback, "$tmp0");
                directCallback.e(object);
                break;
            }
        }
    }
}
