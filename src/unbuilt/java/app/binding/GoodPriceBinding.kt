package app.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

object GoodPriceBinding {

    @JvmStatic
    @BindingAdapter(
        value = [
            "bindGoodPayPrice",
            "bindSymbol",
            "bindReduced"
        ],
        requireAll = false
    )
    /**
     * A null goodInfo leaves the text unchanged. A null or empty symbol adds no prefix; otherwise
     * the symbol goes before the price text. The price text is the reduced one when reduced is set.
     */
    fun setGoodPriceText(tv: TextView, goodInfo: GoodInfo?, symbol: String?, reduced: Boolean) {
        if (goodInfo == null) return
        val s = if (symbol.isNullOrEmpty()) "" else symbol
        tv.text = StringBuilder()
            .append(s)
            .append(AhzyVipViewModel.getPriceText(goodInfo, reduced))
            .toString()
    }
}
