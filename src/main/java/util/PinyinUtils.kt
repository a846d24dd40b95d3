package util

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

private val pinyinFormat = HanyuPinyinOutputFormat().apply {
    caseType = HanyuPinyinCaseType.LOWERCASE
    toneType = HanyuPinyinToneType.WITHOUT_TONE
    vCharType = HanyuPinyinVCharType.WITH_V
}

/** The first reading of a Chinese character, or null for any other character. */
private fun Char.pinyinOrNull(): String? =
    PinyinHelper.toHanyuPinyinStringArray(this, pinyinFormat)?.firstOrNull()

/** Full pinyin of a label: "微信" gives "weixin"; other characters are kept. */
fun toPinyin(text: String): String =
    text.map { it.pinyinOrNull() ?: it.toString() }.joinToString("")

/** Pinyin initials of a label: "微信" gives "wx"; other characters are kept. */
fun toExPinyin(text: String): String =
    text.map { it.pinyinOrNull()?.first() ?: it }.joinToString("")
