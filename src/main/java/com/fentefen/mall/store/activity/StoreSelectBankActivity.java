/*
 * Lets the user pick a bank from a list sorted by each name's first pinyin letter, with a side
 * letter bar that jumps to a section. The list comes from the "extra_data" extra when start passed
 * one, and otherwise from a withdraw-cash request. initList then sets each item's sort letter,
 * sorts the list, attaches SortModelAdapter and wires up the side bar and item clicks. Tapping an
 * item returns that SortModel with result code 1001 under the key "1001" and closes the screen.
 */
package com.fentefen.mall.store.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fentefen.mall.MallApi;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.SortLetterComparator;
import com.fentefen.mall.SortModelAdapter;
import com.fentefen.mall.StoreSelectBankActivityBinding;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.network.bean.RequestGetWithdrawCashBean;
import com.fentefen.mall.network.bean.ResponseGetWithdrawCashBean;
import com.fentefen.mall.store.bean.SortModel;
import com.fentefen.mall.utils.CharacterParser;
import com.fentefen.mall.widget.CommonSelectSideBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreSelectBankActivity extends BaseActivity<StoreSelectBankActivityBinding> {

    /**
     * Pinyin converter, set in initList before computeSortLetters uses it.
     */
    private CharacterParser characterParser;
    private SortModelAdapter bankAdapter;
    /**
     * The adapter's source list, either copied from the extra or replaced by the response's list.
     */
    private ArrayList<SortModel> bankList = new ArrayList<>();

    private SortLetterComparator pinyinComparator;

    private Context context;


    /**
     * Started for a result with request code 1001; a null data list leads loadData to fetch the
     * banks instead.
     */
    public static void start(Activity activity, String source, ArrayList<SortModel> data) {
        Intent intent = new Intent(activity, StoreSelectBankActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("extra_data", data);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.store_select_bank_activity;
    }

    @Override
    protected void initData() {

        context = this;
        loadData();
    }

    private void loadData() {
        Intent intent = getIntent();
        // A list passed in is used instead of a request: it is copied into bankList and no call is
        // made.
        if (intent.getSerializableExtra("extra_data") != null) {
            ArrayList<SortModel> listData = (ArrayList<SortModel>) intent.getSerializableExtra("extra_data");
            bankList.clear();
            bankList.addAll(listData);
            initList();
        } else {
            // Only a response with rc 0, non-null data and a non-null bank list fills the screen;
            // otherwise nothing is shown.
            MallApi.getWithdrawCash(new RequestGetWithdrawCashBean(),
                    getLifecycleProvider(),
                    new RequestCallback<ResponseGetWithdrawCashBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                        }

                        @Override
                        public void onSuccess(ResponseGetWithdrawCashBean response) {
                            try {
                                if (response != null && response.getRc() == 0
                                        && response.getData() != null && response.getData().getBankList() != null) {
                                    // The field now refers to the response's own list, which
                                    // initList then sorts in place.
                                    bankList = response.getData().getBankList();
                                    initList();
                                }

                            } catch (Exception e) {
                                ExceptionLogger.log(e);
                            }
                            // The loading indicator is hidden after success and after a caught
                            // exception, and onError hides it as well.
                            hideLoading();
                        }

                        @Override
                        public void onError(String msg) {
                            hideLoading();
                        }
                    });
        }
    }

    private void initList() {

        // The parser and comparator must exist before computeSortLetters and the sort below run.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new SortLetterComparator();
        binding.sideBar.setTextView(binding.dialog);
        // Each item gets its sort letter before the list is sorted and handed to the adapter.
        computeSortLetters(bankList);
        Collections.sort(bankList, pinyinComparator);
        bankAdapter = new SortModelAdapter(context, bankList);
        binding.sortList.setAdapter(bankAdapter);
        binding.sideBar.setOnTouchingLetterChangedListener(new CommonSelectSideBar.OnTouchingLetterChangedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = bankAdapter.getPositionForSection(s.charAt(0));
                // A position of -1 leaves the list where it is.
                if (position != -1) {
                    binding.sortList.setSelection(position);
                }

            }
        });
        binding.sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The result intent carries the chosen model under the key "1001", and the result
                // code is also 1001.
                SortModel selectSortModel = (SortModel) bankAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra(String.valueOf(1001), selectSortModel);
                setResult(1001, intent);
                finish();
            }
        });
    }


    /**
     * 为每一项设置排序首字母
     */
    private void computeSortLetters(List<SortModel> letterData) {

        // Each name's pinyin must be non-empty for substring(0, 1); for example, pinyin starting
        // with "g" gives "G", while one starting with a digit fails [A-Z] and gets "#".
        for (int i = 0; i < letterData.size(); i++) {
            SortModel sortModel = letterData.get(i);

            String pinyin = characterParser.convertToPinyin(letterData.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
        }
    }
}
