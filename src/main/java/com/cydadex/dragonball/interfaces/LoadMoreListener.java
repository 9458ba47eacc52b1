/*
 * Implemented by whatever fetches the next page; LoadMoreAdapter calls it from its scroll
 * listener.
 */
package com.cydadex.dragonball.interfaces;

/**
 * Called once when a list reaches its last item, until the adapter's loading flag is cleared.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
