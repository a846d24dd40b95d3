package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity built in three steps: its views, then its observers, then its first data load.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
        loadData()
    }

    abstract fun loadData()

    abstract fun setupViews()

    abstract fun observeViewModel()
}
