/*
 * Connects the splash screen's layout to fields of SplashActivity. The constructor looks up
 * fifteen views by id in the given root view and stores each one in its activity field. unbind
 * later sets all of those fields back to null. The binding keeps a reference to the activity it
 * filled, so unbind can succeed only once per binding, and a second call throws.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import go.tv.hadi.R;
import go.tv.hadi.view.layout.ApiTypeControllerLayout;

public class SplashActivity_ViewBinding
  implements Unbinder
{
  /**
   * The activity whose fields were filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  public SplashActivity activity;
  
  public SplashActivity_ViewBinding(SplashActivity target, View view)
  {
    this.activity = target;
    // Each lookup is required: if an id is missing or its view has another type, ButterKnife
    // raises an IllegalStateException whose message names the quoted field. The layout must
    // therefore contain every one of these ids.
    target.llStart = Utils.findRequiredViewAsType(view, R.id.llStart, "field 'llStart'", LinearLayout.class);
    target.flStartButton = Utils.findRequiredViewAsType(view, R.id.flStartButton, "field 'flStartButton'", FrameLayout.class);
    target.flStartButtonGuest = Utils.findRequiredViewAsType(view, R.id.flStartButtonGuest, "field 'flStartButtonGuest'", FrameLayout.class);
    target.ivFastLoginButton = Utils.findRequiredViewAsType(view, R.id.ivFastLoginButton, "field 'ivFastLoginButton'", ImageButton.class);
    target.apiTabLayout = Utils.findRequiredViewAsType(view, R.id.apiTabLayout, "field 'apiTabLayout'", ApiTypeControllerLayout.class);
    target.llSelectCountry = Utils.findRequiredViewAsType(view, R.id.llSelectCountry, "field 'llSelectCountry'", LinearLayout.class);
    target.ivCountryFlag = Utils.findRequiredViewAsType(view, R.id.ivCountryFlag, "field 'ivCountryFlag'", CircleImageView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(view, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    target.tvStartButton = Utils.findRequiredViewAsType(view, R.id.tvStartButton, "field 'tvStartButton'", TextView.class);
    target.ivSplash = Utils.findRequiredViewAsType(view, R.id.ivSplash, "field 'ivSplash'", ImageView.class);
    target.ivWelcomeThumbnail = Utils.findRequiredViewAsType(view, R.id.ivWelcomeThumbnail, "field 'ivWelcomeThumbnail'", ImageView.class);
    target.tvWelcomeTitle = Utils.findRequiredViewAsType(view, R.id.tvWelcomeTitle, "field 'tvWelcomeTitle'", TextView.class);
    target.vvWelcomeVideo = Utils.findRequiredViewAsType(view, R.id.vvWelcomeVideo, "field 'vvWelcomeVideo'", VideoView.class);
    // vWelcomeBg is only found, not cast, so a view of any type fits this field.
    target.vWelcomeBg = Utils.findRequiredView(view, R.id.vWelcomeBg, "field 'vWelcomeBg'");
    target.ivWelcomePlay = Utils.findRequiredViewAsType(view, R.id.ivWelcomePlay, "field 'ivWelcomePlay'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    SplashActivity target = this.activity;
    if (target != null)
    {
      // Clearing the activity first makes any later unbind take the exception path below.
      this.activity = null;
      // Dropping the view references means the activity no longer holds its views once unbinding
      // is done.
      target.llStart = null;
      target.flStartButton = null;
      target.flStartButtonGuest = null;
      target.ivFastLoginButton = null;
      target.apiTabLayout = null;
      target.llSelectCountry = null;
      target.ivCountryFlag = null;
      target.tvCountryName = null;
      target.tvStartButton = null;
      target.ivSplash = null;
      target.ivWelcomeThumbnail = null;
      target.tvWelcomeTitle = null;
      target.vvWelcomeVideo = null;
      target.vWelcomeBg = null;
      target.ivWelcomePlay = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
