package com.cydadex.dragonball.view.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydadex.dragonball.R;
import com.cydadex.dragonball.contracts.ringtones.RingtoneView;
import com.cydadex.dragonball.data.models.Ringtone;
import com.cydadex.dragonball.presenters.RingtonesPresenter;
import com.cydadex.dragonball.view.BaseActivity;
import com.cydadex.dragonball.view.adapters.RingtoneAdapter;

import java.util.List;

public class RingtonesActivity extends BaseActivity implements RingtoneView {

  private RecyclerView mRingtoneRecycler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_list);
    this.setSupportActionBar((android.support.v7.widget.Toolbar) this.findViewById(R.id.toolbar));
    this.getSupportActionBar().setTitle("Ringtones");
    this.mRingtoneRecycler = this.findViewById(R.id.list);
    this.mRingtoneRecycler.setLayoutManager(new LinearLayoutManager(this));
    new RingtonesPresenter(this, this).loadRingtones();
  }

  @Override
  public void showLoading(String message) {
    this.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    this.findViewById(R.id.progress_bar).setVisibility(View.GONE);
  }

  @Override
  public void showRingtones(List<Ringtone> ringtones) {
    this.mRingtoneRecycler.setAdapter(new RingtoneAdapter(ringtones));
  }
}
