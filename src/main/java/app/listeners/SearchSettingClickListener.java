/*
 * Opens search-setting dialogs and supplies the permission explanation step. With kind 0, a click
 * lists every activity that can view a web address in a single-choice dialog and pre-checks the
 * one whose package matches the saved browser. It then hands the resolved list and the preference
 * to BrowserChoiceCallback. Other kinds show SearchSettingDialog. onExplainReason shows
 * PermissionX's reason dialog with the contacts rationale and the retry and decline texts.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dorvalix.direct.DirectApp;
import dorvalix.direct.R;
import dorvalix.direct.ui.settings.SearchSettingFragment;

import app.dialog.SearchSettingDialog;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;

/**
 * 搜索设置页面的点击监听器
 * 管理浏览器选择对话框和联系人读取权限的说明
 *
 */
public final class SearchSettingClickListener implements Preference.OnPreferenceClickListener, ExplainReasonCallback {

    /**
     * With 0 this opens the browser chooser. Any other value opens SearchSettingDialog here,
     * although onExplainReason ignores kind.
     */
    public final int kind;
    /**
     * Host fragment for strings, contexts and the activity behind the dialogs.
     */
    public final SearchSettingFragment fragment;

    public SearchSettingClickListener(SearchSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // 根据 kind 判断点击的是哪个偏好设置项
        switch (this.kind) {
            // 选择打开网页所用的浏览器
            case 0:
                SearchSettingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kotlin runtime checks that throw NullPointerException if the fragment or the
                // clicked preference is null.
                Intrinsics.checkNotNullParameter(preference, "it");

                MaterialDialog alertDialog = new MaterialDialog(fragment.requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
                alertDialog.cornerRadius(16f, null);
                Context context = fragment.requireContext();
                // A VIEW intent on an http address serves as the probe for which installed
                // activities can act as browsers.
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
                // MATCH_ALL includes every matching activity, not only the default ones; an empty
                // result gives a dialog with no items and position 0.
                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(viewIntent, PackageManager.MATCH_ALL);
                Intrinsics.checkNotNullExpressionValue(resolveInfoList, "packageManager.queryInte\u2026PackageManager.MATCH_ALL)");

                int idx = 0;
                Iterator<ResolveInfo> iter = resolveInfoList.iterator();
                // Stays 0 when the saved package is absent from the list, and the last index wins
                // when two activities share that package; for example, a saved package at index 1
                // of three gives 1.
                int defaultCheckPosition = 0;
                while (iter.hasNext()) {
                    ResolveInfo app = iter.next();
                    // areEqual tolerates null, so a null saved browser matches no entry instead of
                    // throwing.
                    if (Intrinsics.areEqual(app.activityInfo.packageName, AppSettings.INSTANCE.getBrowser())) {
                        defaultCheckPosition = idx;
                    }
                    idx++;
                }

                // Labels follow resolveInfoList order, so dialog index i is the same position in
                // the list handed to BrowserChoiceCallback.
                List<CharSequence> labels = new ArrayList<>(resolveInfoList.size());
                for (ResolveInfo activity : resolveInfoList) {
                    // Labels are loaded with the application's package manager rather than the
                    // fragment's context.
                    labels.add(activity.loadLabel(DirectApp.Companion.getApp().getPackageManager()));
                }

                // defaultCheckPosition is the initial choice, and the callback receives both the
                // resolved list and the preference.
                DialogSingleChoiceExtKt.listItemsSingleChoice(alertDialog, null, labels, null, defaultCheckPosition, true, -1, -1, new BrowserChoiceCallback(resolveInfoList, preference));
                alertDialog.show();
                return true;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");

                // requireActivity throws IllegalStateException if the fragment is detached.
                new SearchSettingDialog(this.fragment.requireActivity()).show();
                return true;
        }
    }

    /**
     * 申请联系人权限前向用户说明原因
     *
     * @param scope 权限范围对象
     * @param deniedList 需要说明的权限列表
     */
    @Override
    public final void onExplainReason(ExplainScope scope, List<String> deniedList) {
        SearchSettingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(scope, "scope");

        String message = fragment.getString(R.string.read_contacts_note);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.read_contacts_note)");
        String positiveText = fragment.getString(R.string.permission_again);
        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.permission_again)");
        String negativeText = fragment.getString(R.string.permission_no_need);
        // Passes deniedList through unchanged, together with the rationale, retry and decline
        // texts.
        scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText);
    }

}
