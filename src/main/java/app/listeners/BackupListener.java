/*
 * Serves three callbacks for the backup screen, all acting through one BackupFragment and its
 * WebDavViewModel. A picker result carrying a Uri starts reading a local backup. A preference
 * click starts checking cloud backup data when WebDAV is configured, and otherwise offers
 * configuration in a snackbar. A permission-library callback explains why the write permission is
 * needed. Both coroutine paths first set the view model's status text, then launch on the IO
 * dispatcher in the view model's scope.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;
import androidx.preference.Preference;

import com.google.android.material.snackbar.Snackbar;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

import app.adapter.MenuClickListener;
import app.direct.task.CheckCloudDataCoroutine;
import app.direct.task.RestoreLocalCoroutine;
import app.floating.WebDavClient;
import kotlin.jvm.internal.Intrinsics;
import dorvalix.direct.DirectApp;
import dorvalix.direct.R;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.vm.WebDavViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BackupListener implements ActivityResultCallback, Preference.OnPreferenceClickListener,
        ExplainReasonCallback {

    public final BackupFragment fragment;

    public BackupListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The result is cast to Uri, so this callback must be registered with a contract that yields a
     * Uri.
     */
    @Override
    public final void onActivityResult(Object result) {
        BackupFragment fragment = this.fragment;
        Uri uri = (Uri) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null Uri leaves everything unchanged: no status text and no coroutine.
        if (uri != null) {
            final WebDavViewModel viewModel = fragment.getViewModel();
            viewModel.getClass();
            viewModel.statusText.setValue(DirectApp.Companion.getApp().getString(R.string.reading_local_backup_data));
            // The coroutine gets the Uri and does the reading off the main thread. The status text
            // set just before stays until the coroutine changes it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RestoreLocalCoroutine(uri, viewModel));
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        BackupFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        // WebDAV configuration gates the cloud path. Without it the user only sees the snackbar,
        // whose action button goes to MenuClickListener with code 5 and the fragment.
        if (WebDavClient.isConfigured()) {
            final WebDavViewModel viewModel = fragment.getViewModel();
            viewModel.statusText.setValue(DirectApp.Companion.getApp().getString(R.string.reading_cloud_backup_data));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckCloudDataCoroutine(viewModel));
        } else {
            View view = fragment.requireView();
            Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.please_config_webdav),
                    Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.config_webdav, new MenuClickListener(5, fragment));
            snackbar.show();
        }
        // Returns true on both paths, so the preference click always counts as handled.
        return true;
    }

    /**
     * Called by the permission library with the permissions that were denied but may still be
     * explained and requested again.
     */
    @Override
    public final void onExplainReason(ExplainScope scope, List<String> deniedList) {
        BackupFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(scope, "scope");
        String explainText = fragment.getString(R.string.write_backup_note);
        Intrinsics.checkNotNullExpressionValue(explainText, "getString(R.string.write_backup_note)");
        String confirmText = fragment.getString(R.string.permission_again);
        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.permission_again)");
        // The library shows a dialog for the denied list, with the explanation, a button to
        // request again and a button to decline, built from the three strings.
        scope.showRequestReasonDialog(deniedList, explainText, confirmText, fragment.getString(R.string.permission_no_need));
    }
}
