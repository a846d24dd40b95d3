/*
 * Stand-in for AnderWeb's DiscreteSeekBar (org.adw.library:discrete-seekbar, not served by Maven
 * Central): a platform SeekBar between app:dsb_min and app:dsb_max, reporting through
 * OnProgressChangeListener.
 */
package org.adw.library.widgets.discreteseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import dorvalix.direct.R

/**
 * A platform SeekBar shifted by dsb_min, with no value bubble, unlike AnderWeb's bar drawn on a
 * View; its max reads dsb_max minus dsb_min, where the library's getMax gives dsb_max.
 */
class DiscreteSeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: DiscreteSeekBar)
        fun onStopTrackingTouch(seekBar: DiscreteSeekBar)
    }

    private val minValue: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DiscreteSeekBar)
        minValue = a.getInt(R.styleable.DiscreteSeekBar_dsb_min, 0)
        max = a.getInt(R.styleable.DiscreteSeekBar_dsb_max, 100) - minValue
        a.recycle()
    }

    override fun getProgress(): Int = super.getProgress() + minValue

    override fun setProgress(progress: Int) {
        super.setProgress(progress - minValue)
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        setOnSeekBarChangeListener(listener?.let {
            object : OnSeekBarChangeListener {
                override fun onProgressChanged(s: SeekBar, p: Int, fromUser: Boolean) =
                    it.onProgressChanged(this@DiscreteSeekBar, p + minValue, fromUser)
                override fun onStartTrackingTouch(s: SeekBar) = it.onStartTrackingTouch(this@DiscreteSeekBar)
                override fun onStopTrackingTouch(s: SeekBar) = it.onStopTrackingTouch(this@DiscreteSeekBar)
            }
        })
    }
}
