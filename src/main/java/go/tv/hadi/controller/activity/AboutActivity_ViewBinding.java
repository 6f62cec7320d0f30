/*
 * Connects AboutActivity's view fields to the views found under a given root, and later lets them
 * go. The constructor looks up each id under source and assigns it to the matching field, and
 * unbind nulls those fields and the target reference, so it can run only once.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import go.tv.hadi.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or the view is not of the
   * requested class, and the quoted field name is the one its error message reports. ibBack is
   * looked up by the iv_back id.
   */
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ibBack'", ImageButton.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvHowToPlay = Utils.findRequiredViewAsType(source, R.id.tv_how_to_play_card, "field 'tvHowToPlay'", TextView.class);
    target.tvSecretOfHadi = Utils.findRequiredViewAsType(source, R.id.tv_secret_of_hadi_card, "field 'tvSecretOfHadi'", TextView.class);
    target.tvFaq = Utils.findRequiredViewAsType(source, R.id.tv_fac, "field 'tvFaq'", TextView.class);
    target.tvSuggestions = Utils.findRequiredViewAsType(source, R.id.tv_suggestions, "field 'tvSuggestions'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact_card, "field 'tvContact'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.ibTwitter = Utils.findRequiredViewAsType(source, R.id.ib_twitter, "field 'ibTwitter'", ImageButton.class);
    target.ibInstagram = Utils.findRequiredViewAsType(source, R.id.ib_instagram, "field 'ibInstagram'", ImageButton.class);
    target.ibFacebook = Utils.findRequiredViewAsType(source, R.id.ib_facebook, "field 'ibFacebook'", ImageButton.class);
    target.ibYoutube = Utils.findRequiredViewAsType(source, R.id.ib_youtube, "field 'ibYoutube'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.ibBack = null;
    target.tvTerms = null;
    target.tvAppVersion = null;
    target.tvHowToPlay = null;
    target.tvSecretOfHadi = null;
    target.tvFaq = null;
    target.tvSuggestions = null;
    target.tvContact = null;
    target.tvRate = null;
    target.ibTwitter = null;
    target.ibInstagram = null;
    target.ibFacebook = null;
    target.ibYoutube = null;
  }
}
