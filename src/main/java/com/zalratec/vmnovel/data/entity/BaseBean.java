/*
 * Its fields are public and mutable and it declares no constructor, so the answers can be filled
 * field by field by name.
 */
package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;

/**
 * What every server answer carries: {@code code} (judged by FunUtils.isSuccess) and {@code message}.
 * The typed answers extend it and add their {@code result}.
 */
public class BaseBean implements Serializable {
    public int code;
    public String message;
}
