package compat

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the plain (not injected) screens.
 */
abstract class CompatActivity : AppCompatActivity()
