/*
 * Adds one checked position to a quick adapter. Subclasses compare baseCheckPosition in convert to
 * draw the checked look. Callers move the check with updateCheckPosition, which repaints only the
 * old row and the new row.
 */
package elf.wallpaper.animation.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 可选中adapter
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Index of the checked row. It starts at 0 unless a subclass constructor sets another value.
     */
    protected int baseCheckPosition;

    public BaseCheckPositionAdapter( int layoutResId) {
        super(layoutResId);
    }

    public BaseCheckPositionAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public boolean updateCheckPositionByData(T t) {
        return updateCheckPosition(getItemPosition(t));
    }

    /**
     * Returns false when the index is already checked or lies past the last item. Otherwise it
     * repaints both rows, so moving from 0 to 2 refreshes rows 0 and 2.
     */
    public boolean updateCheckPosition(int index) {
        if (baseCheckPosition == index) {
            return false;
        } else if (index > getItemCount() - 1) {
            return false;
        } else {
            int last = baseCheckPosition;
            baseCheckPosition = index;
            notifyItemChanged(last);
            notifyItemChanged(baseCheckPosition);
            return true;
        }
    }

    /**
     * 更新选中的那个数据
     */
    public void updateCheckData(T data) {
        if (baseCheckPosition >= 0) {
            setData(baseCheckPosition, data);
        }
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }

    /**
     * 被选中的 数据
     */
    public T checkData() {
        // The index is bounded by the data count, so an out-of-range position returns null instead
        // of throwing.
        if (baseCheckPosition >= 0 && baseCheckPosition < getDefItemCount()) {
            return getItem(baseCheckPosition);
        } else {
            return null;
        }
    }
}
