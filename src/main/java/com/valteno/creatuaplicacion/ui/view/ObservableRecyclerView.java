package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ObservableRecyclerView extends RecyclerView {

    Listener listener = new NullListener();

    /**
     * Minimum change in dy between two scroll callbacks that counts as a direction change.
     */
    private static final int THRESHOLD_TO_TRIGGER_RECYCLERVIEW = 10;
    private int last_dy = 0;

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
                super.onScrolled(recyclerView, dx, dy);
                // Compares this callback's dy with the previous one, so it tracks change in speed
                // rather than the raw delta.
                int offset = dy-last_dy;
                last_dy = dy;
                // An offset of exactly 10 fires neither callback; any offset below 10, including
                // small positive ones, counts as scrolling up.
                if(offset>THRESHOLD_TO_TRIGGER_RECYCLERVIEW) listener.onScrollDown(dx, dy);
                else if(offset<THRESHOLD_TO_TRIGGER_RECYCLERVIEW) listener.onScrollUp(dx, dy);

                if(getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                    int last = layoutManager.findLastVisibleItemPosition();
                    // The top check comes first, so when every item fits on screen only
                    // onScrolledToTop fires.
                    if(layoutManager.findFirstCompletelyVisibleItemPosition()==0) listener.onScrolledToTop();
                    else if(layoutManager.findLastCompletelyVisibleItemPosition()==last) listener.onScrolledToBottom();
                }
            }
        });
    }

    /**
     * Null object, so the scroll code never has to check the listener for null.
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
