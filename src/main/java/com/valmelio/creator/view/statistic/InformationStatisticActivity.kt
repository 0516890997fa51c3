/*
 * Shows a statistics screen whose RecyclerView lists information records built from constants in
 * this class. When the base class calls initData, the return view is wired to finish the activity
 * and the list gets a vertical layout manager and its adapter. The single record carries the bar
 * data list as its last argument.
 */
package com.valmelio.creator.view.statistic

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.creator.entity.InformationEntity
import com.valmelio.creator.entity.StatisticsEntity
import com.valmelio.creator.databinding.CreatorActivityStatisticBinding
import com.valmelio.creator.adapter.InformationAdapter
import com.valmelio.creator.adapter.StatisticsAdapter

class InformationStatisticActivity:BaseActivity<CreatorActivityStatisticBinding>() {
    override fun initData() {
        mBinding.run {
            // The bound method reference matches the click-listener signature, so tapping return
            // ends the activity directly.
            viewReturn.setOnClickListener(::closeActivity)
            viewRecycler.layoutManager = LinearLayoutManager(this@InformationStatisticActivity)
            // This first access creates the lazy adapter; by then the property initializers have
            // already built both lists.
            viewRecycler.adapter = informationAdapter
        }
    }

    /**
     * Each fraction is the amount divided by 200, the largest amount, so 100 gives 0.5 and 20
     * gives 0.1; keep both in step when editing.
     */
    val statisticsList = listOf(
        StatisticsEntity(100, "2022/10/0520:20:00", 0.5f),
        StatisticsEntity(50, "2022/10/0620:20:00", 0.25f),
        StatisticsEntity(50, "2022/10/0720:20:00", 0.25f),
        StatisticsEntity(150, "2022/10/0720:20:00", 0.75f),
        StatisticsEntity(200, "2022/10/0720:20:00", 1f),
        StatisticsEntity(20, "2022/10/0720:20:00", 0.1f),
        StatisticsEntity(150, "2022/10/0720:20:00", 0.75f),
        StatisticsEntity(200, "2022/10/0720:20:00", 1f),
        StatisticsEntity(50, "2022/10/0720:20:00", 0.25f),
        StatisticsEntity(40, "2022/10/0720:20:00", 0.2f),
        StatisticsEntity(60, "2022/10/0720:20:00", 0.3f),
        StatisticsEntity(80, "2022/10/0720:20:00", 0.4f),
        StatisticsEntity(110, "2022/10/0720:20:00", 0.55f),
        StatisticsEntity(130, "2022/10/0720:20:00", 0.65f)
    )


    /**
     * Must stay declared after statisticsList, because property initializers run top to bottom and
     * this one reads that list.
     */
    private val informationList = listOf(
        InformationEntity("《琥珀名称琥珀名称琥珀名称琥珀名称》", "9,999",
            "9,999", "20", "9,999",
            "9,999", "9,999",
        "9,999",statisticsList)
    )

    private val statisticAdapter by lazy {
        StatisticsAdapter(statisticsList)
    }

    private val informationAdapter by lazy {
        InformationAdapter(informationList)
    }

    private fun closeActivity(view: View) {
        finish()
    }

    override fun createBinding(): CreatorActivityStatisticBinding = CreatorActivityStatisticBinding.inflate(layoutInflater)

    override fun setupViews() = true
    override fun getStatusBarColor(): Int {
        return -1
    }

    fun isStatusBarDarkFont(): Boolean {
        return true
    }
}
