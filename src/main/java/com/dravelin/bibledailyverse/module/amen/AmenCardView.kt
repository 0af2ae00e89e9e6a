package com.dravelin.bibledailyverse.module.amen

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.amen.CardClickListener
import app.ui2.ViewBindingDelegate
import com.dravelin.bibledailyverse.module.amen.databinding.AmenCardViewBinding

/** The Today card of the daily prayer: start button, finished state or countdown to the next verse. */
class AmenCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    val binding: AmenCardViewBinding by ViewBindingDelegate(AmenCardViewBinding::class.java, this)

    var onClickStart: (() -> Unit)? = null

    init {
        binding.amenButton.setOnClickListener(CardClickListener(binding.amenButton, this))
    }
}
