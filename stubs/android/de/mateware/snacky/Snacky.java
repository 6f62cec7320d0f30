// Stand-in for Snacky (de.mateware.snacky.Snacky), which no registry serves.
package de.mateware.snacky;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Builds a material Snackbar on an activity's content view, with its colours set.
 */
public final class Snacky {

    private Snacky() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Activity activity;
        private int duration = Snackbar.LENGTH_SHORT;
        private Integer backgroundColor;
        private Integer actionTextColor;
        private Integer textColor;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setActionTextColor(int color) {
            actionTextColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        /**
         * The Snackbar, with no text yet; the caller sets the text and shows it.
         */
        public Snackbar build() {
            View content = activity.findViewById(android.R.id.content);
            // The text starts empty here, unlike the library's builder, which takes the text
            // through setText before build().
            Snackbar snackbar = Snackbar.make(content, "", duration);
            View view = snackbar.getView();
            if (backgroundColor != null) {
                view.setBackgroundColor(backgroundColor);
            }
            if (actionTextColor != null) {
                snackbar.setActionTextColor(actionTextColor);
            }
            if (textColor != null) {
                TextView text = view.findViewById(com.google.android.material.R.id.snackbar_text);
                if (text != null) {
                    text.setTextColor(textColor);
                }
            }
            return snackbar;
        }
    }
}
