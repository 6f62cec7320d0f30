package go.tv.hadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {
  @Test
  public void nativeLibraryGivesTheElevenConstants() {
    assertEquals(11, Constant.getConstants().length);
    assertEquals("", Constant.nativeConfig);
    assertNotNull(Constant.numberFormat);
  }
}
