// Replacement for the unserved library com.github.chrisbanes.photoview 2.x: hands on to the served
// uk.co.senab.photoview (com.github.chrisbanes.photoview:library 1.2.4), which zooms and pans.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A zoomable image view. A click listener is also told of single taps, since the zoom attacher
 * takes the touches (2.x forwards clicks the same way).
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        setOnViewTapListener(l == null ? null : (view, x, y) -> l.onClick(view));
    }
}
