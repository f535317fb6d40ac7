/*
 * Rating bar that rebuilds its star images as rounded, horizontally tiled bitmaps. The constructor
 * passes the theme's progress drawable through convertDrawable, which walks layer and container
 * drawables recursively, rasterises vectors through drawableToBitmapDrawable and turns each bitmap
 * into a shader-filled ShapeDrawable. The first bitmap met in that walk is kept in firstBitmap,
 * and onMeasure derives the requested width from it times the star count.
 */
package Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.razorpay.R;

public class SvgRatingBar extends AppCompatRatingBar {

    /**
     * Set only once, from the first bitmap found in layer order; later bitmaps are not recorded.
     */
    public Bitmap firstBitmap;

    public SvgRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        this.setProgressDrawable((LayerDrawable) convertDrawable(this.getProgressDrawable(), false));
    }
    

    private Shape getDrawableShape() {
        /* Change the corner radius here */
        float r = 5;
        // Eight values, an x and a y radius for each of the four corners.
        float[] radii = new float[]{r, r, r, r, r, r, r, r};
        return new RoundRectShape(radii, null, null);
    }

    
    @SuppressLint("RestrictedApi")
    public final Drawable convertDrawable(Drawable drawable, boolean forceBitmapDrawable) {
        // Only child 0 is converted and appended as an extra child; the original container is
        // returned.
        if (drawable instanceof DrawableContainer) {
            final DrawableContainer.DrawableContainerState drawableContainerState =
                    (DrawableContainer.DrawableContainerState) drawable.getConstantState();
            if (drawableContainerState != null) {
                final Drawable child = drawableContainerState.getChild(0);
                if (child != null) {
                    drawableContainerState.addChild(convertDrawable(child, forceBitmapDrawable));
                }
            }
        } else if (drawable instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable) drawable;
            final int n = layerDrawable.getNumberOfLayers();
            final Drawable[] drawableItems = new Drawable[n];
            // Progress and secondaryProgress layers are clipped so their level reveals part of the
            // row; other layers are not.
            for (int i = 0; i < n; i++) {
                final int id = layerDrawable.getId(i);
                drawableItems[i] = convertDrawable(layerDrawable.getDrawable(i),
                        (id == android.R.id.progress) || (id == android.R.id.secondaryProgress));
            }
            final LayerDrawable result = new LayerDrawable(drawableItems);
            // Ids are copied so the bar can still find its progress layers by id in the rebuilt
            // drawable.
            for (int i = 0; i < n; i++) {
                result.setId(i, layerDrawable.getId(i));
            }
            return result;
        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            if(firstBitmap == null) {
                firstBitmap = bitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
            drawable = shapeDrawable;

            // REPEAT across copies the star image along the bar; CLAMP vertically repeats the edge
            // row if the shape is taller than the bitmap.
            final BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // Keeps any tint that was applied through the original paint's color filter.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            
            if (forceBitmapDrawable) {
                // Clipped horizontally from the start edge, so a level of 5000 out of 10000 shows
                // the left half.
                drawable = new ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL);
            }
        } else if (drawable instanceof VectorDrawable) {
            // Vectors hold no bitmap, so they are first rasterised at their intrinsic size and
            // then converted like a bitmap.
            return convertDrawable(drawableToBitmapDrawable(drawable), forceBitmapDrawable);
        } else if (drawable instanceof androidx.vectordrawable.graphics.drawable.f) {
            return convertDrawable(drawableToBitmapDrawable(drawable), forceBitmapDrawable);
        }
        return drawable;
    }

    public final BitmapDrawable drawableToBitmapDrawable(Drawable drawable) {
        // Needs a positive intrinsic width and height; a drawable without them makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(this.getResources(), bitmap);
    }

   
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(firstBitmap != null) {
            // Requests one bitmap width per star, for example 24 px and 5 stars give 120 px,
            // resolved against the parent's spec; the height keeps the value from super.
            setMeasuredDimension(resolveSizeAndState(firstBitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
