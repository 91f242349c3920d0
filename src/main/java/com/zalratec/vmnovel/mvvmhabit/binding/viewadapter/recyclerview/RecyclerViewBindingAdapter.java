/*
 * Binding adapters that give a RecyclerView the layout manager a factory builds and forward scroll
 * callbacks to BindingCommands. The scroll listener remembers the last scroll state so that each
 * scroll step can be reported together with it.
 */
package com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.mvvm.binding.command.BindingCommand;

/**
 * RecyclerView attributes: its layout manager and scroll commands.
 */
public class RecyclerViewBindingAdapter {

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        // A null factory throws NullPointerException here; each call builds a new manager that
        // replaces the previous one.
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }

    /**
     * onScrollCommand gets each scroll step with the scroll state it happened in;
     * onScrollStateChangedCommand gets each new scroll state.
     */
    @BindingAdapter(value = {"onScrollCommand", "onScrollStateChangedCommand"}, requireAll = false)
    public static void onScrollCommand(RecyclerView recyclerView,
                                       final BindingCommand<ScrollData> onScrollCommand,
                                       final BindingCommand<Integer> onScrollStateChangedCommand) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0 (SCROLL_STATE_IDLE) until the first state change, so a scroll made from
            // code before any drag is reported as idle.
            private int state;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onScrollCommand != null) {
                    // A new ScrollData is built for every step. dx and dy are this step's deltas,
                    // not totals: a fling may report dy 40, 35, 20 with state 2 (settling).
                    onScrollCommand.execute(new ScrollData(dx, dy, state));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stored before the command runs, so every later scroll step carries the new
                // state.
                state = newState;
                if (onScrollStateChangedCommand != null) {
                    onScrollStateChangedCommand.execute(newState);
                }
            }
        });
    }

    /** One scroll step: the distances scrolled and the scroll state. */
    public static class ScrollData {
        /**
         * Pixels scrolled in this step; a positive scrollY means the list moved toward its end.
         */
        public final int scrollX;
        public final int scrollY;
        public final int state;

        public ScrollData(int scrollX, int scrollY, int state) {
            this.scrollX = scrollX;
            this.scrollY = scrollY;
            this.state = state;
        }
    }
}
