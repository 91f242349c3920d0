/*
 * The answer listing book blocks: BaseBean's code and message, plus the blocks in result.
 */
package com.zalratec.vmnovel.data.entity;

import java.util.List;

public class BlockResp extends BaseBean {
    public List<BlockBean> result;
}
