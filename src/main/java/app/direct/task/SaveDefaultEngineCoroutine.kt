/*
 * Makes the given engine the selected one: it posts it to the view model and stores its id in
 * settings.
 */
package app.direct.task

import app.settings.AppSettings
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.vm.DataViewModel

fun saveDefaultEngine(viewModel: DataViewModel, directEntity: DirectEntity) {
    viewModel.selectedEngine.postValue(directEntity)
    AppSettings.engineId = directEntity.id
}
