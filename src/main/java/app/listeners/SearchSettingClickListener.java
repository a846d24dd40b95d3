package app.listeners;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dorvalix.direct.DirectApp;
import dorvalix.direct.R;
import dorvalix.direct.ui.settings.SearchSettingFragment;

import app.dialog.SearchSettingDialog;
import app.settings.AppSettings;
import yb.f_2;

/**
 * 搜索设置页面的点击监听器
 * 管理浏览器选择对话框和联系人读取权限的说明
 *
 */
public final class SearchSettingClickListener implements Preference.e, wa.a_2 {

    /**
     * With 0 this opens the browser chooser. Any other value opens SearchSettingDialog here,
     * although d() ignores kind.
     */
    public final int kind;
    public final SearchSettingFragment fragment;

    public SearchSettingClickListener(SearchSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void c(Preference preference) {
        // 根据 kind 判断点击的是哪个偏好设置项
        switch (this.kind) {
            // 选择打开网页所用的浏览器
            case 0:
                SearchSettingFragment fragment = this.fragment;
                int i = SearchSettingFragment.u0;
                jc.g_2.f(fragment, "this$0");
                jc.g_2.f(preference, "it");

                o2.c_2 alertDialog = new o2.c_2(fragment.T());
                o2.c_2.c(alertDialog, 16f);
                Context context = fragment.V();
                Intent addCategoryIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
                // MATCH_ALL asks the platform not to filter the results, so every activity that
                // handles a VIEW of an http URI is listed.
                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(addCategoryIntent, PackageManager.MATCH_ALL);
                jc.g_2.e(resolveInfoList, "packageManager.queryInte\u2026PackageManager.MATCH_ALL)");

                int idx = 0;
                Iterator<ResolveInfo> iter = resolveInfoList.iterator();
                // If the saved browser package is not found, position 0 stays preselected. If
                // several activities share that package, the last one wins.
                int defaultCheckPosition = 0;
                while (iter.hasNext()) {
                    ResolveInfo app = iter.next();
                    if (idx < 0) {
                        a6.w_2.G0();
                        throw null;
                    }
                    if (jc.g_2.a(app.activityInfo.packageName, AppSettings.INSTANCE.getBrowserPackage())) {
                        defaultCheckPosition = idx;
                    }
                    idx++;
                }

                // Labels are added in the same order as resolveInfoList, so a chosen position
                // indexes the same ResolveInfo passed to BrowserChoiceCallback.
                List<CharSequence> str = new ArrayList<>(f_2.T0(resolveInfoList));
                for (ResolveInfo activity : resolveInfoList) {
                    Application application = DirectApp.application;
                    str.add(activity.loadLabel(DirectApp.Companion.getApplication().getPackageManager()));
                }

                r5.a_2.n(alertDialog, str, defaultCheckPosition, new BrowserChoiceCallback(resolveInfoList, preference));
                alertDialog.show();
                return;
            default:
                SearchSettingFragment fragment2 = this.fragment;
                int i2 = SearchSettingFragment.u0;
                jc.g_2.f(fragment2, "this$0");
                jc.g_2.f(preference, "it");

                new SearchSettingDialog(fragment2.T()).show();
                return;
        }
    }

    /**
     * 申请联系人权限前向用户说明原因
     *
     * @param scope 权限范围对象
     * @param list 需要说明的权限列表
     */
    @Override
    public final void d(androidx.appcompat.widget.i_2 scope, List list) {
        SearchSettingFragment fragment = this.fragment;
        int i = SearchSettingFragment.u0;
        jc.g_2.f(fragment, "this$0");
        jc.g_2.f(scope, "scope");

        // These are three resource strings passed with the permission list unchanged.
        String similar = fragment.q(R.string.read_contacts_note);
        jc.g_2.e(similar, "getString(R.string.read_contacts_note)");
        String add = fragment.q(R.string.permission_again);
        jc.g_2.e(add, "getString(R.string.permission_again)");
        String two = fragment.q(R.string.permission_no_need);
        scope.j(similar, add, two, list);
    }

}
