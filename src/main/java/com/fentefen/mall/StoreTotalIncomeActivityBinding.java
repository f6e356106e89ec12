/*
 * Exposes the views of an income screen: a toolbar, a total-income text and a hellocharts
 * LineChartView. bind checks the root tag first. The constructor then takes the views from
 * mapBindings and schedules a rebind through markDirty. The shared flag word only records whether
 * that rebind is still pending, because no variables are bound.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;

import lecho.lib.hellocharts.view.LineChartView;

public class StoreTotalIncomeActivityBinding extends ViewDataBinding {

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LineChartView lineChart;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView totalIncomeText;

    static {
        sIncludes = null;
        // Toolbar at slot 1, income text at 2, chart at 3. The constructor's casts depend on these
        // slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_total_income, 2);
        sViewsWithIds.put(R.id.line_chart, 3);
    }

    public StoreTotalIncomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots in all: the root and the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lineChart = (LineChartView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.totalIncomeText = (TextView) bindings[2];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed together under the lock. Nothing further is bound.
            mDirtyFlags = 0;
        }
    }

    public static StoreTotalIncomeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a null tag or one from another layout, and reports the tag in the exception
        // message.
        if (!"layout/store_total_income_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" +
                    view.getTag());
        }
        return new StoreTotalIncomeActivityBinding(bindingComponent, view);
    }
}
