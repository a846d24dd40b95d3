package core

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the Hilt-injected activities (through app.model.base.BaseRecord).
 */
abstract class RecordBase : AppCompatActivity()
