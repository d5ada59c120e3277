// Shared part of the replacements for the unserved refresh libraries (com.lcodecore tkrefreshlayout,
// com.scwang smartrefresh): a FrameLayout around a scrolling content view that asks for a refresh
// when pulled down at the top and for more when the content reaches its end or is pulled up there.
package pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import java.util.ArrayDeque;

/**
 * Children: the content (the first child that is no header), an optional {@link SpinnerHeader}
 * and a ProgressBar at the bottom shown while more is loading. The scroll state is read from the
 * first RecyclerView, ScrollView, NestedScrollView, list or WebView in the content (or the
 * content itself).
 */
public abstract class PullRefreshFrame extends FrameLayout {
    private final ProgressBar footer;
    private final int touchSlop;
    private final int threshold;
    private SpinnerHeader header;
    private View content;
    private View target;
    private boolean refreshing;
    private boolean loading;
    private boolean loadMoreEnabled = true;
    private float downY;
    private int drag;
    private float offset;
    private ValueAnimator settle;

    public PullRefreshFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * context.getResources().getDisplayMetrics().density);
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** Called when a refresh starts; the subclass tells its listener. */
    protected abstract void dispatchRefresh();

    /** Called when loading more starts; the subclass tells its listener. */
    protected abstract void dispatchLoadMore();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findChildren();
    }

    /** Takes the first SpinnerHeader child as the header and the first other child as content. */
    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SpinnerHeader && header == null) {
                setHeader((SpinnerHeader) child);
            } else if (child != footer && child != header && content == null) {
                setContent(child);
            }
        }
        footer.bringToFront();
    }

    private void setContent(View child) {
        content = child;
        target = findScrolling(child);
        if (target instanceof RecyclerView) {
            // RecyclerView scrolls its children, not itself, so only its own listener sees it.
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    scrolled(dy > 0);
                }
            });
        } else {
            target.setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrolled(y > oldY));
        }
    }

    private void scrolled(boolean down) {
        if (down && !target.canScrollVertically(1)) {
            beginLoadMore();
        }
    }

    private static View findScrolling(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof RecyclerView || v instanceof NestedScrollView || v instanceof ScrollView
                    || v instanceof AbsListView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    queue.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return root;
    }

    /** Puts a header in place of the old one, at the top. */
    protected void setHeader(SpinnerHeader newHeader) {
        if (header != null && header != newHeader) {
            removeView(header);
        }
        header = newHeader;
        if (newHeader.getParent() == null) {
            addView(newHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        newHeader.setVisibility(INVISIBLE);
        apply(offset);
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Starts a refresh unless one is running, or more is loading; false if it did not start. */
    protected boolean beginRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (header != null) {
            header.spin(true);
        }
        settleTo(headerHeight());
        dispatchRefresh();
        return true;
    }

    /** Starts loading more unless that or a refresh is running; false if it did not start. */
    protected boolean beginLoadMore() {
        if (!loadMoreEnabled || loading || refreshing) {
            return false;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        dispatchLoadMore();
        return true;
    }

    protected void endRefreshing() {
        refreshing = false;
        if (header != null) {
            header.spin(false);
        }
        settleTo(0);
    }

    protected void endLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    private int headerHeight() {
        return header == null ? 0 : header.getHeight();
    }

    private void apply(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(value - header.getHeight());
            if (!refreshing) {
                header.pulled(value / threshold);
            }
        }
    }

    private void settleTo(float to) {
        if (settle != null) {
            settle.cancel();
        }
        settle = ValueAnimator.ofFloat(offset, to).setDuration(200);
        settle.addUpdateListener(a -> apply((Float) a.getAnimatedValue()));
        settle.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        apply(refreshing && drag == 0 && (settle == null || !settle.isRunning()) ? headerHeight() : offset);
    }

    private int dragDirection(float dy) {
        if (Math.abs(dy) < touchSlop || refreshing || loading || target == null) {
            return 0;
        }
        if (dy > 0 && !target.canScrollVertically(-1)) {
            return 1;
        }
        return dy < 0 && loadMoreEnabled && !target.canScrollVertically(1) ? -1 : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            drag = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            drag = dragDirection(e.getY() - downY);
            if (drag == 0 && Math.abs(e.getY() - downY) >= touchSlop) {
                downY = e.getY(); // the content scrolls itself; pulling counts from here
            }
        }
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0) {
                    drag = dragDirection(dy);
                }
                if (drag != 0) {
                    if (settle != null) {
                        settle.cancel();
                    }
                    apply(drag > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int was = drag;
                drag = 0;
                boolean released = e.getActionMasked() == MotionEvent.ACTION_UP;
                if (!(was > 0 && released && dy / 2 >= threshold && beginRefresh())) {
                    if (was < 0 && released && -dy / 2 >= threshold) {
                        beginLoadMore();
                    }
                    settleTo(refreshing ? headerHeight() : 0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
