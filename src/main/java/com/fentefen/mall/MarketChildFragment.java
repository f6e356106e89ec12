/*
 * Shows one page of the market home as a pull-to-refresh, load-more list of cards, where each card
 * class is drawn by its own holder factory. initView wires up the list, the factories, a
 * video-release listener and two slide animations, then loads the first page. loadHomeData
 * requests 20 cards at a time: a refresh replaces the list and a load-more appends to it, and both
 * share the page counter and the hasMore flag. Failures go to showLoadFailure, which shows a
 * full-page error or a toast depending on whether any cards are already held. Lifecycle callbacks
 * pause, resume and release the video player, and the scroll state slides the host activity's VIP
 * entry view in and out.
 */
package com.fentefen.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.jzvd.JZVideoPlayer;

import com.fentefen.mall.base.BaseFragment2;
import com.fentefen.mall.market.bean.HomeData;
import com.fentefen.mall.market.card.BannerCard;
import com.fentefen.mall.market.card.BannerGoodsListCard;
import com.fentefen.mall.market.card.Card;
import com.fentefen.mall.market.card.DiscountCard;
import com.fentefen.mall.market.card.FashionCard;
import com.fentefen.mall.market.card.GraystripCard;
import com.fentefen.mall.market.card.GridCard;
import com.fentefen.mall.market.card.ImageCard;
import com.fentefen.mall.market.card.ImageTextGoodsCard;
import com.fentefen.mall.market.card.Left1Right2Card;
import com.fentefen.mall.market.card.SingleItemCard;
import com.fentefen.mall.market.card.SpecialCard;
import com.fentefen.mall.market.card.StartstyleCard;
import com.fentefen.mall.market.card.TextCard;
import com.fentefen.mall.market.card.TitleCard;
import com.fentefen.mall.market.card.TwoColsInfinitelyCard;
import com.fentefen.mall.market.card.WhitestripCard;
import com.fentefen.mall.network.bean.RequestHomeDatabean;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.onerecycler.OneLoadingLayout;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MarketChildFragment extends BaseFragment2<MarketChildFragmentBinding> implements OneRecyclerView.OnScrollChangedListener {

    /**
     * Set in initView, before any holder factory can run, so the factories below can pass it to
     * their holders.
     */
    private Context context;
    /**
     * Page identifier read from the "PAGE_KEY" argument and sent with every home-data request.
     */
    private int pageId;
    /**
     * Host activity, cached on first use in animateBarVisibility and only assigned when the host
     * is a HomeActivity.
     */
    HomeActivity activity;
    /**
     * Cards loaded so far. Its emptiness decides whether loading shows a full-page spinner and
     * whether a failure shows a full-page error or only a toast.
     */
    private List<Card> cards = new ArrayList<>();
    /**
     * Slides the view from its own position to one full width to the right; it is used when a drag
     * starts and the view is set to GONE.
     */
    private TranslateAnimation showAnimation;
    /**
     * Slides the view back from one width to the right into place; it is used when scrolling goes
     * idle and the view is set to VISIBLE.
     */
    private TranslateAnimation hideAnimation;

    /**
     * Updated only when the last card of a response is a TwoColsInfinitelyCard; otherwise the
     * previous value stays, starting at false.
     */
    private boolean hasMore = false;
    /**
     * Next page to request on load-more. A refresh always asks for page 1 and then sets this to 2.
     */
    private int page = 1;

    /**
     * Builds a fragment whose arguments hold the page id under "PAGE_KEY" and the lazy flag under
     * "extra_lazy"; this class reads only the page id.
     */
    public static MarketChildFragment newInstance(int pageId, boolean isLazy) {
        MarketChildFragment fragment = new MarketChildFragment();
        Bundle args = new Bundle();
        args.putInt("PAGE_KEY", pageId);
        args.putBoolean("extra_lazy", isLazy);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_child_fragment;
    }

    @Override
    protected void initView() {

        context = getContext();
        // Requires the arguments set by newInstance; a fragment created without them has no Bundle
        // to read from.
        pageId = getArguments().getInt("PAGE_KEY");

        // Scroll callbacks come back to onScrollStateChanged, which drives the VIP entry bar
        // animation.
        binding.orvMarket.setOrvScolledListener(this);
        binding.orvMarket.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHomeData(true);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no further pages, the toast replaces the request and stopRefresh ends the
                // loading indicator that the list started.
                if (hasMore) {
                    loadHomeData(false);
                } else {
                    ToastUtils.show(R.string.common_no_more);
                    binding.orvMarket.stopRefresh();
                }
            }
        },
                new RecyclerItemFactory() {
                    // Each factory pairs one holder type with one card class, tested with
                    // instanceof on the item; the type argument is ignored.
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new WhiteStripCardView(viewGroup);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof WhitestripCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        // The banner and grid holders both receive the constant "source" as their
                        // third argument.
                        return new BannerHolder(viewGroup, context, "source");
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof BannerCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new ProductGridHolder(viewGroup, context, "source");
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof GridCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new ThreeImageHolder(viewGroup);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof Left1Right2Card;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new EmptyStripHolder(viewGroup);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof GraystripCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new TitleCardView(viewGroup);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof TitleCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new ImageTextGoodsHolder(viewGroup);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof ImageTextGoodsCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new DiscountCardView(viewGroup, context);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof DiscountCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new RecommendGoodsCard(viewGroup, context);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof SingleItemCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new StarStyleCard(viewGroup, context);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof StartstyleCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new SingleImageHolder(viewGroup);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof ImageCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new TwoColsInfinitelyCardView(viewGroup, context);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof TwoColsInfinitelyCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new FashionCardViewHolder(viewGroup);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof FashionCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new BannerGoodsListHolder(viewGroup, context);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof BannerGoodsListCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new CountryListHolder(viewGroup, context);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof SpecialCard;
                    }
                },
                new RecyclerItemFactory() {
                    @Override
                    public RecyclerHolder createHolder(ViewGroup viewGroup) {
                        return new TextCardView(viewGroup);
                    }

                    @Override
                    public boolean matches(int type, Object item) {
                        return item instanceof TextCard;
                    }
                });

        // Binds the still-empty card list before the first request, so the list has data to show
        // while loading.
        binding.orvMarket.setData(cards);

        RecyclerView.OnChildAttachStateChangeListener attachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Cards without a video player have no such child and are ignored.
                JZVideoPlayer jzVideoPlayer2 = (JZVideoPlayer) view.findViewById(R.id.videoplayer);
                if (jzVideoPlayer2 == null) return;
                JZVideoPlayer jzVideoPlayer1 = cn.jzvd.JZVideoPlayerManager.getCurrentJzvd();
                // 非全屏(2)状态下，播放器移出列表时释放视频
                if (jzVideoPlayer1 != null && jzVideoPlayer1 == jzVideoPlayer2 && jzVideoPlayer1.currentScreen != 2) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        };

        binding.orvMarket.addAttachChangeListener(attachStateChangeListener);

        // The X offset goes from 0 to 1 (in units of the view's own width) and Y stays at 0, so
        // the view moves right by exactly its width over 500 ms.
        showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        showAnimation.setDuration(500);
        hideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        hideAnimation.setDuration(500);
        // The first load is a refresh: it asks for page 1 and, on success, sets page to 2.
        loadHomeData(true);
    }

    /**
     * Requests page 1 on refresh, otherwise the current page counter, with 20 items per page. For
     * example: a refresh sets page to 2, the next load-more requests page 2 and then sets page to
     * 3.
     */
    private void loadHomeData(final boolean isRefresh) {
        MallApi.requestHomeData(new RequestHomeDatabean(pageId, isRefresh ? 1 : page, 20),
                getRequestTag(), new RequestCallback<HomeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The full-page loader appears only when nothing is on screen yet, so a
                        // pull-to-refresh over existing cards keeps them visible.
                        if (cards.isEmpty()) {
                            binding.progressLayout.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(HomeData response) {
                        try {
                            binding.progressLayout.showContent();
                            if (response != null) {
                                // An rc other than 0 is treated as a failure. The cards come from
                                // the first content entry of the index data, and any missing level
                                // there throws into the catch below.
                                if (response.getRc() == 0) {
                                    List<Card> cards = response.getData().getIndexData().getContent().get(0).getPageCards();
                                    if (cards != null && cards.size() > 0) {
                                        // Only the last card of the batch is checked; it carries
                                        // the flag that says whether another page exists.
                                        if (cards.get(cards.size() - 1) instanceof TwoColsInfinitelyCard) {
                                            TwoColsInfinitelyCard twoColsInfinitelyCard = (TwoColsInfinitelyCard) cards.get(cards.size() - 1);
                                            hasMore = twoColsInfinitelyCard.isHasMore();
                                        }
                                    }
                                    // The local cards list shadows the field. The field is cleared
                                    // only on refresh and then, in both branches, extended with
                                    // the new batch, so it always holds every card that has been
                                    // shown.
                                    if (isRefresh) {
                                        page = 2;
                                        MarketChildFragment.this.cards.clear();
                                        binding.orvMarket.setData(cards);
                                    } else {
                                        binding.orvMarket.addData(cards);
                                        // The counter advances only after a successful load-more,
                                        // so a failed load-more retries the same page.
                                        page++;
                                    }
                                    MarketChildFragment.this.cards.addAll(cards);
                                } else {
                                    showLoadFailure();
                                }
                            }
                        } catch (Exception e) {
                            ExceptionLogger.log(e);
                            showLoadFailure();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showLoadFailure();
                    }
                });

    }

    /**
     * Stops the refresh or load-more indicator first, then picks the feedback based on how many
     * cards are already held.
     */
    private void showLoadFailure() {
        binding.orvMarket.stopRefresh();
        // With no cards there is nothing to fall back on, so a full-page error with a retry
        // button, which issues a refresh, replaces the content.
        if (cards.size() == 0) {
            binding.progressLayout.showError(
                    R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text),
                    getString(R.string.common_page_loading_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadHomeData(true);
                        }
                    });
        } else {
            // With cards already shown, a toast reports the error: an HTTP failure message when
            // the network is connected, otherwise a no-network message.
            ToastUtils.show(DeviceInfo2.isNetworkConnected(getActivity())
                    ? R.string.http_failed_toast : R.string.load_error_by_net);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Videos are released before super.onDestroy tears the fragment down.
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        JZVideoPlayer.goOnPlayOnResume();
    }

    /**
     * Called when the fragment stops being visible (a hook from BaseFragment2); it pauses playback
     * the same way onPause does.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        JZVideoPlayer.goOnPlayOnPause();
    }


    @Override
    public void onScrolled(int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(int state) {
        // For agent users the VIP entry view is never animated.
        if (UserManager.getInstance().isAgent())
            return;
        // Going idle brings the VIP entry view back in; starting a drag slides it out to the
        // right. The settling state changes nothing.
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                animateBarVisibility(hideAnimation, View.VISIBLE);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                animateBarVisibility(showAnimation, View.GONE);
                break;
        }
    }

    /**
     * Does nothing unless the host is a HomeActivity. The visibility check stops repeated events
     * with the same state from restarting the animation.
     */
    private void animateBarVisibility(TranslateAnimation translateAnimation, int visibility) {
        if (getActivity() instanceof HomeActivity) {
            if (activity == null)
                activity = (HomeActivity) getActivity();
            if (activity.getVipEntryView().getVisibility() != visibility) {
                activity.getVipEntryView().startAnimation(translateAnimation);
                activity.getVipEntryView().setVisibility(visibility);
            }
        }
    }

}
