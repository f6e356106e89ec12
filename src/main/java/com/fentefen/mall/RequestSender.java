package com.fentefen.mall;

import com.fentefen.mall.network.bean.RequestDiscoveryGetHerListBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Sends a request whose answer nobody waits for: MallApi runs it and drops every event.
 */
class RequestSender {

    static void send(LifecycleTransformer lifeCycle, RequestDiscoveryGetHerListBean params) {
        MallApi.getDiscoveryHerList(params, lifeCycle, null);
    }
}
