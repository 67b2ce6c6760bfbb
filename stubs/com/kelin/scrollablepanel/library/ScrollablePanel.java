// Stand-in for ScrollablePanel (com.kelin.scrollablepanel.library): a plain grid of the panel
// adapter's cells, row by row, with no frozen first row or column.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The library's panel is a FrameLayout holding frozen header lists; this is one RecyclerView, so
 * RecyclerView methods act on it directly.
 */
public class ScrollablePanel extends RecyclerView {

    public ScrollablePanel(Context context) {
        super(context);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        int columns = panelAdapter.getColumnCount();
        setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, columns)));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemCount() {
                return panelAdapter.getRowCount() * columns;
            }

            @Override
            public int getItemViewType(int position) {
                return panelAdapter.getItemViewType(position / columns, position % columns);
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return panelAdapter.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                panelAdapter.onBindViewHolder(holder, position / columns, position % columns);
            }
        });
    }
}
