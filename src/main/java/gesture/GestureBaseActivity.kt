package gesture

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the gesture configuration screen: once created it runs setupViews() and then
 * loadData(). The content view is set by the subclass's binding on first use.
 */
abstract class GestureBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        loadData()
    }

    abstract fun setupViews()

    abstract fun loadData()
}
