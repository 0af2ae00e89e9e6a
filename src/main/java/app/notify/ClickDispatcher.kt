/*
 * Handles clicks on many different screens through one listener class. The kind given at
 * construction selects the action, and target is cast to the type that action needs, so a target
 * of the wrong type throws ClassCastException on the first click. Kinds 0 to 4 make one call or
 * one visibility change each. Every other kind treats target as the video manager and may show an
 * advertiser popup.
 */
package app.notify

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.dravelin.bibledailyverse.framework.databinding.LayoutImgEditBarBinding
import com.dravelin.bibledailyverse.module.ShareDialogHolder
import com.dravelin.bibledailyverse.module.amen.AmenCardView
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteEditActivity
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import com.tp.adx.sdk.InnerMediaVideoMgr
import com.tp.adx.sdk.common.GlobalInner
import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ClickDispatcher(@JvmField val target:Any?,kind:Int):View.OnClickListener{
@JvmField val kind=kind
override fun onClick(view:View?){when(kind){
0->{(target as FsiNotificationActivity).dismissWithAnimation()}
1->{ApkConfirmDialogCNActivity.c(target as ApkConfirmDialogCNActivity,view)}
2->{((target as ShareDialogHolder).lazyBinding.value as LayoutImgEditBarBinding).root.visibility=View.VISIBLE}
3->(target as AmenCardView).onAmenClick?.invoke()
4->{val activity=target as BibleNoteEditActivity
// saveNote runs in a coroutine tied to the activity's lifecycle, so onClick returns at once and
// the save is cancelled if the activity is destroyed first.
activity.lifecycleScope.launch{activity.saveNote()}}
else->{
val mgr=target as InnerMediaVideoMgr
// 有广告主链接时，弹出广告主信息窗口
if(mgr.j.ext!=null&&!TextUtils.isEmpty(mgr.j.ext.aboutAdvertiserLink)){
val activity:Activity?=GlobalInner.getInstance().activity
if(activity!=null){
val reference=WeakReference(activity)
// The popup is not shown over a finishing activity.
if(reference.get()!=null&&!reference.get()!!.isFinishing){
val window:PopupWindow?=mgr.C
// Any popup stored earlier in C is dismissed before the new one replaces it, so repeated clicks
// leave only one window open.
window?.dismiss()
val popup=wj.r_2(activity,mgr.B,wj.p_2(mgr,reference),mgr.j.ext.advertiserinfo)
mgr.C=popup
popup.a(mgr.B)
}
}
}
}
}}
}
