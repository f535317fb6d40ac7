/*
 * Custom view that draws a radar: optional concentric rings plus a sweeping line with a fading
 * trail. Each onDraw call moves the sweep by half a degree and stores the new end point in a
 * 25-slot history, drawn with paints of decreasing opacity. FrameTicker drives repainting by
 * invalidating the view and reposting itself on the shared handler, so once running it advances
 * the sweep about frameRate times per second.
 */
package Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class RadarView extends View {

    public boolean showCircles = true;

    /**
     * Ticks per second; the default of 1000 gives a 1 ms delay between repaints.
     */
    public int frameRate = 1000;

    public final Handler handler = new Handler();
    public final FrameTicker frameTicker;
    public float sweepAngle;
    /**
     * When true, onDraw still draws the rings but neither advances nor draws the sweep.
     */
    public boolean stopped = false;
    /**
     * Index 0 holds the newest point and higher indices older ones, matching linePaints and
     * circlePaints by index.
     */
    public final Point[] trailPoints = new Point[25];
    public final Paint[] linePaints = new Paint[25];
    public final Paint[] circlePaints = new Paint[25];

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.frameTicker = new FrameTicker();
        Paint radarPaint = new Paint();
        radarPaint.setColor(Color.GREEN);
        // Smooths out edges of what is drawn without affecting shape.
        radarPaint.setAntiAlias(true);
        // A stroke is drawn along the path.
        radarPaint.setStyle(Paint.Style.STROKE);
        radarPaint.setStrokeWidth(4);
        // Set initial opacity to 0 (invisible)
        radarPaint.setAlpha(0);

        Paint circlePaint = new Paint();
        circlePaint.setColor(androidx.core.content.ContextCompat.getColor(context, com.seldenor.R.color.profileanalyzerstrip));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);
        // Set initial opacity to 0 (invisible)
        circlePaint.setAlpha(0);

        for (int i = 0; i < linePaints.length; i++) {
            linePaints[i] = new Paint(radarPaint);
            circlePaints[i] = new Paint(circlePaint);
            // Base alpha is 0, so slot i ends at 255 - 10*i: 255 for the newest, 15 for i = 24.
            linePaints[i].setAlpha(linePaints[i].getAlpha() + (255 - 10 * i));
            circlePaints[i].setAlpha(linePaints[i].getAlpha());
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getWidth();
        int w = getHeight();
        // Get the center of the view.
        final int cx = Math.min(h, w) / 2;
        final int cy = cx;
        // With cx = 150 this is 149, giving ring radii 149, 111, 74 and 37.
        final int circRad = (cx - 1) ;
        final int rad = cx;
        Paint circlePaint = circlePaints[0];
        if(showCircles) {
            // Draw the concentric circles
            canvas.drawCircle(cx, cy, circRad, circlePaint);
            canvas.drawCircle(cx, cy, circRad * 3 / 4, circlePaint);
            canvas.drawCircle(cx, cy, circRad * 3 / 4, circlePaint);
            canvas.drawCircle(cx, cy, circRad >> 1, circlePaint);
            canvas.drawCircle(cx, cy, circRad >> 2, circlePaint);
        }
        if (!stopped) {
            // A falling angle combined with the minus in y turns the line clockwise on screen;
            // past -360 it restarts at 0.
            sweepAngle = sweepAngle - 0.5f;
            if (sweepAngle < -360) {
                sweepAngle = 0.0f;
            }
            double theta = Math.toRadians(sweepAngle);
            int x = (int) (cx + (float) (rad * Math.cos(theta)));
            int y = (int) (cy - (float) (rad * Math.sin(theta)));
            Point newPoint = new Point(x, y);
            trailPoints[0] = newPoint;
            // Shift previously drawn points over an index.
            System.arraycopy(trailPoints, 0, trailPoints, 1, trailPoints.length - 1);

            for (int i = 0; i < trailPoints.length; i++) {
                Point point = trailPoints[i];
                if (point != null) {
                    canvas.drawLine(cx, cy, point.x, point.y, linePaints[i]);
                }
            }
            for (Point point : trailPoints) {
            }
        }
    }

    public void setFrameRate(int i) {
        this.frameRate = i;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public void setShowCircles(boolean flag) {
        this.showCircles = flag;
    }

    private class FrameTicker implements Runnable {
        private FrameTicker() {
        }

        public void run() {
            RadarView.this.invalidate();
            // Integer division: frameRate 50 gives 20 ms, values above 1000 give 0 ms, and 0
            // throws ArithmeticException.
            RadarView.this.handler.postDelayed(RadarView.this.frameTicker, (long) (1000 / RadarView.this.frameRate));
        }
    }
}
