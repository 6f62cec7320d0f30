/*
 * Checks ApiMethod in two ways: each request class maps to its own entry, with the two purchase
 * requests each getting a different one, and a relative endpoint path is joined onto the current
 * base URL while an absolute URL is returned as it stands.
 */
package go.tv.hadi.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zennenix.sdk.core.support.ApiMethod;

import go.tv.hadi.Constant;
import go.tv.hadi.model.request.AuthenticateRequest;
import go.tv.hadi.model.request.BalancePurchaseRequest;
import go.tv.hadi.model.request.GetInboxRequest;
import go.tv.hadi.model.request.HadiClubBalancePurchaseRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiMethodTest {
  @Test
  public void eachRequestFindsItsOwnMethodByExactClass() {
    assertSame(ApiMethod.AUTHENTICATE, new AuthenticateRequest().getServiceMethod());
    assertSame(ApiMethod.GET_INBOX, new GetInboxRequest().getServiceMethod());
    // a subclass does not take its parent's entry
    assertSame(ApiMethod.BALANCE_PURCHASE, new BalancePurchaseRequest().getServiceMethod());
    assertSame(ApiMethod.BALANCE_CLUB_PURCHASE, new HadiClubBalancePurchaseRequest().getServiceMethod());
  }

  @Test
  public void relativePathsGoOnTheBaseUrlAndAbsoluteOnesStay() {
    Constant.setOverrideValue("http://127.0.0.1:9/api/tr/");
    // The refresh comes after the override so that getUrl builds on the local address set just
    // above.
    ApiMethod.refreshBaseUrl();
    assertEquals("http://127.0.0.1:9/api/tr/user/authorize", ApiMethod.AUTHENTICATE.getUrl());
    // An absolute entry keeps its own host even though the base URL was overridden.
    assertEquals("https://cdn.media.example/global/version.json", ApiMethod.GET_CONFIG_VERSION.getUrl());
  }
}
