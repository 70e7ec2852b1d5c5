/*
 * Turns RecyclerView scroll events into calls on one Listener: scrolling stopped, scroll direction
 * beyond a threshold, and reaching the top or bottom when a LinearLayoutManager is set. The
 * listener starts as a no-op NullListener, so callbacks need no null check. A null passed to the
 * constructor or to setListener is ignored and the previous listener is kept. Each constructor
 * calls init, which registers the scroll listener.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ObservableRecyclerView extends RecyclerView {

    /**
     * Replaced only by non-null values. It is read on every scroll callback, so a later
     * setListener takes effect on the next event.
     */
    Listener listener = new NullListener();

    /**
     * Minimum dy in one scroll callback that counts as scrolling in that direction.
     */
    private static final int THRESHOLD_TO_TRIGGER_RECYCLERVIEW = 10;

    public interface Listener {

        void onScrolledToTop();
        void onScrolledToBottom();
        void onStopScrolling();
        void onScrollUp(int dx, int dy);
        void onScrollDown(int dx, int dy);
    }

    public ObservableRecyclerView(Context context) {
        super(context);
        init(null);
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public ObservableRecyclerView(Context context, Listener listener) {

        super(context);
        if(listener!=null) this.listener = listener;
        init(null);
    }

    public void setListener(Listener listener) {

        if(listener!=null) this.listener = listener;
    }

    /**
     * Registers an OnScrollListener on this view, and attrs is not read. Each constructor calls
     * this once, so another call would add a second listener and double every callback.
     */
    protected void init(AttributeSet attrs) {

        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch(newState) {
                    case SCROLL_STATE_IDLE:
                        listener.onStopScrolling();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sign of this callback's dy gives the scroll direction; a dy from -10 to 10
                // inclusive fires neither callback.
                if(dy>THRESHOLD_TO_TRIGGER_RECYCLERVIEW) listener.onScrollDown(dx, dy);
                else if(dy<-THRESHOLD_TO_TRIGGER_RECYCLERVIEW) listener.onScrollUp(dx, dy);

                // Top wins over bottom: when item 0 is fully visible, onScrolledToTop fires and
                // bottom is not checked, so a list that fits on screen reports only top. Either
                // call repeats on every onScrolled while its condition holds. With no items, last
                // is -1, which matches the NO_POSITION that both finders return, so
                // onScrolledToBottom fires.
                if(getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                    int last = layoutManager.getItemCount()-1;
                    if(layoutManager.findFirstCompletelyVisibleItemPosition()==0) listener.onScrolledToTop();
                    else if(layoutManager.findLastCompletelyVisibleItemPosition()==last) listener.onScrolledToBottom();
                }
            }
        });
    }

    /**
     * Do-nothing default, so the scroll callbacks can always call listener.
     */
    private class NullListener implements Listener {

        @Override
        public void onScrolledToTop() {

        }

        @Override
        public void onScrolledToBottom() {

        }

        @Override
        public void onStopScrolling() {

        }

        @Override
        public void onScrollUp(int dx, int dy) {

        }

        @Override
        public void onScrollDown(int dx, int dy) {

        }
    }
}
