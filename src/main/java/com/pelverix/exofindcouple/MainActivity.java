/*
 * Shows the start screen; a click on any board's button starts that board's activity.
 */
package com.pelverix.exofindcouple;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The start screen: one button for each board.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    // Set as android:onClick of each board's button in activity_main.
    public void openBoard(View view) {
        // Picks the board from the clicked view's id; a view whose id matches no case starts
        // nothing.
        switch (view.getId()) {
            case R.id.funny:
                // The intent names the activity class directly; this screen is not finished, so
                // back returns to it.
                startActivity(new Intent(this, FunnyActivity.class));
                break;
            case R.id.sas:
                startActivity(new Intent(this, SasActivity.class));
                break;
            case R.id.cute:
                startActivity(new Intent(this, CuteActivity.class));
                break;
            case R.id.eat:
                startActivity(new Intent(this, EatActivity.class));
                break;
        }
    }
}
