/*
 * Binds a cash-withdrawal form: amount, account-holder and card fields, a bank image, choice
 * buttons, containers and texts, plus a presenter of type WalletClickListener. The constructor
 * maps the views and marks bit 0x2 dirty. setPresenter stores the presenter, marks bit 0x1 and
 * requests a rebind. executeBindings reads and clears the flags under the lock. When either bit is
 * set, it wraps the presenter in three small OnClickListener adapters and sets them on the
 * money-detail text, the money-history text and the select-bank container. A null presenter leaves
 * those three views with null click listeners.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.Toolbar;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressLinearLayout;

public class StoreWithdrawCashActivityBinding extends ViewDataBinding {

    @SuppressWarnings("UnusedDeclaration")
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText aliNameEdit;
    public final EditText aliPayIdEdit;
    public final EditText cardAddressEdit;
    public final EditText cardNumEdit;
    public final EditText cashCountEdit;
    public final EditText nameEdit;
    public final ImageView bankImage;
    public final LinearLayout aliPayButton;
    public final LinearLayout cardButton;
    public final LinearLayout aliContainer;
    public final LinearLayout cardContainer;
    private final LinearLayout rootLayout;
    private final TextView moneyDetailText;
    private final LinearLayout selectBankContainer;
    private final TextView moneyHistoryText;
    public final ProgressLinearLayout progressLayout;
    public final Toolbar toolbar;
    public final TextView cardNameText;
    public final TextView cashAllText;
    public final TextView commitText;
    public final TextView holderText;
    public final TextView questionText;
    public final TextView selectCardText;
    public final TextView toBankText;
    public final TextView toZfbText;
    public final TextView withdrawAllText;
    /**
     * Set only through setPresenter. setVariable ignores every id, so a presenter cannot arrive
     * that way.
     */
    private WalletClickListener presenter;
    public final View doorView;
    public final View expressView;
    /**
     * The three adapter fields below are created lazily on the first rebind that has a presenter.
     * Later rebinds reuse them and only change their target.
     */
    private MoneyDetailClickListener moneyDetailListener;
    private MoneyHistoryClickListener moneyHistoryListener;
    private SelectBankClickListener selectBankListener;

    static {
        sIncludes = null;
        // Ids take slots 4 to 27. Slots 1 to 3 have no id entry, yet the constructor reads the
        // money-detail text, select-bank container and money-history text from them and clears
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.parent, 5);
        sViewsWithIds.put(R.id.tv_withdraw_all, 6);
        sViewsWithIds.put(R.id.tv_holder1, 7);
        sViewsWithIds.put(R.id.et_cash_count, 8);
        sViewsWithIds.put(R.id.tv_cash_all, 9);
        sViewsWithIds.put(R.id.ll_btn_ali_pay, 10);
        sViewsWithIds.put(R.id.tv_to_zfb, 11);
        sViewsWithIds.put(R.id.view_door, 12);
        sViewsWithIds.put(R.id.ll_btn_card, 13);
        sViewsWithIds.put(R.id.tv_to_bank, 14);
        sViewsWithIds.put(R.id.view_express, 15);
        sViewsWithIds.put(R.id.ll_container_ali, 16);
        sViewsWithIds.put(R.id.et_ali_name, 17);
        sViewsWithIds.put(R.id.et_ali_pay_id, 18);
        sViewsWithIds.put(R.id.ll_container_card, 19);
        sViewsWithIds.put(R.id.et_name, 20);
        sViewsWithIds.put(R.id.et_card_num, 21);
        sViewsWithIds.put(R.id.iv_bank, 22);
        sViewsWithIds.put(R.id.tv_card_name, 23);
        sViewsWithIds.put(R.id.tv_select_card, 24);
        sViewsWithIds.put(R.id.et_card_address, 25);
        sViewsWithIds.put(R.id.tv_question, 26);
        sViewsWithIds.put(R.id.tv_commit, 27);
    }

    public StoreWithdrawCashActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 28 spans slots 0 to 27. It must stay one past the highest slot used by
        // sViewsWithIds or the constructor.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.aliNameEdit = (EditText) bindings[17];
        this.aliPayIdEdit = (EditText) bindings[18];
        this.cardAddressEdit = (EditText) bindings[25];
        this.cardNumEdit = (EditText) bindings[21];
        this.cashCountEdit = (EditText) bindings[8];
        this.nameEdit = (EditText) bindings[20];
        this.bankImage = (ImageView) bindings[22];
        this.aliPayButton = (LinearLayout) bindings[10];
        this.cardButton = (LinearLayout) bindings[13];
        this.aliContainer = (LinearLayout) bindings[16];
        this.cardContainer = (LinearLayout) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyDetailText = (TextView) bindings[1];
        // The three views in slots 1 to 3 have their tags cleared like the root's. These are the
        // views executeBindings later gives click listeners.
        this.moneyDetailText.setTag(null);
        this.selectBankContainer = (LinearLayout) bindings[2];
        this.selectBankContainer.setTag(null);
        this.moneyHistoryText = (TextView) bindings[3];
        this.moneyHistoryText.setTag(null);
        this.progressLayout = (ProgressLinearLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        this.cardNameText = (TextView) bindings[23];
        this.cashAllText = (TextView) bindings[9];
        this.commitText = (TextView) bindings[27];
        this.holderText = (TextView) bindings[7];
        this.questionText = (TextView) bindings[26];
        this.selectCardText = (TextView) bindings[24];
        this.toBankText = (TextView) bindings[14];
        this.toZfbText = (TextView) bindings[11];
        this.withdrawAllText = (TextView) bindings[6];
        this.doorView = (View) bindings[12];
        this.expressView = (View) bindings[15];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, so any pending presenter bit is dropped. Bit 0x2
            // alone still matches the 0x3 mask in executeBindings, so listeners are rebuilt
            // anyway.
            dirtyFlags = 2;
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Calling this before the first rebind, or again later, both work: the new value is read at
     * the next executeBindings. For example, after construction the flags are 2, and setPresenter
     * makes them 2|1 = 3.
     */
    public void setPresenter(WalletClickListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Notifies observers of property id 2, then requests a rebind on the superclass so the
        // listeners pick up the new presenter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock. A setPresenter racing with this call
            // sets bit 0x1 again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WalletClickListener Presenter = this.presenter;
        WalletClickListener PresenterToSelectBank = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerPresenterToSelectBank = null;
        WalletClickListener PresenterToMoneyHistory = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerPresenterToMoneyHistory = null;
        WalletClickListener PresenterToMoneyDetail = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerPresenterToMoneyDetail = null;

        // The mask 0x3 covers both the presenter bit and the invalidate-all bit. With flags 3, the
        // check gives 3 & 3 = 3, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // All three listener targets are the same presenter. If it is null, the locals stay
            // null and no adapter is created or attached.
            if (Presenter != null) {
                PresenterToSelectBank = Presenter;
                PresenterToMoneyHistory = Presenter;
                PresenterToMoneyDetail = Presenter;
            }

            if (PresenterToMoneyDetail != null) {
                // Creates the adapter on first use and reuses it afterwards. attach returns the
                // adapter itself because the presenter here is non-null.
                AndroidViewViewOnClickListenerPresenterToMoneyDetail = (((moneyDetailListener == null) ? (moneyDetailListener = new MoneyDetailClickListener()) : moneyDetailListener).attach(PresenterToMoneyDetail));
            }
            if (PresenterToMoneyHistory != null) {
                AndroidViewViewOnClickListenerPresenterToMoneyHistory = (((moneyHistoryListener == null) ? (moneyHistoryListener = new MoneyHistoryClickListener()) : moneyHistoryListener).attach(PresenterToMoneyHistory));
            }
            if (PresenterToSelectBank != null) {
                AndroidViewViewOnClickListenerPresenterToSelectBank = (((selectBankListener == null) ? (selectBankListener = new SelectBankClickListener()) : selectBankListener).attach(PresenterToSelectBank));
            }
        }
        // Runs under the same mask as the block above, so it also runs with null listeners. That
        // clears any earlier click handlers on the three views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.moneyDetailText.setOnClickListener(AndroidViewViewOnClickListenerPresenterToMoneyDetail);
            this.moneyHistoryText.setOnClickListener(AndroidViewViewOnClickListenerPresenterToMoneyHistory);
            this.selectBankContainer.setOnClickListener(AndroidViewViewOnClickListenerPresenterToSelectBank);
        }
    }

    /**
     * Forwards a click to the presenter's toMoneyDetail. The other two adapters follow the same
     * pattern for toMoneyHistory and toSelectBank.
     */
    public static class MoneyDetailClickListener implements android.view.View.OnClickListener{
        private WalletClickListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.toMoneyDetail(view);
        }
        public MoneyDetailClickListener attach(WalletClickListener value) {
            this.value = value;
            // Returns null for a null presenter and itself otherwise. The caller can pass the
            // result straight to setOnClickListener.
            return value == null ? null : this;
        }
    }
    public static class MoneyHistoryClickListener implements android.view.View.OnClickListener{
        private WalletClickListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.toMoneyHistory(view);
        }
        public MoneyHistoryClickListener attach(WalletClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class SelectBankClickListener implements android.view.View.OnClickListener{
        private WalletClickListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.toSelectBank(view);
        }
        public SelectBankClickListener attach(WalletClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Accepts only a root tagged for the withdraw-cash layout. A null or foreign tag throws with
     * that tag in the message.
     */
    public static StoreWithdrawCashActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/store_withdraw_cash_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" +
                    view.getTag());
        }
        return new StoreWithdrawCashActivityBinding(bindingComponent, view);
    }
}
