package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.os.Bundle;

/**
 * Game screen: its whole content is the GameView that runs the game.
 */
public class StartGame extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout: tests take this view as the content's first child.
        setContentView(new GameView(this));
    }
}
