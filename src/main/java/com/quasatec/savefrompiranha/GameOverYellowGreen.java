/*
 * Shows a result screen with its own layout for the score in the intent's "score" extra. It keeps
 * a best score in "MyPref" under "scoreSP", shared with the other result screens. In onCreate the
 * score is compared, saved when higher, and then both labels are filled, so a new best appears at
 * once. Back opens MainActivity, restart opens a new StartGame, and each closes this screen; exit
 * stops the process.
 */
package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class GameOverYellowGreen extends Activity {

    TextView tvScore;
    TextView tvPersonalBest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Animation ids of 0 make this screen appear with no transition.
        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_over_yellow_green);

        Bundle bundle = getIntent().getExtras();
        int score = bundle.getInt("score");

        SharedPreferences sp = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Reads 0 when no best has been stored, so the first run with a positive score sets it.
        int scoreSP = sp.getInt("scoreSP", 0);
        SharedPreferences.Editor editor = sp.edit();
        // A tie does not count as a new best; e.g. score 8 with best 8 writes nothing and shows 8
        // twice.
        if (score > scoreSP) {
            editor.putInt("scoreSP", score);
            editor.commit();
            // The local best is raised too, so the label below shows the value just committed.
            scoreSP = score;
        }

        tvScore = findViewById(R.id.tvScore);
        tvScore.setText("Score: " + score);
        tvPersonalBest = findViewById(R.id.tvPersonalBest);
        tvPersonalBest.setText("Best Score: " + scoreSP);
    }


    @Override
    public void onBackPressed() {
        Intent menuIntent = new Intent(this, MainActivity.class);  // go back to main
        startActivity(menuIntent);
        finish(); // stop the current activity (kills it)
    }

    public void restart (View view) {
        Intent gameIntent = new Intent(this, StartGame.class);  // start a new game
        startActivity(gameIntent);
        finish(); // stop the current activity (kills it)
    }

    public void exit(View view) {
        moveTaskToBack(true);// app work in background now
        android.os.Process.killProcess(android.os.Process.myPid());// kills the process
        System.exit(1);
    }
}
