/*
 * Runs one of two jobs, chosen by its constructor. Kind 0 finishes a report batch the same way as
 * ReportManager.sendBatch: a sent batch is dropped from cache and store, the sending flag is
 * released, and then a follow-up or retry report is scheduled. Kind 1 attaches a listener to a
 * session's player, then prepares, rewinds or plays it as its state and available commands allow,
 * and finally dispatches to the given controller. The Object-typed fields are shared by both kinds
 * and cast back in run.
 */
package app.eventreport;

import android.content.Context;
import android.util.SparseBooleanArray;

import analytics2.EventConfig;

import random.RandomSource;

import push.PushType;

import media.MediaSessionImpl;
import media.Player;
import media.PlayerUtils;
import media.ServiceCallbacks;

import bindings.ViewBindings;

/**
 * 合并的两种任务: 批次上报结束后的收尾, 以及给会话播放器加监听并按需准备/播放.
 *
 * @see ReportManager#sendBatch
 */
public final class StateTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object state;
    public final Object context;

    public StateTask(ReportManager owner, boolean flag, EventBatch state, Context context) {
        this.kind = 0;
        this.owner = owner;
        this.flag = flag;
        this.state = state;
        this.context = context;
    }

    public StateTask(MediaSessionImpl.Holder owner, ServiceCallbacks.Listener state, boolean flag,
            ServiceCallbacks.Controller context) {
        this.kind = 1;
        this.owner = owner;
        this.state = state;
        this.flag = flag;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // 上报成功时清空内存缓存并删除已发送的事件, 之后释放发送锁
                ReportManager reporter = (ReportManager) owner;
                // flag is true when the batch was sent.
                boolean success = flag;
                EventBatch eventBatch = (EventBatch) state;
                Context context = (Context) this.context;
                try {
                    if (success) {
                        try {
                            reporter.cachedBatch = null;
                            reporter.eventStore.deleteByIds(eventBatch.events);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                } finally {
                    // The flag is released in finally even if deletion fails, and before any
                    // scheduling, so the next reportEvents can take it.
                    reporter.sending.set(false);
                }

                if (success) {
                    EventBatch eventBatch1 = reporter.cachedBatch;
                    // Another report is queued only while events remain, after a delay of
                    // nextInt(5000) + 1000, which is 1000 to 5999 ms.
                    if ((eventBatch1 != null ? eventBatch1.events.size() : 0) > 0 || reporter.eventStore.count() > 0) {
                        EventConfig config = EventConfig.INSTANCE;
                        int j = RandomSource.random.nextInt(5000) + 1000;
                        reporter.scheduleReport(context, j);
                    }
                } else if (reporter.retryCount < 3) {
                    reporter.retryCount++;
                    EventConfig config = EventConfig.INSTANCE;
                    int j2 = RandomSource.random.nextInt(5000) + 1000;
                    reporter.scheduleReport(context, j2);
                }
                break;
            }
            default: {
                MediaSessionImpl.Holder holder = (MediaSessionImpl.Holder) owner;
                MediaSessionImpl mediaSessionImpl = holder.session;
                Player player = mediaSessionImpl.playerWrapper.player;
                // The listener is attached before the state checks and the play call.
                PlayerUtils.addListener(player, (ServiceCallbacks.Listener) state);
                int playbackState = player.getPlaybackState();
                // State 1 leads to prepare when command 2 is available, and state 4 to a seek to
                // the default position when command 4 is; other states are left as they are.
                if (playbackState == 1) {
                    if (player.isCommandAvailable(2)) {
                        player.prepare();
                    }
                } else if (playbackState == 4 && player.isCommandAvailable(4)) {
                    player.seekToDefaultPosition();
                }
                boolean shouldPlay = flag;
                // Playback starts only when flag asks for it and command 1 is available.
                if (shouldPlay && player.isCommandAvailable(1)) {
                    player.play();
                }
                SparseBooleanArray array = new SparseBooleanArray();
                for (int command : new int[]{31, 2}) {
                    ViewBindings.checkState(!false);
                    array.append(command, true);
                }
                if (shouldPlay) {
                    ViewBindings.checkState(!false);
                    array.append(1, true);
                }

                Object defaults = PushType.Defaults.DEFAULT;
                ViewBindings.checkState(!false);
                ServiceCallbacks.Controller controller = (ServiceCallbacks.Controller) context;
                // The controller receives the dispatch only after the player has been set up.
                mediaSessionImpl.playerWrapper.dispatch(controller);
                break;
            }
        }
    }
}
