/*
 * Edits the signed-in user's profile: nickname, phone, WeChat binding, birthday, region and, for
 * agents, an ID number. initData either takes a profile passed in the launch intent or fetches one
 * from the server, and fillUserInfo then writes it into the form. On both paths it also loads the
 * region tree, which parseCityData flattens into three index-aligned lists for the picker.
 * Birthday and region are kept in fields that the pickers update and that submitUserInfo reads
 * along with the text fields. Phone binding goes through a separate screen whose result comes back
 * in onActivityResult, while WeChat binding goes through the third-party login callback.
 */
package com.fentefen.mall.me.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.fentefen.mall.MallApi;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MineInformationEditActivityBinding;
import com.fentefen.mall.PageNames;
import com.fentefen.mall.StatisticsManager;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.OnOptionsSelectListener;
import com.fentefen.mall.OptionsPickerBuilder;
import com.fentefen.mall.OptionsPickerView;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.RequestUpdateUseInfoBean;
import com.fentefen.mall.network.bean.RequestUserBindBean;
import com.fentefen.mall.network.bean.ResponseCityDataListBean;
import com.fentefen.mall.network.bean.ResponseUpdateUserInfoBean;
import com.fentefen.mall.network.bean.ResponseUserBindBean;
import com.fentefen.mall.network.bean.ResponseUserProfileBean;
import com.fentefen.mall.utils.CommonUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.melvabex.sdk.thirdbizlib.login.ThirdLoginCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MineInformationEditActivity extends BaseActivity<MineInformationEditActivityBinding> implements  View.OnClickListener {

    /**
     * Upper limit for the birthday picker, in epoch milliseconds. 0 means unset; editBirthday then
     * sets it to the current time on the first open and reuses that value on later opens.
     */
    protected long maxDate;
    /**
     * Taken from the profile; true shows the VIP label and the ID card row.
     */
    private boolean isAgent = false;
    /**
     * Profile shown in the form, taken from the launch intent or from the server. It stays null
     * until one of them arrives.
     */
    private ResponseUserProfileBean userProfile;
    /**
     * Used both as the intent extra key for the bundle and as the key of the profile inside that
     * bundle.
     */
    private static String BEAN_KEY = "bean_key";
    /**
     * Region parts sent on save, taken from the profile's city list or from the picker. Any part
     * left null or empty is sent as an empty string.
     */
    private String province, city, district;
    /**
     * Birthday string as stored in the profile or as produced by CommonUtils.formatDate; it sets
     * the date the picker opens on.
     */
    private String birthday;
    /**
     * Provinces kept by parseCityData. Index p here matches index p in cityList and areaList.
     */
    private ArrayList<ResponseCityDataListBean.DataBean.CityDataBean> provinceList = new ArrayList<>();
    /**
     * Cities of each province; cityList.get(p).get(c) is city c of province p.
     */
    private ArrayList<ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean>> cityList = new ArrayList<>();
    /**
     * Areas of each city of each province. Every city has at least one entry, so the picker's
     * third column is never empty.
     */
    private ArrayList<ArrayList<ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean.AreaBean>>> areaList = new ArrayList<>();
    /**
     * True once parseCityData has kept at least one province. Until then the region row will not
     * open the picker.
     */
    private boolean cityLoaded;

    /**
     * Opens the screen without a profile, so initData fetches one from the server.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, MineInformationEditActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a profile already in hand. The profile travels as a Serializable
     * inside a nested bundle, initData unpacks it with the same key, and no profile request is
     * made.
     */
    public static void startWithProfile(Context context, ResponseUserProfileBean data, String source) {
        Intent intent = new Intent(context, MineInformationEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, data);
        intent.putExtra(BEAN_KEY, bundle);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.trackPage(PageNames.MINE_INFORMATION_EDIT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_information_edit_activity;
    }

    @Override
    protected void initData() {
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Attaches the WeChat callback to this screen before the click listeners that call
        // loginWechat are bound.
        wechatBindListener.attach(this);
        Intent intent = getIntent();
        // With no intent or no profile bundle, the form stays empty until requestUserProfile gets
        // its response.
        if (intent == null || intent.getBundleExtra(BEAN_KEY) == null) {
            requestUserProfile();
        } else {
            userProfile = (ResponseUserProfileBean) intent.getBundleExtra(BEAN_KEY).getSerializable(BEAN_KEY);
            fillUserInfo();
            parseBirthday();
        }
        // Listeners and the region request run on both paths, so the region tree loads alongside
        // any profile fetch.
        bindClickListeners();
        requestCityData();
    }

    private void parseBirthday() {
        // Reads userProfile, so it runs only after a profile has been set.
        this.birthday = userProfile.getData().getBirthday();
    }

    private void bindClickListeners() {
        binding.tvBirthday.setOnClickListener(this);
        binding.etPhone.setOnClickListener(this);
        binding.etWechat.setOnClickListener(this);
        binding.tvSelectCity.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    /**
     * A null profile leaves the form as laid out. The phone, WeChat and ID fields stay editable
     * only while the profile has no value for them and are locked once filled. A disabled view
     * delivers no clicks, so the phone and WeChat bind flows in onClick can start only from
     * unfilled fields.
     */
    private void fillUserInfo() {
        if (userProfile != null) {
            isAgent = userProfile.getData().isIsAgent();
            binding.etName.setText(userProfile.getData().getNickName());
            if (TextUtils.isEmpty(userProfile.getData().getPhone())) {
                binding.etPhone.setEnabled(true);
            } else {
                binding.etPhone.setText(userProfile.getData().getPhone());
                binding.etPhone.setEnabled(false);
            }
            if (!userProfile.getData().isBindWechat()) {
                binding.etWechat.setEnabled(true);
            } else {
                binding.etWechat.setText(R.string.already_bind_we_chat);
                binding.etWechat.setEnabled(false);
            }
            binding.tvVip.setVisibility(isAgent ? View.VISIBLE : View.GONE);
            binding.llIcCard.setVisibility(isAgent ? View.VISIBLE : View.GONE);
            if (TextUtils.isEmpty(userProfile.getData().getIDNumber())) {
                binding.etIdCard.setEnabled(true);
            } else {
                binding.etIdCard.setText(userProfile.getData().getIDNumber());
                binding.etIdCard.setEnabled(false);
            }
            if (!TextUtils.isEmpty(userProfile.getData().getBirthday()))
                binding.tvBirthday.setText(userProfile.getData().getBirthday());
            // The list is read as province, city, district. With fewer than three entries, get
            // throws and the error is logged: the parts before the failing index are kept and
            // later ones keep their earlier values. For example, [P, C] sets province P and city C
            // and leaves district as it was.
            if (userProfile.getData().getCity() != null && userProfile.getData().getCity().size() > 0) {
                try {
                    province = userProfile.getData().getCity().get(0);
                    city = userProfile.getData().getCity().get(1);
                    district = userProfile.getData().getCity().get(2);
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
                // The label joins every entry with no separator, so [P, C, D] shows PCD, the same
                // form the picker writes.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < userProfile.getData().getCity().size(); i++) {
                    buffer.append(userProfile.getData().getCity().get(i));
                }
                binding.tvSelectCity.setText(buffer.toString());
            }
        }
    }

    private void requestUserProfile() {
        // The subscribe callback shows no loading indicator, so the form stays as laid out until
        // the response arrives.
        MallApi.getUserProfile(new RequestParams(), bindLifecycle(), new RequestCallback<ResponseUserProfileBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(ResponseUserProfileBean userProfileBean) {
                // Only rc 0 fills the form and stores the profile in UserManager. A non-zero rc, a
                // null response or an error shows a toast and closes the screen.
                if (userProfileBean != null && userProfileBean.getRc() == 0) {
                    userProfile = userProfileBean;
                    UserManager.getInstance().setUserProfile(userProfileBean);
                    fillUserInfo();
                    parseBirthday();
                } else {
                    ToastUtils.show(getString(R.string.http_failed_toast));
                    finish();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(getString(R.string.http_failed_toast));
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; only the five views bound in bindClickListeners reach
        // here.
        switch (v.getId()) {
            case R.id.et_phone:
                // Opens the phone binding screen; its result returns through onActivityResult.
                BindPhoneNumberActivity.start3(this, "");
                break;
            case R.id.et_wechat:
                wechatBindListener.loginWechat();
                break;
            case R.id.tv_birthday:
                editBirthday(v);
                break;
            case R.id.tv_save:
                submitUserInfo();
                break;
            case R.id.tv_select_city:
                // A tap before the region tree has loaded shows a toast and requests the tree
                // again instead of opening an empty picker.
                if (cityLoaded) {
                    CommonUtils.hideKeyboard(this, getWindow().getCurrentFocus());
                    showCityPicker();
                } else {
                    ToastUtils.show("数据加载错误请稍后重试");
                    requestCityData();
                }
                break;
        }
    }

    private void submitUserInfo() {
        // Values are read from the widgets as shown, so locked phone and ID fields resend the
        // profile values displayed in them.
        String nickName = binding.etName.getText().toString();
        String phone = binding.etPhone.getText().toString();
        String wechatId = binding.etWechat.getText().toString();
        String birthDay = binding.tvBirthday.getText().toString();
        String IDNumber = binding.etIdCard.getText().toString();
        // The list always has exactly three entries, in province, city, district order. A part
        // never chosen becomes an empty string, so choosing nothing sends three empty strings.
        List<String> citys = new ArrayList();
        citys.add(!TextUtils.isEmpty(province) ? province : "");
        citys.add(!TextUtils.isEmpty(city) ? city : "");
        citys.add(!TextUtils.isEmpty(district) ? district : "");
        MallApi.updateUserInfo(new RequestUpdateUseInfoBean(nickName, phone, wechatId, birthDay, citys, IDNumber), bindLifecycle(), new RequestCallback<ResponseUpdateUserInfoBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The loading indicator appears when the request is subscribed and is hidden in
                // both onSuccess and onError.
                showLoading();
            }

            @Override
            public void onSuccess(ResponseUpdateUserInfoBean responseUpdateUserInfoBean) {
                hideLoading();
                if (responseUpdateUserInfoBean != null && responseUpdateUserInfoBean.getRc() == 0) {
                    // On rc 0 it calls UserManager's notifyLogout, shows the success toast and
                    // closes. A failed response keeps the screen open so the user can retry, and
                    // shows the server's message when data.showMsg is present.
                    UserManager.getInstance().notifyLogout();
                    ToastUtils.show(getString(R.string.http_success_toast));
                    finish();
                } else if (responseUpdateUserInfoBean != null && responseUpdateUserInfoBean.getData() != null
                        && responseUpdateUserInfoBean.getData().getShowMsg() != null) {
                    ToastUtils.show(responseUpdateUserInfoBean.getData().getShowMsg().getMsg());
                } else {
                    ToastUtils.show(getString(R.string.http_failed_toast));
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                ToastUtils.show(getString(R.string.http_failed_toast));
            }
        });
    }

    public void editBirthday(final View v) {
        // Defaults used when no birthday is known. The picker takes a zero-based month, so 1 opens
        // on 1 February 1990. A parsed birthday replaces all three values with its Calendar
        // fields, whose month is zero-based as well.
        int year = 1990;
        int month = 1;
        int day = 1;
        if (!TextUtils.isEmpty(birthday)) {
            Calendar calendar = CommonUtils.parseDate(birthday);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The formatted value is stored in birthday as well as shown, so the next
                        // open of the picker starts from the date just picked.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        birthday = CommonUtils.formatDate(calendar);
                        binding.tvBirthday.setText(birthday);
                    }
                }, year, month, day);
        // The first open fixes the limit at the current time, which keeps future dates out of the
        // picker; later opens reuse the stored limit.
        if (maxDate == 0) {
            maxDate = System.currentTimeMillis();
        }
        dpd.getDatePicker().setMaxDate(maxDate);
        dpd.show();
    }

    /**
     * Receives the result of the WeChat login started from the WeChat row. A successful login
     * sends the openId to bindUser as a WeChat binding. Only rc 0 gives feedback; any other
     * response or an error is silent and leaves the field unchanged.
     */
    private final ThirdLoginCallback wechatBindListener = new ThirdLoginCallback() {
        @Override
        public void onLoginSuccess(int action, String openId) {
            super.onLoginSuccess(action, openId);
            MallApi.bindUser(new RequestUserBindBean(RequestUserBindBean.WECHAT_TYPE, openId),
                    bindLifecycle(), new RequestCallback<ResponseUserBindBean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(ResponseUserBindBean data) {
                            if (data != null && data.getRc() == 0) {
                                ToastUtils.show("绑定成功");
                            }
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
        }

        @Override
        public void onLoginError(int errorCode, String msg) {
            super.onLoginError(errorCode, msg);
            hideLoading();
            ToastUtils.show(getString(R.string.login_error));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The phone from the binding screen is shown, and the field locked, only when the result
        // code equals the request code. The value comes from the EXTRA_PHONE extra.
        if (requestCode == resultCode) {
            binding.etPhone.setText(data.getStringExtra(BindPhoneNumberActivity.EXTRA_PHONE));
            binding.etPhone.setEnabled(false);
        }
    }

    private void requestCityData() {
        // Loads the region tree. Only rc 0 is parsed. Errors change nothing, so cityLoaded keeps
        // its value and a later tap on the region row requests the tree again.
        MallApi.getCityList(new RequestParams(), bindLifecycle(), new RequestCallback<ResponseCityDataListBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(ResponseCityDataListBean responseCityDataListBean) {
                if (responseCityDataListBean.getRc() == 0) {
                    parseCityData((ArrayList<ResponseCityDataListBean.DataBean.CityDataBean>) responseCityDataListBean.getData().getCityData());
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    // Three-level province / city / area picker
    private void showCityPicker() {
        // The chosen indexes are used in the same three lists passed to setPicker.
        // provinceList.get(p), cityList.get(p).get(c) and areaList.get(p).get(c).get(a) give the
        // chosen province, city and area, and the label joins them with no separator, as
        // fillUserInfo does.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = provinceList.get(options1).getPickerViewText();
                city = cityList.get(options1).get(options2).getPickerViewText();
                district = areaList.get(options1).get(options2).get(options3).getPickerViewText();
                binding.tvSelectCity.setText(province + city + district);
            }
        }).setTitleText("选择所在区域")
                .setLineSpacingMultiplier(2.4f)
                .setTitleBgColor(getResources().getColor(R.color.colorPrimary))
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .setTextColorCenter(getResources().getColor(R.color.first_text_color))
                .setContentTextSize(18).setOutSideCancelable(true)
                .isRestoreItem(true)
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelColor(getResources().getColor(R.color.white))
                .build();
        // The three lists must stay index-aligned as parseCityData builds them; otherwise the
        // nested lookups in onOptionsSelect would pick entries that do not belong together.
        pickerView.setPicker(provinceList, cityList, areaList);
        pickerView.show(true);
    }

    /**
     * parseCityData clears the existing lists before filling them again.
     */
    private void parseCityData(ArrayList<ResponseCityDataListBean.DataBean.CityDataBean> data) {
        // cityLoaded drops to false during the rebuild and becomes true only when a province is
        // kept. A response with no usable province therefore leaves the picker closed to taps.
        provinceList.clear();
        cityList.clear();
        areaList.clear();
        cityLoaded = false;
        for (int i = 0; i < data.size(); i++) {//遍历省份
            // This local list shadows the field of the same name; the field is reached through
            // this.cityList below.
            ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean.AreaBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // A province with no child list is skipped, so the provinces after it are still kept.
            if (data.get(i).getS() == null) {
                continue;
            }

            provinceList.add(data.get(i));//添加省份

            for (int c = 0; c < data.get(i).getS().size(); c++) {//遍历该省份的所有城市
                cityList.add(data.get(i).getS().get(c));//添加城市
                ArrayList<ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean.AreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃

                if (data.get(i).getS().get(c).getS() == null || data.get(i).getS().get(c).getS().size() == 0) {
                    city_AreaList.add(new ResponseCityDataListBean.DataBean.CityDataBean.ChildCityBean.AreaBean());
                } else {
                    city_AreaList.addAll(data.get(i).getS().get(c).getS());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            this.cityList.add(cityList);

            /**
             * 添加地区数据
             */
            areaList.add(province_AreaList);
            cityLoaded = true;
        }
    }
}
