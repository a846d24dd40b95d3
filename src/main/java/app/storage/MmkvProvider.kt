/*
 * Supplies the default MMKV instance, which PrefDelegate uses as its lazy initializer.
 */
package app.storage

import com.tencent.mmkv.MMKV

object MmkvProvider : () -> MMKV? {
    override fun invoke(): MMKV? {
        return MMKV.defaultMMKV()
    }
}
