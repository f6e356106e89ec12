/*
 * Lists the user's shipping addresses and lets the user add, edit or delete one, or toggle which
 * is the default. After each successful change it reloads the whole list from the server.
 * initViews reads the source extra, sets up a one-column recycler whose factory builds an
 * AddressItemHolder for every item, and then calls loadAddresses. Each holder remembers the
 * address it was last bound to, and its update, edit and delete actions work on that address. The
 * source extra also decides whether tapping a row selects the address and closes the list.
 */
package com.fentefen.mall.me.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.R;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.RequestDeleteAddressBean;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.RequestUpdateAddressBean;
import com.fentefen.mall.network.bean.ResponseAddressListBean;
import com.fentefen.mall.network.bean.ResponseDeleteAddressBean;
import com.fentefen.mall.network.bean.ResponseUpdateAddressBean;
import com.fentefen.mall.MineAddressListActivityBinding;
import com.fentefen.mall.MineAddressListItemBinding;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.DialogFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity<MineAddressListActivityBinding> {

    /**
     * Backing list given to the recycler; it is cleared and refilled on each load whose rc is 0.
     */
    private ArrayList<ResponseAddressListBean.DataBean.AddressesBean> addresses = new ArrayList<>();
    private String source;
    /**
     * Most recent delete-confirmation dialog, shared by all row holders of this activity.
     */
    private Dialog dialog;


    /**
     * Both launchers store the caller's tag in the source extra. Only a caller that used
     * startForResult receives the address that a tapped row returns.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, String source, int requestCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.trackPage(PageNames.ADDRESS_LIST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_address_list_activity;
    }

    @Override
    protected void initViews() {
        source = getIntent().getStringExtra("source");
        // matches returns true for every item, so every row uses AddressItemHolder.
        binding.recyclerView.init(new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new AddressItemHolder(parent, R.layout.mine_address_list_item);
            }

            @Override
            public boolean matches(int type, Object item) {
                return true;
            }
        });
        binding.recyclerView.setSpanCount(1);
        binding.recyclerView.setEmptyImage(R.drawable.mine_address_empty);
        binding.recyclerView.setEmptyText(R.string.address_empty);
        binding.addNewAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditAddressActivity.startAddAddress(AddressListActivity.this, "");
            }
        });
        loadAddresses();
    }

    private void loadAddresses() {
        // Empty request params fetch the full list. Loading shows on subscribe and content shows
        // on success even when rc is non-zero; in that case the previous rows stay in place.
        MallApi.getAddressList(new RequestParams(), getTransformer(), new RequestCallback<ResponseAddressListBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                binding.progressLayout.showLoading();
            }

            @Override
            public void onSuccess(ResponseAddressListBean responseAddressListBean) {
                binding.progressLayout.showContent();
                if (responseAddressListBean.getRc() != 0) return;
                addresses.clear();
                addresses.addAll(responseAddressListBean.getData().getAddresses());
                binding.recyclerView.setData(addresses);
            }

            @Override
            public void onError(String error) {
                // On failure the page turns into an error view whose retry button runs this same
                // load again.
                binding.progressLayout.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text), getString(R.string.common_page_loading_retry), getResources().getDrawable(R.drawable.common_retry_btn_bg), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadAddresses();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the request code and the result code are both 10002. Any other return,
        // including a back press, keeps the list as it was loaded.
        if (requestCode == resultCode && requestCode == 10002) {
            loadAddresses();
        }
    }

    class AddressItemHolder extends RecyclerHolder<ResponseAddressListBean.DataBean.AddressesBean, MineAddressListItemBinding> {
        private ResponseAddressListBean.DataBean.AddressesBean currentAddress;

        public AddressItemHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(final int position, final ResponseAddressListBean.DataBean.AddressesBean addressesBean) {
            // Holders are reused, so currentAddress follows whichever row was bound last, and the
            // edit, delete and update actions read it.
            currentAddress = addressesBean;
            // When opened from the order confirmation page, tapping an item returns the chosen address
            if (TextUtils.equals(source, "ShoppingConfirmOrderActivity")) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The result code and the extra key are both 10001, the key being its
                        // string form.
                        intent.putExtra(String.valueOf(10001), addressesBean);
                        setResult(10001, intent);
                        finish();
                    }
                });
            }
            // Name and phone are joined by two spaces, while province, city, area and street are
            // joined with no separator.
            binding.nameAndPhoneText.setText(addressesBean.getRealname() + "  " + addressesBean.getPhone());
            binding.addressText.setText(addressesBean.getProvince() + addressesBean.getCity() + addressesBean.getArea() + addressesBean.getAddress());
            // isDefault 1 marks the default address; any other value shows the set-as-default text
            // and the unselected icon.
            binding.defaultAddressText.setText(addressesBean.getIsDefault() == 1 ? R.string.default_address : R.string.set_default_address);
            binding.selectIcon.setImageResource(addressesBean.getIsDefault() == 1 ? R.drawable.common_selected : R.drawable.common_unselected);
            binding.selectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and icon flip at once, before the server answers. updateAddress
                    // flips them back if the request fails or returns a non-zero rc.
                    addressesBean.setIsDefault(addressesBean.getIsDefault() == 1 ? 0 : 1);
                    binding.selectIcon.setImageResource(addressesBean.getIsDefault() == 1 ? R.drawable.common_selected : R.drawable.common_unselected);
                    updateAddress(addressesBean);
                }
            });
            binding.editIcon.setOnClickListener(itemClickListener);
            binding.editText.setOnClickListener(itemClickListener);
            binding.deleteIcon.setOnClickListener(itemClickListener);
            binding.deleteText.setOnClickListener(itemClickListener);
        }

        /**
         * Flips the flag back in every case, but redraws the icon only if this holder still shows
         * that address, because it may have been rebound to another row while the request ran.
         */
        private void revertDefault(ResponseAddressListBean.DataBean.AddressesBean toggled) {
            toggled.setIsDefault(toggled.getIsDefault() == 1 ? 0 : 1);
            if (currentAddress == toggled) {
                binding.selectIcon.setImageResource(toggled.getIsDefault() == 1 ? R.drawable.common_selected : R.drawable.common_unselected);
            }
        }

        private void updateAddress(final ResponseAddressListBean.DataBean.AddressesBean toggled) {
            // Sends every field of currentAddress together with its toggled flag. Success reloads
            // the list so that all rows show the default flags the server now holds.
            MallApi.updateAddress(new RequestUpdateAddressBean(currentAddress.getId(), currentAddress.getRealname(), currentAddress.getPhone(), currentAddress.getProvince(), currentAddress
                            .getCity(), currentAddress.getArea(), currentAddress.getAddress(), currentAddress.getIsDefault()), getTransformer(), new RequestCallback<ResponseUpdateAddressBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    showProgress();
                }

                @Override
                public void onSuccess(ResponseUpdateAddressBean responseUpdateAddressBean) {
                    hideProgress();
                    if (responseUpdateAddressBean.getRc() != 0) {
                        revertDefault(toggled);
                        return;
                    }
                    loadAddresses();
                }

                @Override
                public void onError(String error) {
                    hideProgress();
                    revertDefault(toggled);
                }
            });
        }

        private void deleteAddress() {
            // Deletes by the bound address id. Only rc 0 reloads the list; an error just hides the
            // progress indicator and leaves the row in place.
            MallApi.deleteAddress(new RequestDeleteAddressBean(currentAddress.getId()), getTransformer(), new RequestCallback<ResponseDeleteAddressBean>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    showProgress();
                }

                @Override
                public void onSuccess(ResponseDeleteAddressBean responseDeleteAddressBean) {
                    hideProgress();
                    if (responseDeleteAddressBean.getRc() != 0) return;
                    loadAddresses();
                }

                @Override
                public void onError(String error) {
                    hideProgress();
                }
            });
        }

        /**
         * One listener serves the edit and delete views and tells them apart by view id. The edit
         * ids open the edit page for the bound address, and the delete ids ask for confirmation
         * first.
         */
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_edit:
                    case R.id.tv_edit:
                        EditAddressActivity.startEditAddress(AddressListActivity.this, currentAddress, "");
                        break;
                    case R.id.iv_delete:
                    case R.id.tv_delete:
                        // A dialog is built for the row it deletes; one already showing is not
                        // shown again.
                        if (dialog == null || !dialog.isShowing()) {
                            dialog = DialogFactory.showCustomServiceDialog(AddressListActivity.this, getString(R.string.delete_dialog_content), getString(R.string.btn_cancel),
                                    getString(R.string.btn_sure), new ConfirmListener() {
                                        @Override
                                        public void onLeftClick() {

                                        }

                                        @Override
                                        public void onRightClick() {
                                            deleteAddress();
                                        }
                                    });
                        } else {
                            if (!dialog.isShowing() && !AddressListActivity.this.isFinishing()) {
                                dialog.show();
                            }
                        }
                        break;
                    default:
                        break;
                }


            }
        };
    }
}
