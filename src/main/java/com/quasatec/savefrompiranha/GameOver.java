/*
 * Shows a result screen for the score passed in the intent's "score" extra and records a new best
 * in "MyPref"/"scoreSP". The other result screens use the same file and key, so they all show one
 * shared best. onCreate compares the score, saves it if it is higher and fills the labels. Back
 * goes to MainActivity, restart begins a new StartGame, and exit kills the process.
 */
package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class GameOver extends Activity {

    TextView tvScore;
    TextView tvPersonalBest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Passing 0 for both animations makes the switch into this screen instant.
        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_over);

        Bundle bundle = getIntent().getExtras();
        int score = bundle.getInt("score");

        SharedPreferences sp = getSharedPreferences("MyPref", MODE_PRIVATE);
        // A missing entry reads as 0, so the first positive score is always saved.
        int scoreSP = sp.getInt("scoreSP", 0);
        SharedPreferences.Editor editor = sp.edit();
        // Only a higher score is written; an equal or lower one keeps the old best, e.g. best 20
        // and score 15 shows 15 and 20.
        if (score > scoreSP) {
            editor.putInt("scoreSP", score);
            editor.commit();
            scoreSP = score;
        }

        tvScore = findViewById(R.id.tvScore);
        tvScore.setText("Score: " + score);
        tvPersonalBest = findViewById(R.id.tvPersonalBest);
        tvPersonalBest.setText("Best Score: " + scoreSP);
    }


    @Override
    public void onBackPressed() {
        // Finishing after the start keeps this result screen off the back stack.
        Intent menuIntent = new Intent(this, MainActivity.class);
        startActivity(menuIntent);
        finish();
    }

    /**
     * Opens a fresh StartGame and closes this screen, so back from the new game cannot return
     * here.
     */
    public void restart (View view) {
        Intent gameIntent = new Intent(this, StartGame.class);
        startActivity(gameIntent);
        finish();
    }

    public void exit(View view) {
        moveTaskToBack(true);// app work in background now
        android.os.Process.killProcess(android.os.Process.myPid());// kills the process
        System.exit(1);
    }
}
