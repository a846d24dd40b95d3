/*
 * Reacts to an app row's checkbox. When it becomes checked, the row's package name is saved into
 * the shared AppSettings singleton, a follow-up action for the adapter is queued on the row's
 * view, and a notice about the next reboot is shown. Unchecking does nothing.
 */
package app.adapter;

import android.widget.CompoundButton;

import app.compat.DeferredAction;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import app.ui.Messages;
import dorvalix.direct.R;
import dorvalix.direct.databinding.DialogItemAppBinding;
import dorvalix.direct.model.entity.SimpleAppEntity;

public final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final AppListAdapter adapter;
  public final SimpleAppEntity appEntity;
  public final DialogItemAppBinding binding;

  public AppCheckListener(SimpleAppEntity simpleAppEntity, DialogItemAppBinding dialogItemAppBinding, AppListAdapter appListAdapter) {
    this.appEntity = simpleAppEntity;
    this.binding = dialogItemAppBinding;
    this.adapter = appListAdapter;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    SimpleAppEntity appEntity = this.appEntity;
    DialogItemAppBinding binding = this.binding;
    AppListAdapter adapter = this.adapter;
    Intrinsics.checkNotNullParameter(appEntity, "$appEntity");
    Intrinsics.checkNotNullParameter(binding, "$this_run");
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    if (checked) {
      AppSettings settings = AppSettings.INSTANCE;
      String packageName = appEntity.getPackageName();
      settings.getClass();
      Intrinsics.checkNotNullParameter(packageName, "<set-?>");
      // Stores through the property delegate, passing entry 35 of delegatedProperties as the
      // property metadata; the value must be non-null or the preceding check throws.
      AppSettings.packageNameDelegate.setValue(settings, AppSettings.delegatedProperties[35], packageName);
      // Posting to the root view queues the adapter action on the UI thread's message queue, so it
      // runs after this check-change callback returns rather than inside it.
      binding.getRoot().post(new DeferredAction(11, adapter));
      Messages.show(R.string.effect_next_reboot);
    }
  }
}
