/*
 * Adds or edits one shipping address. When launched with an address under extra_data, it pre-fills
 * the form, and saving goes through the update call; otherwise saving goes through the add call. A
 * region list fetched from the server is flattened into three parallel nested lists, indexed by
 * province, then city, then area, which feed a three-level picker. Picking writes the province,
 * city and area fields that both save paths send. A save answered with rc 0 sets result code 10002
 * and finishes, so the screen that started it for request code 10002 learns the address changed.
 */
package com.fentefen.mall.me.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.fentefen.mall.MallApi;
import com.fentefen.mall.MineEditAddressActivityBinding;
import com.fentefen.mall.OnOptionsSelectListener;
import com.fentefen.mall.OptionsPickerBuilder;
import com.fentefen.mall.OptionsPickerView;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.R;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.RequestAddAddressBean;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.RequestUpdateAddressBean;
import com.fentefen.mall.network.bean.ResponseAddAddressBean;
import com.fentefen.mall.network.bean.ResponseAddressListBean;
import com.fentefen.mall.network.bean.ResponseCityDataListBean;
import com.fentefen.mall.network.bean.ResponseUpdateAddressBean;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.ToastUtils;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * 新增、编辑收货地址
 */
public class EditAddressActivity extends BaseActivity<MineEditAddressActivityBinding> implements View.OnClickListener {

    /**
     * 数据是否加载完成
     */
    private boolean dataLoaded = false;

    /**
     * 在编辑的情况下的Id，没有就是新增
     */
    private int addressId = -1;

    /**
     * 是否设置为默认收货地址，默认为0
     */
    private int isDefault = 0;

    /**
     * Opens the form empty, so addressId stays -1 and saving takes the add path; the caller gets
     * onActivityResult with request code 10002.
     */
    public static void startAddAddress(Activity activity, String source) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, 10002);
    }

    /**
     * Puts the address under extra_data as a Serializable; initData reads it back under the same
     * key, and its id makes saving take the update path.
     */
    public static void startEditAddress(Activity activity, ResponseAddressListBean.DataBean.AddressesBean addresses, String source) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("extra_data", addresses);
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, 10002);
    }

    /**
     * 布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.mine_edit_address_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.onPageResume(PageNames.EDIT_ADDRESS);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Pan mode shifts the window instead of resizing it when the keyboard opens, so the form
        // layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent intent = getIntent();
        // Only an edit launch carries extra_data; without it the fields keep their defaults
        // (addressId -1, isDefault 0, region strings null) and the form stays blank.
        if (intent.getSerializableExtra("extra_data") != null) {
            ResponseAddressListBean.DataBean.AddressesBean addresses = (ResponseAddressListBean.DataBean.AddressesBean) intent.getSerializableExtra("extra_data");
            if (addresses != null) {
                addressId = addresses.getId();
                // Kept so updateAddress resends this address's current default flag unchanged,
                // since the form has no control for it.
                isDefault = addresses.getIsDefault();
                province = addresses.getProvince();
                city = addresses.getCity();
                area = addresses.getArea();
                binding.nameEdit.setText(addresses.getRealname());
                binding.phoneEdit.setText(addresses.getPhone());
                // The three region parts are joined with no separator, the same format the picker
                // writes after a selection.
                binding.selectCityText.setText(addresses.getProvince() + addresses.getCity() + addresses.getArea());
                binding.detailEdit.setText(addresses.getAddress());
            }
        }

        // The region fetch is asynchronous; the picker stays closed until parseCityData keeps at
        // least one province and sets dataLoaded.
        loadCityData();
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.saveText.setOnClickListener(this);
        binding.selectCityText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_city:
                // If the region list has not arrived, or the fetch failed, a tap shows a toast and
                // retries the fetch instead of opening an empty picker.
                if (dataLoaded) {
                    AppUtils.hideKeyboard(this, getWindow().getCurrentFocus());
                    showCityPicker();
                } else {
                    ToastUtils.showToast("数据加载错误请稍后重试");
                    loadCityData();
                }
                break;
            case R.id.tv_save:
                // -1 means no address came in the intent, so the record is new and goes through
                // the add request.
                if (addressId != -1) {
                    updateAddress();
                } else {
                    saveNewAddress();
                }
                break;
            default:
        }
    }

    /**
     * 更新地址请求服务器
     */
    private void updateAddress() {
        //地址更新
        MallApi.updateAddress(new RequestUpdateAddressBean(addressId, binding.nameEdit.getText().toString(), binding.phoneEdit.getText().toString(),
                        province, city, area, binding.detailEdit.getText().toString(), isDefault), getLifecycleProvider(),
                new RequestCallback<ResponseUpdateAddressBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ResponseUpdateAddressBean responseBean) {
                        hideLoadingDialog();
                        // Only rc 0 closes the screen; any other rc, and onError, only dismiss the
                        // loading dialog and leave the form open for another try.
                        if (responseBean.getRc() == 0) {
                            AppUtils.hideKeyboard(EditAddressActivity.this, getWindow().getCurrentFocus());
                            // Result code 10002 tells the starting screen that the save went
                            // through; the same number is used as the request code by both start
                            // methods.
                            setResult(10002);
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 保存新地址请求服务器
     */
    private void saveNewAddress() {
        //地址添加
        RequestAddAddressBean addAddressRequestParams = new RequestAddAddressBean();
        addAddressRequestParams.setRealname(binding.nameEdit.getText().toString());
        addAddressRequestParams.setPhone(binding.phoneEdit.getText().toString());
        addAddressRequestParams.setProvince(province);
        addAddressRequestParams.setCity(city);
        addAddressRequestParams.setArea(area);
        addAddressRequestParams.setAddress(binding.detailEdit.getText().toString());
        // New addresses are always sent as non-default; the isDefault field is not read on this
        // path.
        addAddressRequestParams.setIsDefault(0);

        MallApi.addAddress(addAddressRequestParams, getLifecycleProvider(), new RequestCallback<ResponseAddAddressBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseAddAddressBean responseBean) {
                hideLoadingDialog();
                // Same rule as updateAddress: only rc 0 hides the keyboard, returns result 10002
                // and finishes.
                if (responseBean.getRc() == 0) {
                    AppUtils.hideKeyboard(EditAddressActivity.this, getWindow().getCurrentFocus());
                    setResult(10002);
                    finish();
                }
            }

            @Override
            public void onError(String message) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Filled together by parseCityData: index i of each list holds province i, its cities, and per
     * city its areas, so the picker's positions options1, options2 and options3 index all three
     * consistently.
     */
    private ArrayList<ResponseCityDataListBean.DataBean.CityDataBean> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean>> childCityLists = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean.AreaBean>>> areaLists = new ArrayList<>();

    /**
     * 地区
     */
    private String province, city, area;

    private void showCityPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                province = cityList.get(options1).getPickerViewText();
                city = childCityLists.get(options1).get(options2).getPickerViewText();
                // Example: positions 1, 2, 0 read cityList[1], childCityLists[1][2] and
                // areaLists[1][2][0]; for a city stored with the blank placeholder area, area
                // takes whatever text that blank AreaBean returns.
                area = areaLists.get(options1).get(options2).get(options3).getPickerViewText();
                binding.selectCityText.setText(province + city + area);
            }
        }).setTitleText("选择所在区域")
                .setLineSpacingMultiplier(2.4f)
                .setTitleBgColor(getResources().getColor(R.color.colorPrimary))
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .setTextColorCenter(getResources().getColor(R.color.first_text_color))
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelColor(getResources().getColor(R.color.white))
                .build();

        // The three lists must be handed over together and in step, since the picker pairs its
        // columns by index.
        pvOptions.setPicker(cityList, childCityLists, areaLists);
        pvOptions.show();
    }

    private void loadCityData() {
        // Failures and non-zero rc do nothing here, leaving dataLoaded unchanged, so the next tap
        // on the region text retries the fetch.
        MallApi.getCityList(new RequestParams(), getLifecycleProvider(), new RequestCallback<ResponseCityDataListBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(ResponseCityDataListBean responseBean) {
                if (responseBean.getRc() == 0) {
                    parseCityData((ArrayList<ResponseCityDataListBean.DataBean.CityDataBean>) responseBean.getData().getCityData());
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    private void parseCityData(ArrayList<ResponseCityDataListBean.DataBean.CityDataBean> list) {
        // Clearing first lets a retried fetch rebuild the lists instead of appending to data from
        // an earlier response.
        cityList.clear();
        childCityLists.clear();
        areaLists.clear();
        /**
         * 添加省份数据
         */
        for (int i = 0; i < list.size(); i++) {
            /**
             * 添加城市数据
             */
            ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean> childCityList = new ArrayList<>();
            /**
             * 添加地区数据
             */
            ArrayList<ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean.AreaBean>> areaList = new ArrayList<>();

            // Provinces with a null city list are dropped, so picker indices count only the
            // provinces kept, not positions in the server list.
            if (list.get(i).getS() == null) continue;

            cityList.add(list.get(i));

            for (int c = 0; c < list.get(i).getS().size(); c++) {
                childCityList.add(list.get(i).getS().get(c));

                // Inside this loop, cityList is a local list of one city's areas that hides the
                // field of the same name; the field is not touched here.
                ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean.AreaBean> cityList = new ArrayList<>();
                //没地区数据的情况，添加“空”
                if (list.get(i).getS().get(c).getS() == null
                        || list.get(i).getS().get(c).getS().size() == 0) {
                    // A city with no areas gets one blank AreaBean, so the third column always has
                    // an entry at index 0 and get(options3) stays in range.
                    cityList.add(new ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean.AreaBean());
                } else {
                    cityList.addAll(list.get(i).getS().get(c).getS());
                }
                //添加地区数据
                areaList.add(cityList);
            }

            childCityLists.add(childCityList);
            areaLists.add(areaList);
            // Becomes true only once a province is kept; an empty list, or one where every
            // province lacks cities, leaves it false, and the picker never opens.
            dataLoaded = true;
        }
    }
}
