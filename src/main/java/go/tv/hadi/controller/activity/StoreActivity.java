/*
 * Hosts the store fragment found in its layout and feeds it what it needs: an optional widget id
 * from the launching intent, and activity results. It closes itself on the "Event.hideYourself"
 * event. launch opens the plain store, while launchWithWidgetId adds the id under the
 * "extra.widgetId" key that initData reads.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import go.tv.hadi.R;
import go.tv.hadi.controller.fragment.StoreFragment;

public class StoreActivity
  extends BaseHadiActivity
{
  public StoreFragment storeFragment;
  
  public static void launch(Activity activity)
  {
    activity.startActivity(new Intent(activity, StoreActivity.class));
  }
  
  public static void launchWithWidgetId(Activity activity, int widgetId)
  {
    Intent intent = new Intent(activity, StoreActivity.class);
    intent.putExtra("extra.widgetId", widgetId);
    activity.startActivity(intent);
  }
  
  @Override
  public int getLayoutResId()
  {
    return R.layout.activity_store;
  }
  
  @Override
  public void initData(Bundle savedInstanceState)
  {
    super.initData(savedInstanceState);
    this.storeFragment = ((StoreFragment)findFragment(R.id.frStore));
    // The default value 0 is never used, because the key is checked first. Only intents built by
    // launchWithWidgetId carry this key.
    if (getIntent().hasExtra("extra.widgetId"))
    {
      int i = getIntent().getIntExtra("extra.widgetId", 0);
      this.storeFragment.setPendingItemId(i);
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Results reach the fragment after the base class sees them. storeFragment is set in initData,
    // so a result that arrived before then would hit a null field.
    this.storeFragment.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  public void onEvent(String event, Object... args)
  {
    // Any other event is ignored.
    if (event.equals("Event.hideYourself")) {
      finish();
    }
  }
}
