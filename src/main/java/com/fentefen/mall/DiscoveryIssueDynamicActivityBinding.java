/*
 * Binds the dynamic-publishing screen layout. The constructor resolves its views by array index
 * into final fields. One publish handler is then wired as the click listener of both the
 * goods-adding row and the issue button. Setting the handler or calling invalidateAll() marks bits
 * in dirtyFlags and requests a rebind. executeBindings() later takes and clears those bits under
 * the lock and applies the listeners. Two listener objects are cached per binding and re-pointed
 * at the current handler on each pass, so repeated handler changes allocate nothing new.
 */
package com.fentefen.mall;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;

public class DiscoveryIssueDynamicActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings(). Slots 0 to 2 (root,
     * goods row and issue button) are not listed here; the constructor clears those views' tags
     * after lookup instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_bg, 4);
        sViewsWithIds.put(R.id.et_dynamic_publish, 5);
        sViewsWithIds.put(R.id.textnumber, 6);
        sViewsWithIds.put(R.id.rv_issue, 7);
        sViewsWithIds.put(R.id.tv_pic_num, 8);
        sViewsWithIds.put(R.id.tv_add, 9);
        sViewsWithIds.put(R.id.iv_goods, 10);
        sViewsWithIds.put(R.id.tv_goods_name, 11);
    }

    public final Button btnIssueGoods;

    public final EditText etDynamicPublish;

    public final ImageView ivGoods;

    public final LinearLayout llBg;
    private final RelativeLayout rootLayout;

    private final LinearLayout llAddGoods;
    public final RecyclerView rvIssue;
    public final TextView tvTextNumber;
    public final Toolbar toolbar;
    public final TextView tvAdd;
    public final TextView tvGoodsName;
    public final TextView tvPicNum;

    private DiscoveryPublishListener publishHandler;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work from construction on. Bit 0 marks a
     * new handler and bit 1 a full invalidation.
     */
    private long dirtyFlags = -1;

    public DiscoveryIssueDynamicActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the array length, one slot for each index 0 to 11 used below; an index in
        // sViewsWithIds at or above this count would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnIssueGoods = (Button) bindings[2];
        this.btnIssueGoods.setTag(null);
        this.etDynamicPublish = (EditText) bindings[5];
        this.ivGoods = (ImageView) bindings[10];
        this.llBg = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llAddGoods = (LinearLayout) bindings[1];
        this.llAddGoods.setTag(null);
        this.rvIssue = (RecyclerView) bindings[7];
        this.tvTextNumber = (TextView) bindings[6];
        this.toolbar = (Toolbar) bindings[3];
        this.tvAdd = (TextView) bindings[9];
        this.tvGoodsName = (TextView) bindings[11];
        this.tvPicNum = (TextView) bindings[8];
        setRootTag(root);
                    // Leaves one pass pending, so listeners are applied even if no handler is ever
                    // set; in that case both views receive null listeners.
                    invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1. executeBindings() tests with mask 0x3 (0x1 | 0x2), so this still rebinds both
                // listeners.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    // whether any bindings are still waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and always returns false, so the handler can only be supplied
        // through setPublishHandler().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    public void setPublishHandler(DiscoveryPublishListener PublishHandler) {
        this.publishHandler = PublishHandler;
        synchronized(this) {
            // OR keeps any invalidation bit already pending, so a handler change cannot cancel a
            // pending full rebind.
            dirtyFlags |= 0x1L;
        }
        // Raises a change event for property id 2 before the pass is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards clicks on the goods-adding row to the handler's addGoods(). setHandler returns null
     * for a null handler, so the view gets no listener instead of one that would dereference null
     * on click.
     */
    public static class AddGoodsClickListener  implements View.OnClickListener{
        private DiscoveryPublishListener handler;
        public AddGoodsClickListener  setHandler(DiscoveryPublishListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.handler.addGoods(arg0); 
        }
    }

    /**
     * Same pattern for the issue button, forwarding clicks to issueGoods().
     */
    public static class IssueGoodsClickListener  implements View.OnClickListener{
        private DiscoveryPublishListener handler;
        public IssueGoodsClickListener  setHandler(DiscoveryPublishListener handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.handler.issueGoods(arg0); 
        }
    }

    // applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags inside the lock means a handler set while this pass
            // runs re-marks bit 0 and causes another pass, so the change is not lost.
            this.dirtyFlags = 0;
        }
        AddGoodsClickListener addGoodsAndroidViewViewOnClickListener = null;
        IssueGoodsClickListener publishHandlerIssueGoodsAndroidViewViewOnClickListener = null;
        DiscoveryPublishListener publishHandler = this.publishHandler;

        // Either bit triggers the rebuild: flags 0x1 after setPublishHandler() or 0x2 after
        // invalidateAll() both give a non-zero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler both locals stay null, so the views below have their click
                // listeners removed.
                if (publishHandler != null) {
                    // read publishHandler::addGoods
                    if (addGoodsListener == null) { 
                        addGoodsListener = new AddGoodsClickListener();
                         }
                    addGoodsAndroidViewViewOnClickListener = addGoodsListener.setHandler(publishHandler);
                    // read publishHandler::issueGoods
                    if (issueGoodsListener == null) { 
                        issueGoodsListener = new IssueGoodsClickListener();
                         }
                    publishHandlerIssueGoodsAndroidViewViewOnClickListener = issueGoodsListener.setHandler(publishHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied even when the listeners are null, which clears clicks left over from an
            // earlier handler.
            this.btnIssueGoods.setOnClickListener(publishHandlerIssueGoodsAndroidViewViewOnClickListener);
            this.llAddGoods.setOnClickListener(addGoodsAndroidViewViewOnClickListener);
        }
    }
    /**
     * Created on the first pass that has a non-null handler, then reused for the binding's
     * lifetime.
     */
    private AddGoodsClickListener addGoodsListener;
    private IssueGoodsClickListener issueGoodsListener;
    public static DiscoveryIssueDynamicActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException instead of binding views at the wrong indexes.
        if (!"layout/discovery_issue_dynamic_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryIssueDynamicActivityBinding(bindingComponent, view);
    }
}
