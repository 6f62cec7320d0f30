/*
 * Builds one floating sprite for an animated background: a bitmap shrunk by a random amount, a
 * random per-frame step and a random closed cubic path across the screen that begins on the
 * requested side. The constructor loads the bitmap, stores the side, builds the path and then
 * measures it. The constructor fills the measure, length, step, half-size offsets and a reusable
 * Matrix once, and exposes them through getters. distance, pos and tan are public so drawing code
 * can hold its travel state on the instance.
 */
package go.tv.hadi.view.widget.animatedbg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.Random;

/** Class representing a floating object in the animated background. */
public class AnimatedBackgroundViewThing {

  /**
   * Start-side codes read by buildPath; any other value makes it pick both endpoints at random on
   * the screen.
   */
  public static final int START_LEFT = 1;
  public static final int START_RIGHT = 2;
  public static final int START_TOP = 3;
  public static final int START_BOTTOM = 4;

  private Context context;
  private Bitmap bitmap;
  private int bitmapOffsetX;
  private int bitmapOffsetY;
  /**
   * Per-frame advance along the path, drawn once per instance from [0.2, 0.5).
   */
  private float step;
  private Path path = null;
  private PathMeasure pathMeasure;
  private float pathLength;
  /**
   * distance starts at 0 and nothing in this class advances it; pos and tan are two-element
   * buffers in the shape PathMeasure.getPosTan fills.
   */
  public float distance;
  public float[] pos;
  public float[] tan;
  private Matrix matrix;
  private  Paint paint;
  private  int  startSide;


  public AnimatedBackgroundViewThing(Context context, int bitmapResourceId, int startSide) {
    this.context = context;

    // Set up the paint with which to draw.
    paint= createPaint(Color.TRANSPARENT);

    // Set the increase per frame.
    this.step = (new Random().nextFloat() * 0.3f) + 0.2f;

    // Load the bitmap.
    this.bitmap = loadBitmap(bitmapResourceId);

    // Must be stored before buildPath runs, because buildPath reads it to decide where the curve
    // starts and ends.
    this.startSide = startSide;

    // Generate a randomized path
    this.path = new Path();
    buildPath();

    // Set up the PathMeasure and the metadata associated with it.
    this.pathMeasure = new PathMeasure(path, false);
    // Measured once, so the length covers the cubic curve plus the closing line; rebuilding the
    // path later would leave this value and pathMeasure describing the old path.
    this.pathLength = pathMeasure.getLength();
    // Half the scaled bitmap's size, for centring it on a path point: a 40x30 bitmap gives offsets
    // 20 and 15.
    this.bitmapOffsetX =  bitmap.getWidth() / 2;
    this.bitmapOffsetY = bitmap.getHeight() / 2;
    this.distance = 0;
    this.pos = new float[2];
    this.tan = new float[2];

    // Set up the matrix which will be used to transform the bitmap.
    this.matrix = new Matrix();
  }



  /**
   * Picks a random screen point, pins the start to the chosen side and puts the end 10 px beyond
   * another edge. It picks that edge by comparing the point's distance to the right edge (wr) with
   * its distance to the bottom (hr). Example on 1080x1920 with START_LEFT and point (900, 500): wr
   * 180 < hr 1420, so the curve runs from (0, 500) to (1090, 500).
   */
  private void buildPath(){

    float width = (float) context.getResources().getDisplayMetrics().widthPixels;
    float height = (float) context.getResources().getDisplayMetrics().heightPixels;

    float x1 = (float) (0 +  (new Random().nextFloat() * (width - 0)));
    float y1 = (float) (0 +  (new Random().nextFloat() * (height - 0)));

    float wr = width - x1;
    float hr = height - y1;

    float x2 =0;
    float y2= 0;

    float x3 = 0;
    float y3= 0;

    float x4 = 0;
    float y4 = 0;

    // Clears an existing Path so a repeated call does not append a second contour.
    if(path==null){
      path = new Path();
    }else{
      path.reset();
    }


    // set start point and x2, y2
    if(startSide==START_LEFT) {
      if(wr < hr ){
        x2 =  width +10;
        y2 = y1;
      }else{
        x2 = x1;
        y2 = height+10;
      }
      x1 = 0;
    }else if(startSide==START_RIGHT) {
      if(wr < hr ){
        x1 =  width;
        y2 = y1;
        x2 = -10;
      }else{
        x2 = x1;
        y2 = -10;
        x1 = width;
      }
    }else if(startSide==START_TOP) {
      if(wr < hr ){
        x2 = x1;
        y2 = height+10;
      }else{
        x2 = width+10;
        y2 = y1;
      }
      y1 = 0;
    }else if(startSide==START_BOTTOM) {
      if(wr < hr ){
        y1 =  height;
        x2 = x1;
        y2 = -10;
      }else{
        y2 = y1;
        x2 = -10;
        y1 = height;
      }
    }else{
      x1 = (float) (0 +  (new Random().nextFloat() * (width - 0)));
      y1 = (float) (0 +  (new Random().nextFloat() * (height - 0)));
      x2 = (float) (0 +  (new Random().nextFloat() * (width - 0)));
      y2 = (float) (0 +  (new Random().nextFloat() * (height - 0)));

    }

    // The control points fall anywhere on the screen, so the curve can bow far from the straight
    // start-to-end line.
    x3 = (float) (0 +  (new Random().nextFloat() * (width-0)));
    y3 = (float) (0 +  (new Random().nextFloat() * (height-0)));
    x4 = (float) (0 +  (new Random().nextFloat() * (width-0)));
    y4 = (float) (0 +  (new Random().nextFloat() * (height-0)));

    path.moveTo(x1 , y1);
    path.cubicTo( x3, y3,  x4 ,  y4, x2 , y2);
    // Adds a straight segment from the end back to the start, making the path a loop.
    path.close();

  }
  /** Load the bitmap from a resource and generate a randomized size for it. */
  private Bitmap loadBitmap(int bitmapResourceId) {
    Bitmap originBitmap = BitmapFactory.decodeResource(context.getResources(), bitmapResourceId);
    // Divisor in [1.2, 2.0), doubled to [2.4, 4.0) when either side exceeds 100 px. Example: a
    // 200x150 image drawing 1.5 gets divisor 3.0 and becomes 66x50, the int cast dropping the .7.
    float scaleFactor = 1.2f + (new Random().nextFloat() * 0.79999995f);
    int originWidth = originBitmap.getWidth();
    int originHeight = originBitmap.getHeight();
    // Large bitmaps are scaled down twice as much
    if(100 < originWidth || 100 < originHeight){
      scaleFactor = scaleFactor * 2;
    }

    return Bitmap.createScaledBitmap(originBitmap, (int) (originWidth / scaleFactor), (int) (originHeight / scaleFactor), true);
  }


  /** Create a paint with which to draw the object. */
  private Paint createPaint(int color) {
    // The constructor passes Color.TRANSPARENT, so anything stroked with this paint is invisible.
    Paint paint = new Paint();
    paint.setColor(color);
    paint.setStrokeWidth(1f);
    paint.setStyle(Paint.Style.STROKE);
    return paint;
  }

  public PathMeasure getPathMeasure() {
    return this.pathMeasure;
  }

  public Paint getPaint() {
    return paint;
  }

  public Path getPath() {
    return path;
  }

  public float getPathLength() {
    return pathLength;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public int getBitmapOffsetX() {
    return bitmapOffsetX;
  }

  public int getBitmapOffsetY() {
    return bitmapOffsetY;
  }

  public float getStep() {
    return step;
  }

  public Matrix getMatrix() {
    return matrix;
  }
}
