package app.listeners;

import androidx.preference.Preference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import dorvalix.direct.R;
import dorvalix.direct.model.entity.AssociationEngine;
import dorvalix.direct.model.entity.AssociationEngineKt;
import dorvalix.direct.ui.settings.SearchSettingFragment;

import app.dispatch.ClickHandler;
import app.settings.AppSettings;
import app.util.DialogUtils;
import yb.f_2;

/**
 * 搜索引擎设置的点击和修改监听器
 *
 */
public final class SearchEngineListener implements Preference.e, Preference.d_2 {

    /**
     * With 0 this asks before clearing recent entries, and any other value opens the engine
     * chooser. f() ignores kind.
     */
    public final int kind;
    public final SearchSettingFragment fragment;

    public SearchEngineListener(SearchSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void c(Preference preference) {
        // 根据 kind 判断点击的是哪个偏好设置项
        switch (this.kind) {
            // 点击的是 "清空最近记录" 偏好项
            case 0: {
                SearchSettingFragment fragment = (SearchSettingFragment) this.fragment;
                int i = SearchSettingFragment.u0;
                jc.g_2.f(fragment, "this$0");
                jc.g_2.f(preference, "it");

                String similar = fragment.q(R.string.Confirm);
                jc.g_2.e(similar, "getString(R.string.Confirm)");
                String add = fragment.q(R.string.clear_recent_note);
                jc.g_2.e(add, "getString(R.string.clear_recent_note)");
                // Nothing is cleared here. The clearing work is delegated to ClearRecentCallback,
                // built with the fragment.
                DialogUtils.showConfirmDialog(fragment, similar, add, new ClearRecentCallback(fragment));
                return;
            }
            // 点击的是 "默认联想搜索引擎选择" 偏好项
            default: {
                SearchSettingFragment fragment2 = (SearchSettingFragment) this.fragment;
                int i2 = SearchSettingFragment.u0;
                jc.g_2.f(fragment2, "this$0");
                jc.g_2.f(preference, "it");

                o2.c_2 builder = new o2.c_2(fragment2.T());
                o2.c_2.c(builder, 16f);
                Iterator<AssociationEngine> iterator = AssociationEngineKt.getAssociationEngineList().iterator();
                // If the saved engine id matches no engine, position 0 stays preselected. If ids
                // repeat, the last match wins.
                int defaultCheckPosition = 0;
                int index = 0;
                while (iterator.hasNext()) {
                    AssociationEngine engine = iterator.next();
                    if (index < 0) {
                        a6.w_2.G0();
                        throw null;
                    }
                    if (engine.getId() == AppSettings.INSTANCE.getAssociationEngineId()) {
                        defaultCheckPosition = index;
                    }
                    index++;
                }
                // The list is fetched a second time for the names. defaultCheckPosition points at
                // the right name only if both fetches yield the same order.
                Iterable iterable = AssociationEngineKt.getAssociationEngineList();
                ArrayList arrayList = new ArrayList<>(f_2.T0(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String name = ((AssociationEngine) it.next()).getName();
                    arrayList.add(name);
                }
                // The chosen position is interpreted by AssociationEngineChoiceCallback, which
                // receives only the preference.
                r5.a_2.n(builder, arrayList, defaultCheckPosition, new AssociationEngineChoiceCallback(preference));
                builder.show();
                return;
            }
        }
    }

    /**
     * The new value is not stored here. It goes, with the preference, to the ClickHandler passed
     * to request.e after the READ_CONTACTS request is set up.
     */
    @Override
    public final void f(Preference preference, Serializable serializable) {
        SearchSettingFragment fragment = (SearchSettingFragment) this.fragment;
        int i = SearchSettingFragment.u0;
        jc.g_2.f(fragment, "this$0");
        jc.g_2.f(preference, "preference");
        // 先申请读取联系人权限，结果由回调处理
        ya.s_2 request = new ta.b_2(fragment).c("android.permission.READ_CONTACTS");
        // Both listeners are built with kind 2. Their d() and a() methods ignore kind, so the
        // value only matters if c() is called on them.
        request.q = new SearchSettingClickListener(fragment, 2);
        request.r = new SearchHistoryListener(fragment, 2);
        request.e(new ClickHandler(5, serializable, preference));
    }

}
