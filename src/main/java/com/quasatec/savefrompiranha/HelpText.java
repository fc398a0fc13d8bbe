/*
 * Shows a text help page from its layout; its close button handler opens MainActivity.
 */
package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class HelpText extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_text);
    }

    /**
     * Starts MainActivity without calling finish, so both help pages stay on the back stack below
     * it.
     */
    public void close (View view) {
            startActivity(new Intent(this, MainActivity.class));
    }
}
