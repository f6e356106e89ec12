/*
 * Shows the store's team members, with each one's name, phone, join date and total income, fetched
 * once from the team-income endpoint. initView starts the request and then sets up the list
 * widget. Its refresh and load-more listeners only stop the refresh indicator, and its item
 * factory builds the same holder type for every row. When a response has rc 0 and data, its
 * members are appended to teamMembers and the whole list is handed to the widget.
 */
package com.fentefen.mall.store.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.StoreTeamPerformanceActivityBinding;
import com.fentefen.mall.StoreTeamPerformanceItemBinding;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.RequestParams;
import com.fentefen.mall.network.bean.ResponseTeamIncomeBean;
import com.fentefen.mall.widget.onerecycler.OneLoadingLayout;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class StoreTeamPerformanceActivity extends BaseActivity<StoreTeamPerformanceActivityBinding> {
    /**
     * Accumulates members across responses, and the widget is handed this same list on each
     * successful load.
     */
    private ArrayList<ResponseTeamIncomeBean.DataBean.TeamMemberListBean> teamMembers = new ArrayList<>();

    /**
     * The caller's source tag is attached as the "source" extra, which this class never reads.
     */
    public static void start(Context context, String source) {
        Intent starter = new Intent(context, StoreTeamPerformanceActivity.class);
        starter.putExtra("source", source);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.store_team_performance_activity;
    }

    @Override
    protected void initView() {
        loadTeamData();

        binding.teamList.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does not request data again; it only ends the indicator.
                binding.teamList.stopRefresh();
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more also just stops the indicator, so no further page is ever requested.
                binding.teamList.stopRefresh();
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new TeamMemberItemHolder(parent);
            }

            @Override
            public boolean matches(int position, Object data) {
                // Every position matches, so all rows use TeamMemberItemHolder.
                return true;
            }
        });
    }

    private void loadTeamData() {
        RequestParams params = new RequestParams();
        // The request is sent with a fresh, unfilled RequestParams.
        MallApi.getTeamIncome(params, getRequestTag(), new RequestCallback<ResponseTeamIncomeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ResponseTeamIncomeBean response) {
                try {
                    // A null response, a non-zero rc or null data is ignored, and onError is empty
                    // too, so a failed load leaves the list blank with no message.
                    if (null != response && response.getRc() == 0 && response.getData() != null) {
                        teamMembers.addAll(response.getData().getTeamMemberList());
                        binding.teamList.setData(teamMembers);
                    }
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private class TeamMemberItemHolder extends RecyclerHolder<ResponseTeamIncomeBean.DataBean.TeamMemberListBean, StoreTeamPerformanceItemBinding> {

        private TeamMemberItemHolder(ViewGroup itemView) {
            super(itemView, R.layout.store_team_performance_item);
        }


        @Override
        public void bind(int position, ResponseTeamIncomeBean.DataBean.TeamMemberListBean data) {
            // The four bean values go straight into the text views, with no formatting.
            binding.nameText.setText(data.getName());
            binding.phoneText.setText(data.getPhone());
            binding.timeText.setText(data.getJoinDate());
            binding.moneyText.setText(data.getTotalIncome());
        }


    }
}
