// Replacement for the unserved library com.itheima roundedimageview: hands on to the served
// com.makeramen:roundedimageview, whose app:riv_* attributes apply in layouts.
package com.itheima.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
