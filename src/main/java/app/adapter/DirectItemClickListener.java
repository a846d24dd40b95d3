package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import dorvalix.direct.model.entity.DirectEntity;

/**
 * Forwards a click on a direct in the chooser to the adapter's itemClickListener with the view,
 * the holder value and the entry.
 */
public final class DirectItemClickListener implements View.OnClickListener {
    public final ChooseDirectAdapter adapter;
    public final ChooseDirectAdapter.RecentHolder holder;
    public final DirectEntity item;

    public DirectItemClickListener(ChooseDirectAdapter adapter, ChooseDirectAdapter.RecentHolder holder, DirectEntity directEntity) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = directEntity;
    }

    @Override
    public final void onClick(View view) {
        ChooseDirectAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        DirectEntity item = this.item;
        Function3 onItemClick = adapter.getItemClickListener();
        // With no listener set, the click is ignored.
        if (onItemClick != null) {
            onItemClick.invoke(view, holder.getAdapterPosition(), item);
        }
    }
}
