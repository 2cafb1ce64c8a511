package com.blogspot.ixrovio.eyecare;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Launcher activity: hosts the reading test, VisionTest1, as its whole content.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new VisionTest1())
                    .commit();
        }
    }
}
