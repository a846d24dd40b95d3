/*
 * INTERIM, not a library stand-in: the backup branch (type 5) of the app's merged click listener
 * src/main/java/app/adapter/MenuClickListener.java, which stays out of the build until its other
 * screens (SettingsActivity, PanelSettingFragment, WebActivity ...) are in. Delete this file when
 * that one is brought in.
 */
package app.adapter;

import android.view.View;

import dorvalix.direct.ui.settings.BackupFragment;

public final class MenuClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public MenuClickListener(int type, Object obj) {
    this.type = type;
    this.target = obj;
  }

  @Override
  public final void onClick(View it) {
    if (this.type == 5) {
      ((BackupFragment) this.target).dismiss();
      return;
    }
    throw new IllegalStateException("type " + type + " is not in the build yet");
  }
}
