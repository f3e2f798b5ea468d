package com.weldanor.ciazaPlus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class PriceGridView extends GridView {
    public PriceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the grid take the full height of its content instead of scrolling
        int expandedHeightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // A measure spec keeps its mode in the top two bits, so the size is shifted right by 2 to
        // fit.
        super.onMeasure(widthMeasureSpec, expandedHeightSpec);
    }
}
