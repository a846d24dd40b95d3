/*
 * Handles clicks on two search-setting preferences and the change event of a third. On click, kind
 * 0 asks for confirmation before recent entries are cleared through ClearRecentCallback. Other
 * kinds show a single-choice dialog of association engines with the saved engine pre-checked, and
 * the selection goes to AssociationEngineChoiceCallback. On change, it starts a READ_CONTACTS
 * permission request whose explanation and settings dialogs come from SearchSettingClickListener
 * and SearchHistoryListener.
 */
package app.listeners;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dorvalix.direct.R;
import dorvalix.direct.model.entity.AssociationEngine;
import dorvalix.direct.model.entity.AssociationEngineKt;
import dorvalix.direct.ui.settings.SearchSettingFragment;

import app.dispatch.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import app.util.DialogUtils;

/**
 * 搜索引擎设置的点击和修改监听器
 *
 */
public final class SearchEngineListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    /**
     * With 0 this asks before clearing recent entries, and any other value opens the engine
     * chooser. onPreferenceChange ignores kind.
     */
    public final int kind;
    /**
     * Host fragment used for strings, dialogs and the permission request.
     */
    public final SearchSettingFragment fragment;

    public SearchEngineListener(SearchSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // 根据 kind 判断点击的是哪个偏好设置项
        switch (this.kind) {
            // 点击的是 "清空最近记录" 偏好项
            case 0: {
                SearchSettingFragment fragment = this.fragment;
                // Kotlin runtime checks that throw NullPointerException if the fragment or the
                // clicked preference is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");

                String title = fragment.getString(R.string.Confirm);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Confirm)");
                String content = fragment.getString(R.string.clear_recent_note);
                Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.clear_recent_note)");
                // This method only shows the dialog; clearing is left to ClearRecentCallback,
                // which is built with the fragment.
                DialogUtils.showConfirmDialog(fragment, title, content, new ClearRecentCallback(fragment));
                return true;
            }
            // 点击的是 "默认联想搜索引擎选择" 偏好项
            default: {
                SearchSettingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");

                // requireActivity throws IllegalStateException if the fragment is detached.
                MaterialDialog dialog = new MaterialDialog(fragment.requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.cornerRadius(16f, null);
                Iterator<AssociationEngine> iterator = AssociationEngineKt.getAssociationEngineList().iterator();
                // Stays 0 when no engine matches the saved id, so the first entry is pre-checked,
                // and if several match, the last one wins; for example, a saved id equal to the
                // third engine's id gives 2.
                int defaultCheckPosition = 0;
                int index = 0;
                while (iterator.hasNext()) {
                    AssociationEngine engine = iterator.next();
                    // The saved id is read again for every engine in the list.
                    if (engine.getId() == AppSettings.INSTANCE.getAssociationEngineId()) {
                        defaultCheckPosition = index;
                    }
                    index++;
                }
                // The list is fetched again for the names, and its order must match the one used
                // for defaultCheckPosition above, or the wrong name would be pre-checked.
                List<AssociationEngine> engines = AssociationEngineKt.getAssociationEngineList();
                ArrayList<CharSequence> names = new ArrayList<>(engines.size());
                Iterator it = engines.iterator();
                while (it.hasNext()) {
                    String name = ((AssociationEngine) it.next()).getName();
                    names.add(name);
                }
                // Passes the names with defaultCheckPosition as the initial choice; the picked
                // item goes to AssociationEngineChoiceCallback, which holds the clicked
                // preference.
                DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, names, null, defaultCheckPosition, true, -1, -1, new AssociationEngineChoiceCallback(preference));
                dialog.show();
                // Returning true marks the click as handled.
                return true;
            }
        }
    }

    /**
     * The new value is not stored here. It goes, with the preference, to the ClickHandler passed
     * to the request after the READ_CONTACTS request is set up.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SearchSettingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "preference");
        // 先申请读取联系人权限，结果由回调处理
        // Both listeners are built with kind 2. Their onExplainReason and onForwardToSettings
        // ignore kind, so the value only matters if a click reaches them.
        PermissionX.init(fragment).permissions("android.permission.READ_CONTACTS")
                .onExplainRequestReason(new SearchSettingClickListener(fragment, 2))
                .onForwardToSettings(new SearchHistoryListener(fragment, 2))
                .request(new ClickHandler(5, newValue, preference));
        // Returning true lets the preference accept newValue right away, before the permission
        // result is known.
        return true;
    }

}
