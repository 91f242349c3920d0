/*
 * Holds one VIP order. price comes as text, and pay_status is 1 when the server has seen the order
 * paid and 0 when it has not.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

/** A VIP order: where to pay it, and whether the server has seen it paid (1) or not (0). */
public class OrderResp extends BaseBean {
    public Order result;

    public static class Order implements Serializable {
        public String order_id;
        public int product_id;
        public String price;
        public String pay_url;
        public int pay_status;
    }
}
