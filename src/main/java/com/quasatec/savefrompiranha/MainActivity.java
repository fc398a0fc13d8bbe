package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu and launcher screen; its buttons open the game, the help pages and the about screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Public with one View parameter, the form a layout's onClick handler needs; help and about
     * keep it too.
     */
    public void play(View view) {
        startActivity(new Intent(this, StartGame.class));
    }

    public void help(View view) {
        startActivity(new Intent(this, HelpImage.class));
    }

    public void about(View view) {
        startActivity(new Intent(this, About.class));
    }
}
