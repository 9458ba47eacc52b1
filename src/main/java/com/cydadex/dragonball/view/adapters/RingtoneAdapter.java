/*
 * Shows ringtones in the platform's two-line row, with one view type and no loading rows, so
 * entries must not be null. Views are looked up again on each bind.
 */
package com.cydadex.dragonball.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.dragonball.data.models.Ringtone;

import java.util.List;

/**
 * Each ringtone as its name over its duration in seconds.
 */
public class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Ringtone> ringtones;

    public RingtoneAdapter(List<Ringtone> ringtones) {
        this.ringtones = ringtones;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass exists only because ViewHolder is abstract; binding finds
        // text1 and text2 by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // text1 gets the name, and text2 gets the duration followed by " s", so a duration of 30
        // shows as 30 s.
        Ringtone ringtone = ringtones.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(ringtone.getName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(ringtone.getDuration() + " s");
    }

    @Override
    public int getItemCount() {
        return ringtones.size();
    }
}
