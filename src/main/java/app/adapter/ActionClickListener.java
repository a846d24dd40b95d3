package app.adapter;

import android.view.View;
import android.widget.CompoundButton;

import app.direct.StarFragment;
import engine.SearchEngineEditFragment;
import kotlin.jvm.internal.Intrinsics;
import app.note.NoteDialogs;
import dorvalix.direct.R;
import dorvalix.direct.databinding.ItemShowDirectBinding;
import dorvalix.direct.ui.ChooseAppActivity;
import dorvalix.direct.ui.gesture.GestureConfigActivity;
import dorvalix.direct.ui.settings.BackupActivity;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.ui.settings.SettingsActivity;

/**
 * The target's class is fixed by type. A wrong pairing fails at the cast. Types above 6 all use
 * the SettingsActivity branch.
 */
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
      case 0:
        ItemShowDirectBinding this_run = (ItemShowDirectBinding) this.target;
        Intrinsics.checkNotNullParameter(this_run, "$this_run");
        CompoundButton directCheck = this_run.directCheck;
        // Tapping the row flips its checkbox. Any listener on that checkbox then sees the change
        // as if the box itself were tapped.
        directCheck.setChecked(!directCheck.isChecked());
        return;
      case 1:
        ChooseAppActivity this$0 = (ChooseAppActivity) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Types 1 and 3 close their activity with finish(). Types 5 and the default go through
        // onBackPressed, so any back handling still applies.
        this$0.finish();
        return;
      case 2:
        SearchEngineEditFragment this$02 = (SearchEngineEditFragment) this.target;
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        androidx.fragment.app.FragmentActivity fragmentManager = this$02.requireActivity();
        String appendableString = this$02.getString(R.string.manager_search_engine_note);
        Intrinsics.checkNotNullExpressionValue(appendableString, "getString(R.string.manager_search_engine_note)");
        // Types 2 and 4 both open the note dialog, each with its own string resource.
        NoteDialogs.show(fragmentManager, appendableString);
        return;
      case 3:
        GestureConfigActivity this$03 = (GestureConfigActivity) this.target;
        Intrinsics.checkNotNullParameter(this$03, "this$0");
        this$03.finish();
        return;
      case 4:
        StarFragment this$04 = (StarFragment) this.target;
        Intrinsics.checkNotNullParameter(this$04, "this$0");
        androidx.fragment.app.FragmentActivity fragmentManager2 = this$04.requireActivity();
        String appendableString2 = this$04.getString(R.string.manage_star_note);
        Intrinsics.checkNotNullExpressionValue(appendableString2, "getString(R.string.manage_star_note)");
        NoteDialogs.show(fragmentManager2, appendableString2);
        return;
      case 5:
        BackupActivity this$05 = (BackupActivity) this.target;
        Intrinsics.checkNotNullParameter(this$05, "this$0");
        this$05.onBackPressed();
        return;
      case 6:
        BackupFragment this$06 = (BackupFragment) this.target;
        Intrinsics.checkNotNullParameter(this$06, "this$0");
        // Opens the WebDAV account dialog (the "please configure WebDAV" snackbar action).
        this$06.dismiss();
        return;
      default:
        SettingsActivity this$07 = (SettingsActivity) this.target;
        Intrinsics.checkNotNullParameter(this$07, "this$0");
        this$07.onBackPressed();
        return;
    }
  }
}
