/*
 * Splash screen activity that shows the splash image centred on the blue splash colour.
 * createOnSuccesIntent names DrugSearcherActivity as the next screen.
 */
package com.weldanor.ciazaPlus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.utils.user_interface.AbstractSplashActivity;

public class Splash extends AbstractSplashActivity {
    @Override
    protected Integer getContentView() {
        return com.weldanor.utils.R.layout.splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView img = new ImageView(this);
        img.setImageResource(R.drawable.splash);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_splash));
        // Called after super.onCreate, so the image view replaces any content set during the base
        // setup.
        this.setContentView(img);
    }

    @Override
    protected Intent createOnSuccesIntent() {
        return new Intent(this, DrugSearcherActivity.class);
    }

}
