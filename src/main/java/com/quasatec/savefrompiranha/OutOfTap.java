/*
 * Shows a result screen with its own layout for the score passed as the "score" extra. It keeps
 * the best score in "MyPref" under "scoreSP", the key the other result screens also read and
 * write. onCreate updates that best before setting the labels, so a new record shows at once. Back
 * goes to MainActivity, restart to a fresh StartGame with this screen finished, and exit kills the
 * process.
 */
package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class OutOfTap extends Activity {

    TextView tvScore;
    TextView tvPersonalBest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Zero for both arguments removes the animation when this screen opens.
        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_of_tap);

        Bundle bundle = getIntent().getExtras();
        int score = bundle.getInt("score");

        SharedPreferences sp = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Falls back to 0 when no best has been saved yet.
        int scoreSP = sp.getInt("scoreSP", 0);
        SharedPreferences.Editor editor = sp.edit();
        // Only a strictly higher score replaces the best; e.g. score 5 with best 7 keeps 7 and
        // shows both.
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
        Intent menuIntent = new Intent(this, MainActivity.class);  // go back to main
        startActivity(menuIntent);
        finish(); // stop the current activity (kills it)
    }

    public void restart (View view) {
        // Starts a new game and finishes this screen so it does not linger on the back stack.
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
