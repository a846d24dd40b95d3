/*
 * Handles clicks on two settings preferences, chosen by an integer action code. Action 0 builds a
 * query-style string about the app version and the device, then opens the feedback web page
 * through WebLaunchParams with that string as its data. Any other code starts an update check on
 * the IO dispatcher, in the update helper's view-model scope.
 */
package app.listeners;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import app.direct.task.CheckUpdateJob;
import app.direct.task.UpdateDialogHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.settings.AppSettings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import util.AppUtils;
import app.web.WebLaunchParams;
import dorvalix.direct.R;
import dorvalix.direct.ui.settings.SettingsFragment;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {

    /**
     * 0 opens the feedback page, and any other value runs the update check.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.action) {
            case 0:
                SettingsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                String versionName = AppUtils.getVersionName(fragment.requireActivity());
                long versionCode = AppUtils.getVersionCode(fragment.requireActivity());
                int sdkInt = Build.VERSION.SDK_INT;
                String brand = Build.BRAND;
                String model = Build.MODEL;
                // The parts are joined as given, with no encoding. For example, versionName 1.2,
                // versionCode 12, SDK 34, brand X and model Y give
                // clientInfo=Direct&clientVersion=1.2(12)&os=Android(34)&osVersion=X_Y. So
                // osVersion carries brand and model, not a version number.
                StringBuilder sb = new StringBuilder();
                sb.append("clientInfo=Direct");
                sb.append("&clientVersion=");
                sb.append(versionName);
                sb.append("(");
                sb.append(versionCode);
                sb.append(")&os=Android(");
                sb.append(sdkInt);
                sb.append(")&osVersion=");
                sb.append(brand);
                String data = sb.append("_").append(model).toString();
                WebLaunchParams webLaunchParams = new WebLaunchParams();
                FragmentActivity activity = fragment.requireActivity();
                // The URL comes from AppSettings, and the device string travels separately in the
                // data field. Both must be set before launch is called.
                webLaunchParams.url = AppSettings.INSTANCE.getFeedbackUrl();
                webLaunchParams.titleBackgroundColor = R.color.colorPrimary;
                webLaunchParams.titleColor = R.color.title_text_color;
                Intrinsics.checkNotNullParameter(data, "data");
                webLaunchParams.data = data;
                webLaunchParams.launch(activity);
                return true;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                // Reads the fragment's updateHelper holder; getValue returns the helper whose
                // scope the job runs in.
                UpdateDialogHelper updateDialogHelper = this.fragment.updateHelper.getValue();
                updateDialogHelper.getClass();
                // CheckUpdateJob gets true and the helper. The job runs on the IO dispatcher and
                // is cancelled with the helper's view-model scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(updateDialogHelper), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckUpdateJob(true, updateDialogHelper));
                return true;
        }
    }

}
