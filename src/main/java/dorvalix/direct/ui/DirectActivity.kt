package dorvalix.direct.ui

import android.os.Bundle
import app.ui.inject.HiltDirectActivity
import dorvalix.direct.databinding.ActivityDirectBinding

/**
 * The main screen: the search box over the results.
 */
class DirectActivity : HiltDirectActivity() {

    lateinit var binding: ActivityDirectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
