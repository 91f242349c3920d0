/*
 * Opens one fragment inside the flContainer frame, chosen from the launch type and from the
 * FunUtils.tmp_classify or FunUtils.tmp_rank setting. start() puts typeId and typeName into the
 * Intent. initView() reads them back, picks the fragment, gives it an argument Bundle and adds it
 * to the container. The status bar follows the dark or light theme.
 */
package com.zalratec.vmnovel.ui.activity.classify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.ActivityClassifyRankBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyCategoryFg
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFg2
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFg3
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFragment
import com.zalratec.vmnovel.ui.activity.main.classify.Classify4Fg
import com.zalratec.vmnovel.ui.activity.main.rank.ClassifyRankFg
import com.zalratec.vmnovel.ui.activity.main.rank.ClassifyRankFragment
import com.zalratec.vmnovel.ui.activity.main.rank.DefaultRankFg
import com.zalratec.vmnovel.ui.activity.main.rank.RankFg3
import com.zalratec.vmnovel.ui.activity.main.rank.Rank4Fg
import com.zalratec.vmnovel.ui.activity.main.rank.RankTabFg
import com.zalratec.vmnovel.utils.FunUtils

class ClassifyRankAt : BaseAt<ActivityClassifyRankBinding, ClassifyRankVM>() {

    companion object{
        /**
         * typeName defaults to an empty string, so a launch through start always carries a
         * non-null typeName.
         */
        fun start(context: Context, type:Int, typeName: String = "") {
            val intent = Intent(context, ClassifyRankAt::class.java)
            intent.putExtra("typeId", type)
            intent.putExtra("typeName", typeName)
            context.startActivity(intent)
        }
    }
    override fun initImmersionBar() {
        // In dark theme the status bar gets light text on a fixed background colour; otherwise it
        // gets dark text on the default bar colour.
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else {
            ImmersionBar.with(this).reset().statusBarDarkFont(true).init()
        }
    }

    override fun initView() {
        var fragment: Fragment
        // If the extra is missing the value is 1, which falls through to the ranking branch.
        val typeId=intent.getIntExtra("typeId",1)
        // For example, typeId 5 with tmp_classify "4" gives Classify4Fg, typeId 8 always gives
        // ClassifyCategoryFg, and typeId 3 with tmp_rank "9" gives DefaultRankFg.
        fragment = when(typeId){
            5 -> {
                when (FunUtils.tmp_classify) {
                    "2" -> ClassifyFg2()
                    "3" -> ClassifyFg3()
                    "4" -> Classify4Fg()
                    "5" -> ClassifyCategoryFg.create(6)
                    else -> ClassifyFragment()
                }
            }
            8 -> {
                ClassifyCategoryFg()
            }
            else -> {
                when (FunUtils.tmp_rank) {
                    "1" -> DefaultRankFg()
                    "2" -> ClassifyRankFragment()
                    "3" -> RankFg3()
                    "4" -> Rank4Fg()
                    "5" -> ClassifyRankFg()
                    "6" -> RankTabFg()
                    else -> DefaultRankFg()
                }
            }
        }


        val bundle= Bundle()
        // isAct is always true for fragments opened from this activity.
        bundle.putBoolean("isAct",true)
        if (typeId == 5){
            // For these two app IDs, typeId 5 reaches the fragment as 6; every other typeId is
            // passed on unchanged.
            if (FunUtils.appID == "bqgmfxs" || FunUtils.appID == "bishugexs"){
                bundle.putInt("typeId", 6)
            }else{
                bundle.putInt("typeId", typeId)
            }
        } else {
            bundle.putInt("typeId", typeId)
        }
        val typeNameFromIntent = intent.getStringExtra("typeName")
        bundle.putString("typeName", typeNameFromIntent)
        // Assigning arguments replaces any Bundle the fragment already held, so only isAct, typeId
        // and typeName reach it from here.
        fragment.arguments=bundle
        // The fragment is added, not replaced, so each initView call puts one more fragment into
        // flContainer.
        FragmentUtils.add(supportFragmentManager,fragment,binding.flContainer.id)
    }

    override fun getPageName(): String {
        return "分类排行页面"
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.at_classify_rank

    override fun getPageType(): Int {
        return 2
    }

}
