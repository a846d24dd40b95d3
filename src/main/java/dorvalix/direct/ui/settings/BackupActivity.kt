/*
 * Shows the backup screen: a layout with a toolbar and a fragment container. The toolbar's
 * navigation tap goes to ActionClickListener with code 5, and BackupFragment is placed in the
 * container.
 */
package dorvalix.direct.ui.settings

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.adapter.ActionClickListener
import app.listeners.InjectableActivity
import dorvalix.direct.R

/**
 * The backup screen: a toolbar whose back arrow leaves, over BackupFragment.
 */
class BackupActivity : InjectableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup)
        findViewById<Toolbar>(R.id.backupToolBar).setNavigationOnClickListener(ActionClickListener(5, this))
        // After recreation the fragment manager restores the existing BackupFragment, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.backupFragment, BackupFragment()).commit()
        }
    }
}
