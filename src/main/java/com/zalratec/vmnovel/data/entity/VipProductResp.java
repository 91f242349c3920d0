/*
 * Wraps the VIP product list in the BaseBean answer envelope.
 */
package com.zalratec.vmnovel.data.entity;

import java.util.List;

public class VipProductResp extends BaseBean {
    public List<VipProduct> result;
}
