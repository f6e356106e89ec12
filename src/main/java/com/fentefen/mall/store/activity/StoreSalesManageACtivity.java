/*
 * Shows sales in an expandable list whose group rows have an arrow and three texts and open onto
 * child rows with three texts. initData fills groups with ten groups of three items, all built
 * from the same literal values. It then attaches GroupExpandableAdapter and makes this activity
 * the layout's view model. The adapter reads groups directly on every call, so it shares that list
 * with the activity. toChooseStartTime and toChooseEndTime, from DateRangeListener, each open a
 * time picker whose callback does nothing with the chosen date.
 */
package com.fentefen.mall.store.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentefen.mall.DateRangeListener;
import com.fentefen.mall.R;
import com.fentefen.mall.StoreSalesManageActivityBinding;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.OnTimeSelectListener;
import com.fentefen.mall.TimePickerBuilder;
import com.fentefen.mall.store.bean.StoreManageSalesBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * des 销量管理页
 */

public class StoreSalesManageACtivity extends BaseActivity<StoreSalesManageActivityBinding> implements DateRangeListener {
    /**
     * Set to this activity in initData; the adapter uses it to inflate rows and the time pickers
     * use it, so it must be set before either runs.
     */
    private Context context;
    /**
     * Shared with the adapter, which indexes it by group and child position.
     */
    private List<StoreManageSalesBean.SalesGroup> groups;
    private GroupExpandableAdapter groupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.store_sales_manage_activity;
    }

    @Override
    protected void initData() {
        context = this;

        groups = new ArrayList<>();
        // Gives the data-binding layout this activity as its view model.
        binding.setViewModel(this);

        // Ten groups of three items; each group shows ¥363 and ¥27, which is three times the item
        // values ¥121 and ¥9.
        for (int i = 0; i < 10; i++) {
            List<StoreManageSalesBean.SalesGroup.SalesItem> items = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                StoreManageSalesBean.SalesGroup.SalesItem item = new StoreManageSalesBean.SalesGroup.SalesItem("12:00", "¥121", "¥9");
                items.add(item);
            }

            StoreManageSalesBean.SalesGroup group = new StoreManageSalesBean.SalesGroup("22:00", "¥363", "¥27", items);
            groups.add(group);
        }


        // The first run creates the adapter; if initData ran again, the existing adapter would
        // only be notified, since it reads groups itself.
        if (groupAdapter == null) {
            groupAdapter = new GroupExpandableAdapter();
        } else {
            groupAdapter.notifyDataSetChanged();
        }

        // Removes the default group indicator, because getGroupView sets its own arrow image.
        binding.salesListView.setGroupIndicator(null);
        binding.salesListView.setAdapter(groupAdapter);

        binding.salesListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning false leaves the list's own handling in place, so the group expands or
                // collapses as usual.
                return false;
            }
        });


    }

    @Override
    public void toChooseStartTime(View view) {
        // The selection callback is empty, so the picked date is dropped.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).build()
                .show();
    }

    @Override
    public void toChooseEndTime(View view) {
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).build()
                .show();
    }

    /**
     * Adapter over groups in which group and child ids are their positions, and each row's views
     * are cached in a holder stored as the view tag.
     */
    class GroupExpandableAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            // A null list counts as zero groups.
            if (groups == null) {
                return 0;
            }
            return groups.size();
        }


        @Override
        public int getChildrenCount(int groupPosition) {
            // A null items list counts as zero children.
            return groups.get(groupPosition).getItems() == null ? 0 : groups.get(groupPosition).getItems().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getItems().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            // A recycled row supplies its holder from the tag; otherwise the group layout is
            // inflated and its views are cached in a new holder.
            if (convertView != null) {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(context, R.layout.store_sales_manage_group_layout, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.arrowView = convertView.findViewById(R.id.iv_arrow);
                groupViewHolder.timeView = convertView.findViewById(R.id.tv_time_group);
                groupViewHolder.priceView = convertView.findViewById(R.id.tv_price_group);
                groupViewHolder.profitView = convertView.findViewById(R.id.tv_profit_group);
                convertView.setTag(groupViewHolder);
            }

            // The arrow follows the expanded state: the up image when open, the down image when
            // closed.
            if (isExpanded)
                groupViewHolder.arrowView.setBackgroundResource(R.drawable.store_sales_up);
            else
                groupViewHolder.arrowView.setBackgroundResource(R.drawable.store_sales_down);


            // The group's name, date and amount go into the time, price and profit views, in that
            // order.
            groupViewHolder.timeView.setText(groups.get(groupPosition).getName());
            groupViewHolder.priceView.setText(groups.get(groupPosition).getDate());
            groupViewHolder.profitView.setText(groups.get(groupPosition).getAmount());

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView != null) {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(context, R.layout.store_sales_manage_child_layout, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.timeView = convertView.findViewById(R.id.tv_time_child);
                childViewHolder.priceView = convertView.findViewById(R.id.tv_price_child);
                childViewHolder.profitView = convertView.findViewById(R.id.tv_profit_child);
                convertView.setTag(childViewHolder);
            }

            // The child's name, amount and time go into the time, price and profit views, in that
            // order.
            childViewHolder.timeView.setText(groups.get(groupPosition).getItems().get(childPosition).getName());
            childViewHolder.priceView.setText(groups.get(groupPosition).getItems().get(childPosition).getAmount());
            childViewHolder.profitView.setText(groups.get(groupPosition).getItems().get(childPosition).getTime());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows report themselves as not selectable.
            return false;
        }
    }

    /**
     * Cached views of one group row, kept as that row's tag.
     */
    static class GroupViewHolder {
        ImageView arrowView;
        TextView timeView;
        TextView priceView;
        TextView profitView;
    }

    /**
     * Cached views of one child row, kept as that row's tag.
     */
    static class ChildViewHolder {
        TextView timeView;
        TextView priceView;
        TextView profitView;
    }
}
