/*
 * Shows the ringtones list. onCreate builds the standard list, then asks RingtonesPresenter to
 * load, and the results come back through the RingtoneView methods. hideLoading and showError are
 * inherited from BaseActivity.
 */
package com.cydadex.dragonball.view.activities;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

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
    this.mRingtoneRecycler = this.setupList("Ringtones");
    // The load starts only after setupList, because showRingtones needs mRingtoneRecycler to be
    // set; the presenter itself is not kept in a field.
    new RingtonesPresenter(this, this).loadRingtones();
  }

  @Override
  public void showLoading(String message) {
    this.showLoading();
  }

  @Override
  public void showRingtones(List<Ringtone> ringtones) {
    // Every delivery replaces the adapter with a new one over the given list.
    this.mRingtoneRecycler.setAdapter(new RingtoneAdapter(ringtones));
  }
}
