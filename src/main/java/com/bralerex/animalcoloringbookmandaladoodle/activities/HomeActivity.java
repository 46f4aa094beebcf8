/*
 * Shows the home screen, whose start button's onClick opens SelectImageActivity; nothing is kept
 * between screens.
 */
package com.bralerex.animalcoloringbookmandaladoodle.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerex.animalcoloringbookmandaladoodle.R;

public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    // The start button's onClick.
    public void start(View view) {
        // No extras are attached, unlike PaintActivity's return to the list, which sends
        // imgPosition.
        startActivity(new Intent(this, SelectImageActivity.class));
    }
}
