/*
 * On each scroll event, compares the layout manager's counts to tell whether the list's end is in
 * view. It calls the subclass's loadMoreItems only when isLoading and isLastPage both return
 * false. The subclass owns that state and has to report loading once it starts, or the following
 * scroll events will ask again.
 */
package adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for more items when the last item comes into view, unless a load is running or the last
 * page is in.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Nothing laid out gives a first position of -1, which the >= 0 test turns away. Example:
        // 5 rows shown from position 45 of 50 gives 5 + 45 >= 50, so more are asked for.
        if (!isLoading() && !isLastPage() && firstVisibleItemPosition >= 0
                && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
