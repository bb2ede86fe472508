package com.billionstarvivo;

import android.app.Activity;
import android.util.Log;

import com.billionstarvivo.entity.GameRoleInfo;
import com.billionstarvivo.entity.OrderInfo;

/**
 * Stand-in for the channel SDK's billing service. It answers unpaid unless a test's own call to
 * setPaid has set it to pay.
 */
public class Payment {
    private static final Payment INSTANCE = new Payment();
    private boolean paid;

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d("ChannelSdk", "pay " + orderInfo + " " + roleInfo);
        if (paid) {
            Platform.getInstance().payNotifier.onSuccess(orderInfo.getCpOrderID(), orderInfo.getGoodsID(), "paid");
        } else {
            Platform.getInstance().payNotifier.onFailed("-1", orderInfo.getCpOrderID(), "unpaid");
        }
    }
}
