package dorvalix.direct.model.entity

/**
 * Each entry's numeric argument equals its index in this list.
 */
val HomeMenuList =
    arrayListOf(HomeMenu(0, "搜索引擎"), HomeMenu(1, "星标"), HomeMenu(2, "最近使用"), HomeMenu(3, "历史记录"))
