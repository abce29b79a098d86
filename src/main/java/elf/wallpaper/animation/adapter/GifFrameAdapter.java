/*
 * Shows a reorderable strip of pictures backed by the caller's list, which this adapter changes in
 * place. attachToRecyclerView wires up the touch handling: a long press starts a drag, MyCallBack
 * swaps items while the drag moves, and releasing an item inside the bottom zone removes it. The
 * up flag links the callbacks: getAnimationDuration sets it on release, onChildDraw deletes while
 * it is set, and initData clears it.
 */
package elf.wallpaper.animation.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.GifPicModel;
import elf.wallpaper.animation.util.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Collections;

public class GifFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;

    private final LayoutInflater mInflater;
    /**
     * This is the list passed in, not a copy; putImages, moves and deletes change it, and
     * getImages returns it.
     */
    private final ArrayList<GifPicModel> images;
    private final ItemTouchHelper itemTouchHelper;
    private DragListener mListener;
    /**
     * Set once the drag is released. Only while it is set does onChildDraw inside the delete zone
     * remove the item.
     */
    private boolean up;

    public GifFrameAdapter(Context context, ArrayList<GifPicModel> images) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.images = images;
        itemTouchHelper = new ItemTouchHelper(new MyCallBack());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GifFrameHolder mHolder = ((GifFrameHolder) holder);
        // The holder reads its own layout position instead of the position argument.
        mHolder.bindHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GifFrameHolder(mInflater.inflate(R.layout.item_gif_frame,null));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setListener(DragListener listener) {
        this.mListener = listener;
    }

    /**
     * Appends to the end and notifies only the new range, so 3 items plus 2 new ones inserts
     * positions 3 and 4.
     */
    public void putImages(ArrayList<GifPicModel> imageList) {
        int start = images.size();
        images.addAll(imageList);
        notifyItemRangeInserted(start, imageList.size());
    }

    public ArrayList<GifPicModel> getImages() {
        return images;
    }

    /**
     * Must be called with the list view. A drag starts only from onItemLongClick, because
     * long-press drag is off in MyCallBack, and taps go to the listener together with the whole
     * list.
     */
    public void attachToRecyclerView(RecyclerView view) {
        itemTouchHelper.attachToRecyclerView(view);
        view.addOnItemTouchListener(new OnRecyclerItemClickListener(view) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (mListener != null) {
                    mListener.onItemClick(vh, images);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                itemTouchHelper.startDrag(holder);
            }
        });
    }


    public interface DragListener {

        void deleteState(boolean delete);

        void dragState(boolean start);

        void onItemClick(RecyclerView.ViewHolder vh, ArrayList<GifPicModel> images);
    }

    private class MyCallBack extends ItemTouchHelper.Callback {

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Moves the item by adjacent swaps so the items in between shift one step, which
            // matches notifyItemMoved; moving from 1 to 4 swaps 1-2, then 2-3, then 3-4.
            int srcPosition = srcHolder.getAdapterPosition();
            int targetPosition = targetHolder.getAdapterPosition();
            if (srcPosition < targetPosition) {
                for (int i = srcPosition; i < targetPosition; i++) {
                    Collections.swap(images, i, i + 1);
                }
            } else {
                for (int i = srcPosition; i > targetPosition; i--) {
                    Collections.swap(images, i, i - 1);
                }
            }
            notifyItemMoved(srcPosition, targetPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // In a grid an item can be dragged in all four directions, in other layouts only
                // up and down; the swipe flags are 0, so onSwiped never runs.
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0);
            }
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Reports the start of a drag; the end is reported through initData.
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && mListener != null) {
                mListener.dragState(true);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // With no listener the super call is skipped, so the dragged view is neither drawn
            // moving nor deleted.
            if (mListener == null) {
                return;
            }
            // The delete zone starts when the drag offset brings the item's bottom within 60dp of
            // the list's bottom. For example, a height of 1000px, a bottom of 300px and 60dp at
            // 180px give a threshold of 520px.
            if (dY >= recyclerView.getHeight() - viewHolder.itemView.getBottom() - QMUIDisplayHelper.dp2px(mContext, 60)) {
                mListener.deleteState(true);
                if (up) {
                    // The view is hidden before it is removed, and bindHolder makes it visible
                    // again when the holder is reused. Returning early skips super, so the removed
                    // item is not drawn back.
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    int layoutPosition = viewHolder.getLayoutPosition();
                    images.remove(layoutPosition);
                    notifyItemRemoved(layoutPosition);
                    initData();
                    return;
                }
            } else {
                // A hidden view outside the delete zone reports that the drag has ended.
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    mListener.dragState(false);
                }
                mListener.deleteState(false);
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Resets the flags, then posts a full refresh so every row's number is rebound after
            // the moves, once the current pass of ItemTouchHelper has finished.
            initData();
            new Handler().post(GifFrameAdapter.this::notifyDataSetChanged);
        }

        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // ItemTouchHelper asks for this duration when the released item starts animating, so
            // this marks the release.
            up = true;
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }
    }

    /**
     * Ends both the delete state and the drag state for the listener, and clears the release flag.
     */
    private void initData() {
        if (mListener != null) {
            mListener.deleteState(false);
            mListener.dragState(false);
        }
        up = false;
    }

    private class GifFrameHolder extends  RecyclerView.ViewHolder{

        private final QMUIFrameLayout frameLayout;
        private final ImageView imageView;
        private final TextView textView;

        public GifFrameHolder(View view) {
            super(view);
            frameLayout = view.findViewById(R.id.qfl_item);
            imageView = view.findViewById(R.id.iv_item);
            textView = view.findViewById(R.id.tv_item);
        }

        public void bindHolder(){
            // The number shown is one-based, so layout position 0 shows 1; the frame corners use a
            // 5dp radius.
            int pos = getLayoutPosition();
            itemView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(images.get(pos).getPath()).into(imageView);
            textView.setText((pos  + 1) + "");
            frameLayout.setRadius(QMUIDisplayHelper.dp2px(mContext,5));
        }
    }
}
