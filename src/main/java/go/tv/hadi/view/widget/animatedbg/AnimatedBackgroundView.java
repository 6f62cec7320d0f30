/*
 * Draws a looping background of 15 bitmap particles, each moving along its own path.
 * createParticles builds them once from init; onDraw then draws every path, places each bitmap at
 * its current distance along the path, turned to the path's direction, advances the distance and
 * requests another frame.
 */
package go.tv.hadi.view.widget.animatedbg;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimatedBackgroundView extends View {

    public List<AnimatedBackgroundViewThing> particles;

    public AnimatedBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimatedBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setWillNotDraw(false);
        createParticles();
    }
    public final void createParticles() {
        particles = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            // For i from 0 to 14 the modulo never wraps, so particle i uses the drawable named
            // ic_bg_anim_ followed by i+1, looked up by name at runtime.
            int bgRes = getResources().getIdentifier("ic_bg_anim_"+((i%19)+1), "drawable", getContext().getPackageName());

            int pathType;
            // i 0 to 3 get path types 1 to 4, and i 13 and 14 wrap to 0 and 1 and so get types 1
            // and 2; all others get 0.
            switch (i%13) {
                case 0:
                    pathType = 1;
                    break;
                case 1:
                    pathType = 2;
                    break;
                case 2:
                    pathType = 3;
                    break;
                case 3:
                    pathType = 4;
                    break;
                default:
                    pathType = 0;
            }

            AnimatedBackgroundViewThing particle = new AnimatedBackgroundViewThing(getContext(), bgRes, pathType);
            particles.add(particle);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (AnimatedBackgroundViewThing particle : particles) {
            // Draw the particle path first.
            canvas.drawPath(particle.getPath(), particle.getPaint());

            if (particle.distance < particle.getPathLength()) {
                // get position tangent
                particle.getPathMeasure().getPosTan(particle.distance, particle.pos, particle.tan);

                // calculate new matrix
                particle.getMatrix().reset();
                // atan2 of the tangent gives the heading in radians, converted to degrees; e.g. a
                // tangent of (0, 1) gives 90.
                float degrees = (float) (Math.atan2(particle.tan[1], particle.tan[0]) * 180.0 / Math.PI);
                particle.getMatrix().postRotate(degrees, particle.getBitmapOffsetX(), particle.getBitmapOffsetY());
                // Rotating about the bitmap offset and then shifting by pos minus that offset puts
                // that offset point of the bitmap exactly on the path position.
                particle.getMatrix().postTranslate(particle.pos[0] - particle.getBitmapOffsetX(), particle.pos[1] - particle.getBitmapOffsetY());

                // draw bitmap
                canvas.drawBitmap(particle.getBitmap(), particle.getMatrix(), null);

                // move point
                particle.distance += particle.getStep();
            } else {
                // Once distance reaches getPathLength(), it resets to 0 and no bitmap is drawn for that frame.
                particle.distance = 0;
            }
        }

        // run the invalidation method from here to make sure drawable will be drawn on the next
        // frame.
        invalidate();
    }
}
