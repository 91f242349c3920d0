/*
 * Describes one VIP plan in the product list: its id, name, prices as text, a days count and a
 * description.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

public class VipProduct implements Serializable {
    public int product_id;
    public String product_name;
    /** yuan, as text ("30.00") */
    public String price;
    public String original_price;
    public int days;
    public String desc;
}
