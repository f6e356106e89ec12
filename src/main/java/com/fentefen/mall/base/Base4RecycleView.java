package com.fentefen.mall.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Building blocks of plain RecyclerView lists: a row view bound through data binding, its holder,
 * and an adapter holding the rows' data.
 */
public final class Base4RecycleView {

    private Base4RecycleView() {
    }

    /** A row view: inflates getBindLayout() into itself, takes that layout's size, then runs init(). */
    public abstract static class BaseItemView<B extends ViewDataBinding, T> extends FrameLayout {
        protected B mDataBinding;

        public BaseItemView(Context context) {
            super(context);
            mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getBindLayout(), this, true);
            if (mDataBinding == null && getChildCount() == 0) {
                LayoutInflater.from(context).inflate(getBindLayout(), this, true);
            }
            ViewGroup.LayoutParams lp = getChildAt(0).getLayoutParams();
            setLayoutParams(new RecyclerView.LayoutParams(lp.width, lp.height));
            init();
        }

        protected abstract int getBindLayout();

        protected abstract void init();

        protected abstract void bindData(T data);
    }

    public static class BaseItemHolder<V extends BaseItemView> extends RecyclerView.ViewHolder {
        public final V view;

        public BaseItemHolder(V view) {
            super(view);
            this.view = view;
        }
    }

    /** Holds the list it is given (not a copy); by default each row binds its own item. */
    public abstract static class BaseRecycleAdapter<T, V extends BaseItemView> extends RecyclerView.Adapter<BaseItemHolder<V>> {
        private List<T> data;

        public void setData(List<T> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        public T getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(BaseItemHolder<V> holder, int position) {
            holder.view.bindData(getItem(position));
        }
    }

    /** The item adapter under the name some lists use; they build their own holders. */
    public abstract static class BaseItemAdapter extends BaseRecycleAdapter {
    }
}
