package go.tv.hadi.controller.activity;

import android.text.Editable;

/**
 * Enables the withdraw button when a full name and an 11-digit identity number are entered.
 */

public class FullNameTextWatcher extends FastPayInformationInputActivity.NoOpTextWatcher {
    public final FastPayInformationInputActivity activity;

    public FullNameTextWatcher(FastPayInformationInputActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The identity field is checked here too, so the button reflects both inputs whichever
        // changes last. The number is checked by length only.
        if (s.length() > 0 && activity.etTC.getText().length() == 11) {
            activity.btnWithDraw.setEnabled(true);
        } else {
            activity.btnWithDraw.setEnabled(false);
        }
    }
}
