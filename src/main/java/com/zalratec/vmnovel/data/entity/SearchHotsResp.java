/*
 * The answer listing hot search words: BaseBean's code and message, plus the words in result.
 */
package com.zalratec.vmnovel.data.entity;

import java.util.List;

/** Hot search words. */
public class SearchHotsResp extends BaseBean {
    public List<String> result;
}
