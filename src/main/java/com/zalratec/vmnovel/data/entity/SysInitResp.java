/*
 * Models the init-config answer: the BaseBean envelope plus a SysInitBean result.
 */
package com.zalratec.vmnovel.data.entity;

public class SysInitResp extends BaseBean {
    public SysInitBean result;
}
