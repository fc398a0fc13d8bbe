/*
 * Shows a picture help page from its layout; its next button handler opens the text help page.
 */
package com.quasatec.savefrompiranha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class HelpImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_image);
    }

    /**
     * Starts HelpText without finishing, so pressing back there returns to this picture.
     */
    public void next(View view) {
        startActivity(new Intent(this, HelpText.class));
    }
}
