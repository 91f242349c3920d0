/*
 * The answer listing categories: BaseBean's code and message, plus the categories in result.
 */
package com.zalratec.vmnovel.data.entity;

import java.util.List;

public class CategoryResp extends BaseBean {
    public List<CategoryBean> result;
}
