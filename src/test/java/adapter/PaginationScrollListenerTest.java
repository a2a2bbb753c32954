/*
 * Lays out a 50-row list in a Robolectric activity and calls the listener's onScrolled directly,
 * counting loadMoreItems calls. It checks that nothing loads at the top and that one load happens
 * once the last row is in view. It also checks that neither a running load nor the last page lets
 * a further call through.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginationScrollListenerTest {
    int loads;
    boolean loading, lastPage;

    @Test
    public void asksForMoreOnlyAtTheEndWhenNotLoadingAndNotOnTheLastPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Rows of at least 100 pixels keep the 50 rows taller than the window, so at first
                // the last row is out of view.
                row.setMinimumHeight(100);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 50;
            }
        });
        activity.setContentView(list);
        // Runs the pending layout so the layout manager has children and counts before onScrolled
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        PaginationScrollListener listener = new PaginationScrollListener(layoutManager) {
            protected void loadMoreItems() {
                loads++;
            }

            public int getTotalPageCount() {
                return 0;
            }

            public boolean isLastPage() {
                return lastPage;
            }

            public boolean isLoading() {
                return loading;
            }
        };
        // The listener never reads dy; the call only makes it check the counts again.
        listener.onScrolled(list, 0, 10);
        assertEquals(0, loads);
        list.scrollToPosition(49);
        // scrollToPosition takes effect in the next layout pass, which idling the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        listener.onScrolled(list, 0, 10);
        assertEquals(1, loads);
        loading = true;
        // The load count is not checked here; the final assertion of 1 covers both this loading
        // call and the last-page call.
        listener.onScrolled(list, 0, 10);
        loading = false;
        lastPage = true;
        listener.onScrolled(list, 0, 10);
        assertEquals(1, loads);
    }
}
