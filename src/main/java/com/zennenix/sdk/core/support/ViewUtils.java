/*
 * Static helpers for Android views. applyWindowInsets records a view's padding once, then on each
 * insets dispatch passes a fresh copy of it to an InsetsListener and asks for insets as soon as
 * the view is attached. applyInsetPadding builds such a listener from three styled boolean
 * attributes and mirrors left and right insets under right-to-left layout. The rest cover
 * PorterDuff mode lookup, ancestor elevation, background color, dp conversion, keyboard focus and
 * overlay creation on the content parent.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.R;

public class ViewUtils {

  /**
   * Only codes 3, 5, 9, 14, 15 and 16 map to a mode; any other value, including 0, returns the
   * given default.
   */
  public static PorterDuff.Mode toPorterDuffMode(int mode, PorterDuff.Mode defaultPorterDuffMode) {
    switch (mode) {
      case 3:
        return PorterDuff.Mode.SRC_OVER;
      case 5:
        return PorterDuff.Mode.SRC_IN;
      case 9:
        return PorterDuff.Mode.SRC_ATOP;
      case 14:
        return PorterDuff.Mode.MULTIPLY;
      case 15:
        return PorterDuff.Mode.SCREEN;
      case 16:
        return PorterDuff.Mode.ADD;
      default:
        return defaultPorterDuffMode;
    }
  }


  // Requests insets right away if attached, otherwise as soon as the view gets attached.
  public static void runWhenAttached(View view) {
    if (ViewCompat.isAttachedToWindow(view)) {
      ViewCompat.requestApplyInsets(view);
    } else {
      view.addOnAttachStateChangeListener(
              new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                  // Removing the listener first makes the request one-shot, so later
                  // re-attachments do not trigger it again.
                  v.removeOnAttachStateChangeListener(this);
                  ViewCompat.requestApplyInsets(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {}
              });
    }
  }

  /**
   * Sums ViewCompat.getElevation over every ancestor that is a View, not counting the view itself. The walk
   * stops at the first parent that is not a View, so a view with no parent returns 0.
   */
  public static float getAccumulatedElevation(View view) {
    float elevation = 0.0F;
    for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
      elevation += ViewCompat.getElevation((View) p);
    }
    return elevation;
  }

  public static boolean isRtl(View view) {
    return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
  }

  /**
   * Returns null when there is no background or it is not a ColorDrawable, for example a gradient.
   */
  public static Integer getBackgroundColor(View view) {
    if (view.getBackground() instanceof ColorDrawable) {
      return ((ColorDrawable) view.getBackground()).getColor();
    }
    return null;
  }

  /**
   * A null view gives a null overlay, and API 18 or higher uses OverlayApi18.
   */
  public static Overlay createOverlay(View view) {
    if (view == null) {
      return null;
    }
    if (Build.VERSION.SDK_INT >= 18) {
      return new OverlayApi18(view);
    } else {
      return OverlayLegacy.create(view);
    }
  }

  /**
   * Scales by display density: with density 2.0, 8 dp gives 16.0 px.
   */
  public static float dpToPx(Context context, int dp) {
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat insets, RelativePadding paddingStart);
  }

  /**
   * Start and end are used instead of left and right, so applyTo stays correct under right-to-left
   * layout.
   */
  public static class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public RelativePadding(int start, int top, int end, int bottom) {
      this.start = start;
      this.top = top;
      this.end = end;
      this.bottom = bottom;
    }

    public RelativePadding(RelativePadding other) {
      this.start = other.start;
      this.top = other.top;
      this.end = other.end;
      this.bottom = other.bottom;
    }

    public void applyTo(View v) {
      ViewCompat.setPaddingRelative(v, start, top, end, bottom);
    }
  }

  /**
   * Reads the flags and recycles the TypedArray before registering, so the listener closes over
   * plain booleans. The top inset is never added. Under RTL a left inset of 24 with initial end
   * padding 8 gives an end of 32.
   */
  public static void applyInsetPadding(
          View view,
          AttributeSet attrs,
          int defStyleAttr,
          int defStyleRes,
          final InsetsListener listener) {
    TypedArray a =
            view.getContext()
                    .obtainStyledAttributes(attrs, R.styleable.Insets, defStyleAttr, defStyleRes);
    final boolean applyBottomInset =
            a.getBoolean(R.styleable.Insets_paddingBottomSystemWindowInsets, false);
    final boolean applyLeftInset =
            a.getBoolean(R.styleable.Insets_paddingLeftSystemWindowInsets, false);
    final boolean applyRightInset =
            a.getBoolean(R.styleable.Insets_paddingRightSystemWindowInsets, false);
    a.recycle();
    ViewUtils.applyWindowInsets(
            view,
            new InsetsListener() {
              @Override
              public WindowInsetsCompat onApplyWindowInsets(
                      View v, WindowInsetsCompat insets, RelativePadding initialPadding) {
                if (applyBottomInset) {
                  initialPadding.bottom += insets.getSystemWindowInsetBottom();
                }
                boolean isRtl = isRtl(v);
                if (applyLeftInset) {
                  if (isRtl) {
                    initialPadding.end += insets.getSystemWindowInsetLeft();
                  } else {
                    initialPadding.start += insets.getSystemWindowInsetLeft();
                  }
                }
                if (applyRightInset) {
                  if (isRtl) {
                    initialPadding.start += insets.getSystemWindowInsetRight();
                  } else {
                    initialPadding.end += insets.getSystemWindowInsetRight();
                  }
                }
                initialPadding.applyTo(v);

                // With no outer listener the insets are returned unconsumed.
                return listener != null
                        ? listener.onApplyWindowInsets(v, insets, initialPadding)
                        : insets;
              }
            });
  }

  /**
   * Padding is captured once here, so each dispatch starts from the original values: bottom 16
   * plus an inset of 48 gives 64 every time, not 112 on the second pass.
   */
  public static void applyWindowInsets(View view, final InsetsListener listener) {
    final RelativePadding padding =
            new RelativePadding(
                    ViewCompat.getPaddingStart(view),
                    view.getPaddingTop(),
                    ViewCompat.getPaddingEnd(view),
                    view.getPaddingBottom());
    ViewCompat.setOnApplyWindowInsetsListener(
            view,
            new OnApplyWindowInsetsListener() {
              @Override
              public WindowInsetsCompat onApplyWindowInsets(
                      View v, WindowInsetsCompat insets) {
                return listener.onApplyWindowInsets(
                        v, insets, new RelativePadding(padding)); // Copy the original values.
              }
            });
    runWhenAttached(view);
  }

  /**
   * Showing the keyboard is posted so it runs after the focus change, once the view's queued work
   * has run.
   */
  public static void focusAndShowKeyboard(final View view) {
    view.requestFocus();
    view.post(
            () -> {
              InputMethodManager inputMethodManager =
                      (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
              inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            });
  }

  /**
   * Prefers the android.R.id.content frame under the root view. Otherwise it uses the root, unless
   * the root is the view itself or is not a ViewGroup, in which case it returns null.
   */
  public static ViewGroup findSuitableParent(View view) {
    if (view == null) {
      return null;
    }

    View rootView = view.getRootView();
    ViewGroup returnedParent = rootView.findViewById(android.R.id.content);
    if (returnedParent != null) {
      return returnedParent;
    }

    // If we reach here, then we didn't find the content view.  In this case, if the root view is
    // not being used ensure we return the root view.
    if (rootView != view && rootView instanceof ViewGroup) {
      return (ViewGroup) rootView;
    }

    return null;
  }

  /**
   * A view with no suitable parent yields null, because createOverlay returns null for a null
   * view.
   */
  public static Overlay getOverlay(View view) {
    return createOverlay(findSuitableParent(view));
  }
}
