/*
 * One click listener class serves several screens: the kind passed to the constructor picks the
 * branch that onClick runs, and target is cast to the type that branch expects. A kind paired with
 * a target of another type throws ClassCastException only when the view is clicked, not at
 * construction.
 */
package app.notify;

import android.view.View;

import com.dravelin.bibledailyverse.bible.databinding.DialogAlertWindowPermissionGuideBinding;
import com.dravelin.bibledailyverse.module.ad.FullscreenNativeAd;
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteDetailActivity;
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.util.JumpUtils;
import com.tradplus.crosspro.ui.ApkConfirmCNPopupWindow;
import com.tradplus.crosspro.ui.ApkConfirmPopupWindow;

import app.core.CommonDialog;
import app.core.StringIds;
import dialogs.BottomSheetDialog;
import app.bible.lists.RunnableCallback;
import androidx.fragment.app.FragmentActivity;

public final class ActionClickDispatcher implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime type must match the branch selected by kind.
     */
    public final Object target;
    public final int kind;

    public ActionClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FsiNotificationActivity) this.target).openMainActivity();
                break;
            case 1:
                ((com.google.android.material.textfield.k_2) this.target).u();
                break;
            case 2:
                ApkConfirmCNPopupWindow.d((ApkConfirmCNPopupWindow) this.target, view);
                break;
            case 3:
                ApkConfirmPopupWindow.b((ApkConfirmPopupWindow) this.target, view);
                break;
            case 4:
                ((FullscreenNativeAd) this.target).finish();
                break;
            case 5:
                FragmentActivity bibleNoteDetailActivity = (BibleNoteDetailActivity) this.target;
                // The SwitchFactory built for this activity is not run here; it is handed to the
                // dialog wrapped in RunnableCallback, so it only runs if the dialog invokes that
                // callback.
                SwitchFactory deleteAction = new SwitchFactory(bibleNoteDetailActivity, 8);
                // The dialog is shown through the activity's support FragmentManager; 236 and the
                // string ids are passed through unchanged.
                CommonDialog.Companion.newInstance(StringIds.bible_select_menu_notes_delete_not_undone, new RunnableCallback(deleteAction), null, StringIds.bible_select_menu_notes_delete_yes, 236).showSafely(bibleNoteDetailActivity.getSupportFragmentManager(), null);
                break;
            // Forwards the click to the binding's confirm view, so both views end up in that
            // view's click handling.
            case 6:
                ((DialogAlertWindowPermissionGuideBinding) this.target).confirm.performClick();
                break;
            case 7:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                // Dismisses first, then notifies the listener; a null listener is allowed and
                // simply skipped.
                bottomSheetDialog.dismiss();
                BottomSheetDialog.Listener listener = bottomSheetDialog.listener;
                if (listener != null) {
                    listener.onClosed();
                }
                break;
            default:
                // Every kind other than 0 to 7 lands here and casts target to InnerNativeMgr,
                // passing the view's context, the privacy URL from JumpUtils and an empty string.
                InnerNativeMgr innerNativeMgr = (InnerNativeMgr) this.target;
                innerNativeMgr.a(view.getContext(), JumpUtils.getJumpPrivacyUrl(view.getContext()), "", innerNativeMgr.b);
                break;
        }
    }
}
