package contract

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent to start for the given input.
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Converts the result code and the returned intent into [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Optional result that is available without starting an activity. Returns null by default.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): ContractResult<O>? = null

    /**
     * The Serializable is cast to T without a runtime check, so a mismatched T only fails where
     * value is read.
     */
    class ContractResult<T>(value: Serializable) {
        val value: T = value as T
    }
}
