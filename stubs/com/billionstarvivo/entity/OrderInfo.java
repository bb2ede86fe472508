package com.billionstarvivo.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the channel SDK's OrderInfo: keeps what is set, in order, for the stand-in's log. */
public class OrderInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setCpOrderID(String value) {
        fields.put("cpOrderID", value);
    }

    public void setGoodsName(String value) {
        fields.put("goodsName", value);
    }

    public void setCount(int value) {
        fields.put("count", value);
    }

    public void setAmount(int value) {
        fields.put("amount", value);
    }

    public void setGoodsID(String value) {
        fields.put("goodsID", value);
    }

    public void setGoodsDesc(String value) {
        fields.put("goodsDesc", value);
    }

    public void setPrice(int value) {
        fields.put("price", value);
    }

    public void setExtrasParams(String value) {
        fields.put("extrasParams", value);
    }

    public String getCpOrderID() {
        return (String) fields.get("cpOrderID");
    }

    public String getGoodsID() {
        return (String) fields.get("goodsID");
    }

    @Override
    public String toString() {
        return "OrderInfo" + fields;
    }
}
