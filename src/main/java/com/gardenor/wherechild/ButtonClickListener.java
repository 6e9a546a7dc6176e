/*
 * Passes every click on its button back to MainActivity.resumeRegistration, whichever view was
 * clicked.
 */
package com.gardenor.wherechild;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final MainActivity activity;

    ButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resumeRegistration();
    }
}
