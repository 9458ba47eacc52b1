/*
 * Serves as the base for paged lists. It holds the list, treats null entries as the loading row,
 * and watches scrolling so it can ask for the next page. The loading flag links the two sides: the
 * scroll listener sets it before calling onLoadMore, and the adapter's owner clears it through
 * setLoading(false) to allow the next call.
 */
package com.cydadex.dragonball.view.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydadex.dragonball.R;
import com.cydadex.dragonball.interfaces.LoadMoreListener;

import java.util.List;

/**
 * A list whose null entries show a loading row. When the list is scrolled to its last item,
 * onLoadMore is called once; setLoading(false) allows the next call, setLoading(true) stops them.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subclass view types must differ from 1; photos and videos use 0, and WallpaperAdapter uses 2
     * for ads.
     */
    static final int VIEW_LOADING = 1;

    /**
     * The list is kept as passed, not copied, so changes made to the caller's list show up here
     * once the adapter is notified.
     */
    final List<?> items;
    private LoadMoreListener onLoadMoreListener;
    private boolean loading;

    LoadMoreAdapter(List<?> items, RecyclerView recyclerView) {
        this.items = items;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The cast requires a LinearLayoutManager or a subclass of it; setupList supplies
                // one.
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                // RecyclerView also reports a scroll of 0,0 after layout, so a first page short
                // enough to fit on screen triggers a load too. With 31 entries, the call fires
                // once position 30 is visible. An empty list compares -1 with the -1 that means no
                // visible item, so it triggers as well.
                if (!loading && onLoadMoreListener != null
                        && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    // The flag is set before the call, so scroll events that arrive during the
                    // load are ignored until setLoading(false).
                    loading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(LoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives the loading row; every other entry gives 0, which subclasses may
        // refine.
        return items.get(position) == null ? VIEW_LOADING : 0;
    }

    /**
     * RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the loading row
     * needs no binding.
     */
    RecyclerView.ViewHolder loadingHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loading, parent, false)) {
        };
    }
}
