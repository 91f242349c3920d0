/*
 * Checks FunUtils's layout settings, the number and status helpers, and the conversion to
 * traditional characters. Preferences are cleared before each test. The layout property and the
 * app's init config are reset after it. This lets the first test build up the order of precedence
 * one source at a time.
 */
package com.zalratec.vmnovel.utils

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.SysInitBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FunUtilsTest {

    // blankj's SPUtils keeps its SharedPreferences across tests
    @Before
    fun clearPrefs() {
        SPUtils.getInstance().clear(true)
    }

    @After
    fun clearSetting() {
        System.clearProperty("vmnovel.tmp_home_tab")
        // The init config lives on the app object, so it is reset to keep it from reaching the
        // next test.
        XsApp.getInstance().sysInitBean = null
    }

    @Test
    fun layoutChoiceComesFromSettingThenInitConfigThenDefault() {
        // With no setting, the home tab falls back to "1", and the rank layout has no default at
        // all.
        assertEquals("1", FunUtils.tmp_home_tab)
        assertNull(FunUtils.tmp_rank)

        XsApp.getInstance().sysInitBean = SysInitBean().apply {
            sys_conf = SysInitBean.SysConf().apply { tmp_home_tab = "3"; tmp_rank = "6" }
        }
        assertEquals("3", FunUtils.tmp_home_tab)
        assertEquals("6", FunUtils.tmp_rank)

        // Precedence runs from the system property, to the stored preference, to the init config,
        // to the default. Each step here overrides the one set before it.
        SPUtils.getInstance().put("tmp_home_tab", "5")
        assertEquals("5", FunUtils.tmp_home_tab)
        System.setProperty("vmnovel.tmp_home_tab", "10")
        assertEquals("10", FunUtils.tmp_home_tab)
    }

    @Test
    fun countsAndCodes() {
        // 123456 / 10000 = 12.3456, shown to one decimal as "12.3". The text "null" gives "0", and
        // a null status code is not a success.
        assertEquals("12.3", FunUtils.numberToString("123456"))
        assertEquals("0", FunUtils.numberToString("null"))
        assertEquals(true, FunUtils.isSuccess(200))
        assertEquals(false, FunUtils.isSuccess(null))
        assertEquals("鐵鏽王國 紙鳶 燈塔與鯨 晚風信箋 鳳闕春深", WordsTypeUtil.changeS_C("铁锈王国 纸鸢 灯塔与鲸 晚风信笺 凤阙春深"))
    }
}
