package core

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the Hilt-injected activities (through app.model.base.BaseHiltActivity).
 */
abstract class CoreActivity : AppCompatActivity()
