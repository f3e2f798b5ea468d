package com.weldanor.libroundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the maker's library (com.weldanor.libroundedimageview): an image view whose
 * corners are rounded by margin pixels, the same for every instance.
 */
public class RoundedImageView extends ImageView {
    public static int margin;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path corners = new Path();
        corners.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), margin, margin, Path.Direction.CW);
        canvas.clipPath(corners);
        super.onDraw(canvas);
    }
}
