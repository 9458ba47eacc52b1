/*
 * Serves as the shared base for the screens. It provides helpers that start activities, a standard
 * list layout, and the showLoading, hideLoading and showError methods that fill the matching
 * methods of the view interfaces. The loading methods require the current layout to contain
 * progress_bar, because findViewById would otherwise return null.
 */
package com.cydadex.dragonball.view;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.cydadex.dragonball.R;

import java.io.Serializable;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * With finish true, the current activity closes right after the start, so pressing back does
     * not return to it.
     */
    public void openActivity(Class<?> activity, boolean finish) {
        startActivity(new Intent(this, activity));
        if (finish)
            finish();
    }

    /**
     * The receiving activity must read the value back under the same key with
     * getSerializableExtra, as DetailActivity does for video.
     */
    public void openActivityWithExtra(String key, Serializable value, Class<?> activity, boolean finish) {
        startActivity(new Intent(this, activity).putExtra(key, value));
        if (finish)
            finish();
    }

    /** Shows activity_list under this title and returns its list. */
    protected RecyclerView setupList(String title) {
        setContentView(R.layout.activity_list);
        // getSupportActionBar returns this toolbar only once setSupportActionBar has run, so this
        // call must come first.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(title);
        RecyclerView list = findViewById(R.id.list);
        // A RecyclerView shows nothing without a layout manager; LoadMoreAdapter's scroll listener
        // also casts to LinearLayoutManager.
        list.setLayoutManager(new LinearLayoutManager(this));
        return list;
    }

    /** Shows the screen's progress_bar. */
    public void showLoading() {
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    /** Hides the screen's progress_bar. */
    public void hideLoading() {
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }

    /** Shows a presenter's error as a long toast. */
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
