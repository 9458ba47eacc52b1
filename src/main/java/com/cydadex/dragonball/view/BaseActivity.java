package com.cydadex.dragonball.view;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import java.io.Serializable;

public abstract class BaseActivity extends AppCompatActivity {

    public void openActivity(Class<?> activity, boolean finish) {
        startActivity(new Intent(this, activity));
        if (finish)
            finish();
    }

    public void openActivityWithExtra(String key, Serializable value, Class<?> activity, boolean finish) {
        startActivity(new Intent(this, activity).putExtra(key, value));
        if (finish)
            finish();
    }
}
