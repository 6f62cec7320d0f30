package go.tv.hadi.controller.activity;

import android.text.Editable;

/**
 * Enables the withdraw button when an 11-digit identity number and a full name are entered.
 */

public class IdTextWatcher extends FastPayInformationInputActivity.NoOpTextWatcher {
    public final FastPayInformationInputActivity activity;

    public IdTextWatcher(FastPayInformationInputActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly 11 characters are required, so 10 or 12 disable the button. The content is not
        // checked, and the name needs only one character.
        if (s.length() == 11 && activity.etFullName.getText().length() > 0) {
            activity.btnWithDraw.setEnabled(true);
        } else {
            activity.btnWithDraw.setEnabled(false);
        }
    }
}
