package com.fentefen.mall.network.bean;

import java.io.Serializable;

/**
 * Base of every request body; holds no fields itself. ApiClient posts a bean's own fields as JSON,
 * and ApiUrlResolver adds the common params and token to the URL.
 */
public class RequestParams implements Serializable {
}
