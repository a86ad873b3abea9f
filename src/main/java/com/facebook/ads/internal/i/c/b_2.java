/*
 * Measures a LinearLayoutManager list. When the cross-axis size is exact (width in a vertical
 * list, height in a horizontal one), measuring goes to the standard LinearLayoutManager
 * implementation.
 */
package com.facebook.ads.internal.i.c;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends LinearLayoutManager {
    private com.facebook.ads.internal.i.c.a_2 H;

    private int I;

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                                 int widthSpec, int heightSpec) {
        // getMode extracts EXACTLY, AT_MOST or UNSPECIFIED from each packed measure spec.
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // This matches an exact width in a vertical list or an exact height in a horizontal one.
        if ((widthMode == View.MeasureSpec.EXACTLY && getOrientation() ==
                VERTICAL) || (heightMode == View.MeasureSpec.EXACTLY && getOrientation() ==
                HORIZONTAL)) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        H.a(I);
        throw null;
    }

    protected b_2() {
        super(null);
    }
}
