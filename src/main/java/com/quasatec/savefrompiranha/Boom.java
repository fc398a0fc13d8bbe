/*
 * Shows a result screen for a run whose score arrives as the launching intent's "score" extra. It
 * keeps the best score in the private "MyPref" preferences under "scoreSP". onCreate reads the
 * score, replaces the stored best when it is beaten, then fills both labels. Back returns to
 * MainActivity and restart launches StartGame, each finishing this screen, while exit ends the
 * whole process.
 */
package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Boom extends Activity {

    TextView tvScore;
    TextView tvPersonalBest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Zero for both animation ids turns off the transition into this screen.
        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boom);

        Bundle bundle = getIntent().getExtras();
        int score = bundle.getInt("score");

        SharedPreferences sp = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Defaults to 0 when nothing is saved yet, so any positive first score becomes the best.
        int scoreSP = sp.getInt("scoreSP", 0);
        SharedPreferences.Editor editor = sp.edit();
         // Strictly greater, so a tie leaves storage untouched; e.g. score 12 over best 9 writes
         // and shows 12, while score 9 over best 9 just shows 9.
         if (score > scoreSP) {
             editor.putInt("scoreSP", score);
             editor.commit();
             // Keeps the local copy in step so the label shows the new best without reading
             // preferences again.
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
