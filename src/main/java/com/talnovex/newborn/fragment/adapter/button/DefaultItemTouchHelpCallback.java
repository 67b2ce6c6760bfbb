/*
 * Configures ItemTouchHelper for a RecyclerView. It picks the allowed drag and swipe directions
 * from the layout manager type and forwards moves and swipes to a listener as adapter positions.
 * While a row is swiped right, it paints a red strip with a delete icon behind it. Drag and swipe
 * both start disabled and are switched on through setCanDrag and setCanSwipe. Each listener call
 * is guarded against a null listener. clearView ends every gesture by resetting the row background
 * and calling moveCancel.
 */
package com.talnovex.newborn.fragment.adapter.button;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talnovex.newborn.R;

public class DefaultItemTouchHelpCallback extends ItemTouchHelper.Callback {

    /**
     * Used only to decode the delete icon while drawing a swipe.
     */
    Context context;
    private OnItemTouchCallbackListener onItemTouchCallbackListener;
    /**
     * Both gesture flags default to false, so no drag or swipe happens until the setters enable
     * them.
     */
    private boolean isCanDrag = false;
    private boolean isCanSwipe = false;

    public DefaultItemTouchHelpCallback(OnItemTouchCallbackListener onItemTouchCallbackListener, Context context) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
        this.context = context;
    }

    public OnItemTouchCallbackListener getOnItemTouchCallbackListener() {
        return onItemTouchCallbackListener;
    }

    public void setOnItemTouchCallbackListener(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }

    public boolean isCanDrag() {
        return isCanDrag;
    }

    public void setCanDrag(boolean canDrag) {
        isCanDrag = canDrag;
    }

    public boolean isCanSwipe() {
        return isCanSwipe;
    }

    public void setCanSwipe(boolean canSwipe) {
        isCanSwipe = canSwipe;
    }

    @Override

    public boolean isLongPressDragEnabled() {
        // Drag starts on long press only when isCanDrag is set.
        return isCanDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isCanSwipe;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        int dragFlags;
        int swipeFlags;

        // A grid allows drag in four directions and never swipe, even with isCanSwipe set. A
        // staggered grid allows either start/end swipe or vertical drag, but not both. Any other
        // layout manager gets vertical drag only, so swiping never happens there.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            if (isCanSwipe) {
                dragFlags = 0;
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = 0;
            }
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Positions come from the binding adapter and are passed on unchanged, including
        // RecyclerView.NO_POSITION when a holder's item is no longer in the adapter.
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        if (onItemTouchCallbackListener != null) {
            // The listener's boolean result is ignored here.
            onItemTouchCallbackListener.onMove(fromPosition, toPosition);
        }
        // Returning false tells ItemTouchHelper that no move happened, so onMoved is not called.
        // The listener must reorder the adapter data itself.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (onItemTouchCallbackListener != null) {
            onItemTouchCallbackListener.onSwiped(viewHolder.getBindingAdapterPosition());
        }
    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The highlight is applied when a drag or swipe starts. The idle state that follows
        // release is skipped here and reset in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }


    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // clearView runs after a drag is dropped and after a swipe finishes, so moveCancel fires
        // in both cases.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        if (onItemTouchCallbackListener != null) {
            onItemTouchCallbackListener.moveCancel();
        }
    }


    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only swipes get custom drawing. Drags fall through to the default handling in the else
        // branch.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Get RecyclerView item from the ViewHolder
            View itemView = viewHolder.itemView;

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ps_ic_delete);
            // The icon width plus 20 px caps how wide the red strip can grow.
            int bitmapWidth = icon.getWidth() + 20;

            Paint p = new Paint();
            p.setColor(Color.RED);

            int dXInt = Math.round(Math.abs(dX));
            // For example, with a 48 px icon the cap is 68. A swipe of dX 30 gives a strip 30
            // wide, and dX 200 gives 68.
            int endWidth = Math.min(dXInt, bitmapWidth);
            int endTop = itemView.getBottom() - itemView.getHeight();
            int endBottom = itemView.getBottom();

            // Only rightward swipes paint a background. Leftward swipes just move and fade the
            // row.
            if (dX > 0) {
                // The right edge uses endWidth directly as an x coordinate.
                c.drawRect(itemView.getLeft(), endTop, endWidth, endBottom, p);

                // Once the swipe passes 10 px, the icon is drawn 10 px in from the row's left edge
                // and centred vertically.
                if(dXInt > 10){
                    Rect destRect = new Rect();
                    destRect.left = itemView.getLeft() + 10;
                    destRect.top = endTop + (endBottom - endTop - icon.getHeight()) / 2;
                    int iconRight = destRect.left + icon.getWidth();
                    destRect.right = Math.min(dXInt, iconRight);
                    destRect.bottom = destRect.top + icon.getHeight();

                    // Crop the icon while the swipe has not yet uncovered it fully
                    Rect srcRect = null;
                    // For example, a 48 px icon at row left 0 gives iconRight 58. At dXInt 40 the
                    // destination spans 10 to 40 and the source right edge is 30, so the icon's
                    // left 30 px show unscaled. Past 58, srcRect stays null and the whole bitmap
                    // is drawn.
                    if (dXInt < iconRight) {
                        srcRect = new Rect();
                        srcRect.left = 0;
                        srcRect.top = 0;
                        srcRect.bottom = icon.getHeight();
                        srcRect.right = dXInt - 10;
                    }
                    c.drawBitmap(icon, srcRect, destRect, p);
                }
            }
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1.0f - Math.abs(dX) / (float) itemView.getWidth();
            // For example, dX 270 on a row 1080 wide gives alpha 0.75.
            itemView.setAlpha(alpha);
            // The translation is set here rather than by the superclass, which is not called on
            // swipes.
            itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Receives positions from the touch callbacks. The onMove return value is not used by the
     * callback.
     */
    public interface OnItemTouchCallbackListener {
        void onSwiped(int position);

        boolean onMove(int start, int end);

        void moveCancel();
    }
}
