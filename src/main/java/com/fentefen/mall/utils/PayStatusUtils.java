/*
 * Maps an order's numeric pay status to the string resource that names it.
 */
package com.fentefen.mall.utils;

import com.fentefen.mall.R;

public class PayStatusUtils {
    public static int getPayStatusResId(int status){
        int resId;
        // Codes -3 through 5 each have their own string. Any other value, such as 6 or -4, falls
        // to pay_status_all, so an id is always returned.
        switch (status) {
            case -3:
                resId = R.string.pay_status_deal_cancel;
                break;
            case -2:
                resId = R.string.pay_status_time_out;
                break;
            case -1:
                resId = R.string.pay_status_close;
                break;
            case 0:
                resId = R.string.pay_status_daifukuan;
                break;
            case 1:
                resId = R.string.pay_status_daifahuo;
                break;
            case 2:
                resId = R.string.pay_status_daishouhuo;
                break;
            case 3:
                resId = R.string.pay_status_deal_success;
                break;
            case 4:
                resId = R.string.pay_status_bufenfahuo;
                break;
            case 5:
                resId = R.string.pay_status_daiziti;
                break;
            default:
                resId = R.string.pay_status_all;
                break;

        }
        return resId;
    }
}
