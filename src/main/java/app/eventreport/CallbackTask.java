/*
 * Runs one of two deferred jobs, chosen by the constructor that built it. Kind 0 stores a JSON
 * array of events through ReportManager.handleSendResult, passing index as its threshold and
 * callback as the BaseEvent to notify. Kind 1 carries out an incoming media session command for a
 * remote controller. The Object-typed fields are shared by both kinds and cast back in run, so
 * each field must hold the type that its kind's constructor takes.
 */
package app.eventreport;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.JsonArray;

import analytics2.BaseEvent;

import logging.Logger;

import media.MediaSessionImpl;
import media.ServiceCallbacks;
import media.SessionCommand;

/**
 * 回调分发任务: 把事件交给 {@link ReportManager#handleSendResult}, 或在会话中执行控制器命令.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object context;
    public final Object arg;
    public final Object callback;
    public final int index;

    public CallbackTask(ReportManager owner, Context context, JsonArray arg, int index, BaseEvent callback) {
        this.kind = 0;
        this.owner = owner;
        this.context = context;
        this.arg = arg;
        this.index = index;
        this.callback = callback;
    }

    public CallbackTask(MediaSessionImpl owner, SessionCommand context, int index,
            androidx.media3.session.legacy.MediaSessionManager.RemoteUserInfo arg, MediaSessionImpl.PlayerWrapper callback) {
        this.kind = 1;
        this.owner = owner;
        this.context = context;
        this.index = index;
        this.arg = arg;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only 0 selects the report path; any other kind is treated as a session command.
        switch (kind) {
            case 0:
                ((ReportManager) owner).handleSendResult((Context) context, (JsonArray) arg, index,
                        (BaseEvent) callback);
                break;
            default:
                MediaSessionImpl.PlayerWrapper callback = (MediaSessionImpl.PlayerWrapper) this.callback;
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) owner;
                // A released player wrapper turns the command into a silent no-op.
                if (!mediaSessionImpl.playerWrapper.isReleased()) {
                    if (!mediaSessionImpl.controller.lifecycle.state.isActive()) {
                        // Commands that arrive before the controller lifecycle is active are
                        // logged and dropped. The log shows the numeric code when no
                        // SessionCommand was given, otherwise the command's id.
                        Logger.info("Ignore incoming session command before initialization. command=" + (this.context == null ? (Object) this.index : (Object) ((SessionCommand) this.context).id) +
                                ", pid=" + ((androidx.media3.session.legacy.MediaSessionManager.RemoteUserInfo) this.arg).getPid());
                        return;
                    }

                    ServiceCallbacks.Controller resolveControllerManagerImpl = mediaSessionImpl.resolve((androidx.media3.session.legacy.MediaSessionManager.RemoteUserInfo) this.arg);
                    // A null SessionCommand means index holds the command code, so the listeners
                    // are asked by code; otherwise they are asked with the command object.
                    boolean accepted = this.context == null
                            ? mediaSessionImpl.listeners.sendWithCode(resolveControllerManagerImpl, this.index)
                            : mediaSessionImpl.listeners.sendWithCommand(resolveControllerManagerImpl, (SessionCommand) this.context);

                    if (accepted) {
                        try {
                            // The callback runs only for accepted commands, and a RemoteException
                            // from it is logged without ending the task.
                            callback.onCommand(resolveControllerManagerImpl);
                        } catch (RemoteException e) {
                            Logger.error("Exception in " + resolveControllerManagerImpl, e);
                        }
                    }
                }
                break;
        }
    }
}
