/*
 * INTERIM, not a library stand-in: the backup branches (types 5 and 6) of the app's merged click
 * listener src/main/java/app/adapter/ActionClickListener.java, which stays out of the build until
 * its other screens (ChooseAppActivity, StarFragment, SettingsActivity ...) are in. Delete this file
 * when that one is brought in.
 */
package app.adapter;

import android.view.View;

import dorvalix.direct.ui.settings.BackupActivity;
import dorvalix.direct.ui.settings.BackupFragment;

public final class ActionClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public ActionClickListener(int type, Object obj) {
    this.type = type;
    this.target = obj;
  }

  @Override
  public final void onClick(View v2) {
    switch (this.type) {
      case 5:
        ((BackupActivity) this.target).onBackPressed();
        return;
      case 6:
        ((BackupFragment) this.target).dismiss();
        return;
      default:
        throw new IllegalStateException("type " + type + " is not in the build yet");
    }
  }
}
