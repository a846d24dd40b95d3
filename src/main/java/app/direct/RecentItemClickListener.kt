/*
 * Handles taps on a StarFragment's recent items: in star mode it confirms, then deletes the star;
 * otherwise it forwards the item to the fragment's selection callback.
 */
package app.direct

import android.view.View
import app.dialog.DialogBuilder
import dorvalix.direct.R
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.ui.DirectActivity

class RecentItemClickListener(private val owner: StarFragment) : Function3<View, Int, RecentEntity, Unit> {

    /**
     * recent item click event callback
     */
    override fun invoke(view: View, position: Int, recentEntity: RecentEntity) {
        if (owner.isStarMode()) {
            DialogBuilder(owner.requireActivity()).apply {
                setMessage(text = "是否确认删除该星标项?")
                // On confirm, the tapped view is exploded and the entity is deleted through the
                // shared view model.
                setPositiveButton(R.string.Confirm, click = {
                    (owner.requireActivity() as DirectActivity).explosionField.explode(view)
                    owner.viewModel.deleteStarInStarMode(recentEntity)
                })
                setNegativeButton(R.string.Cancel)
                show()
            }
        } else {
            // If onItemSelected is null, the tap does nothing.
            owner.onItemSelected?.invoke(recentEntity)
        }
    }
}
