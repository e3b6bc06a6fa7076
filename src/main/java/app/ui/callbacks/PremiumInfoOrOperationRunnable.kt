package app.ui.callbacks

import androidx.fragment.app.X_2
import androidx.fragment.app.d_2
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity

class PremiumInfoOrOperationRunnable(
    private val op: Int,
    private val first: Any,
    private val second: Any?,
) : Runnable {
    override fun run() {
        when (op) {
            0 -> {
                val a = first as PremiumActivity
                val item = second as y1.h_2?
                a.selectedSku = item
                if (item != null) {
                    a.binding.priceText.text = item.a()?.a + " " + a.getString(R.string.billed_every_life)
                }
            }

            else -> {
                val ctrl: X_2 = first as d_2
                val operation = second as X_2.c_2
                ctrl.a(operation)
            }
        }
    }
}
