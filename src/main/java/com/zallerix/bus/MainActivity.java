/*
 * Entry activity that puts HomeFragment into the content area.
 */
package com.zallerix.bus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallerix.bus.fragment.HomeFragment;

/**
 * Launcher: shows the home screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // HomeFragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new HomeFragment())
                    .commit();
        }
    }
}
