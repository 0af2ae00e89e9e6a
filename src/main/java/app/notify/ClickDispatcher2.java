/*
 * A second click listener that dispatches on the kind given at construction, casting target to the
 * type each branch needs. It logs and closes the full-screen notification activity, clears a text
 * field, toggles password masking on a field, or forwards the click to static handlers on three
 * other classes.
 */
package app.notify;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.dravelin.bibledailyverse.notification.FsiNotificationActivity;
import com.tradplus.crosspro.ui.ApkConfirmCNPopupWindow;
import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity;
import com.vungle.ads.NativeAd;

import app.core.AnalyticsTracker;
import notification.msg.MsgData;
import notification.msg.PushMsgType;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FsiNotificationActivity fsiNotificationActivity = (FsiNotificationActivity) this.target;
                // subId stays null unless a pending message with a push type exists; then it is
                // the type's ordinal as a decimal string, so the third enum constant gives "2".
                String subId = null;
                MsgData message = FsiNotificationActivity.pendingMessage;
                if (message != null) {
                    PushMsgType pushMsgType = message.pushMsgType;
                    if (pushMsgType != null) {
                        subId = Integer.valueOf(pushMsgType.ordinal()).toString();
                    }
                }
                // The close event is logged before the dismiss animation starts.
                AnalyticsTracker.logEventWithSubId("push_activity_close", subId);
                fsiNotificationActivity.dismissWithAnimation();
                break;
            }
            case 1: {
                com.google.android.material.textfield.d_2 delegate = (com.google.android.material.textfield.d_2) this.target;
                // Clears the field's text in place; the follow-up call on the delegate runs only
                // when the field exists, even if its text is null.
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                break;
            }
            case 2: {
                com.google.android.material.textfield.u_2 delegate = (com.google.android.material.textfield.u_2) this.target;
                EditText editText = delegate.f;
                if (editText != null) {
                    // The cursor position is read before the transformation is swapped, because
                    // replacing the transformation can move the selection; -1 means there is no
                    // selection and is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.f;
                    // Toggles masking: a password transformation is removed, and any other
                    // transformation or none is replaced by the password one.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                }
                break;
            }
            case 3:
                ApkConfirmCNPopupWindow.a((ApkConfirmCNPopupWindow) this.target, view);
                break;
            case 4:
                ApkConfirmDialogCNActivity.a((ApkConfirmDialogCNActivity) this.target, view);
                break;
            // Any kind above 4 casts target to NativeAd and forwards the view to its static
            // handler.
            default:
                NativeAd.b((NativeAd) this.target, view);
                break;
        }
    }
}
