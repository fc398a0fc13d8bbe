/*
 * Shows a static about screen from its layout, and its close button handler aboutClose opens
 * MainActivity.
 */
package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    /**
     * Starts MainActivity without calling finish, so this about screen stays beneath it on the
     * back stack.
     */
    public void aboutClose (View view) {
            startActivity(new Intent(this, MainActivity.class));
    }

}
