// Shared part of the replacements for the unserved refresh libraries (com.lcodecore tkrefreshlayout,
// com.scwang smartrefresh): the header row with a spinning ring shown above the content.
package pullrefresh;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SpinnerHeader extends FrameLayout {
    private final CircularProgressDrawable ring;

    public SpinnerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring = new CircularProgressDrawable(context);
        ring.setStyle(CircularProgressDrawable.DEFAULT);
        ring.setArrowEnabled(true);
        ImageView image = new ImageView(context);
        image.setImageDrawable(ring);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(size);
        addView(image, new LayoutParams(size, size, Gravity.CENTER));
    }

    protected void setRingColors(int... colors) {
        ring.setColorSchemeColors(colors);
    }

    /** How far the user has pulled, 0..1 of the distance that asks for a refresh. */
    void pulled(float fraction) {
        ring.setStartEndTrim(0f, Math.min(0.8f, fraction * 0.8f));
        ring.setArrowScale(Math.min(1f, fraction));
    }

    void spin(boolean on) {
        if (on) {
            ring.setArrowEnabled(false);
            ring.start();
        } else {
            ring.stop();
            ring.setArrowEnabled(true);
        }
    }
}
