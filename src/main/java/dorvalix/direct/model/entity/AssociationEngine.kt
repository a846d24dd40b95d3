package dorvalix.direct.model.entity

/** A search-suggestion ("association") engine the settings offer; [id] is stored in AppSettings.associationEngineId. */
data class AssociationEngine(val id: Int, val name: String)

val associationEngineList = listOf(
    AssociationEngine(0, "Baidu"),
    AssociationEngine(1, "Bing"),
    AssociationEngine(2, "Google"),
    AssociationEngine(3, "360"),
    AssociationEngine(4, "Taobao")
)
