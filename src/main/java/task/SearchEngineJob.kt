package task

import dorvalix.direct.vm.DataViewModel

/**
 * The refresh command: reloads the engines and directs from the database, and with
 * [switchToPage] shows the first home page.
 */
class SearchEngineJob(private val viewModel: DataViewModel, private val switchToPage: Boolean) {
    fun run() {
        viewModel.updateSearchEngine(switchToPage)
    }
}
