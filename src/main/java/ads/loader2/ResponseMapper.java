/*
 * Maps a List into a MapResult. It casts the three stored Objects to AdService, ListenerType.Info
 * and ServiceCallbacks.Callback and builds a b_2 task and a TaskRunner from them with the list. It
 * then posts h_2, holding an empty SettableMapResult, to the AdService's handler.
 */
package ads.loader2;

import android.os.Handler;

import java.util.List;

import common.Utils;
import future.MapResult;
import future.Mapper;
import future.SettableMapResult;
import session.AdService;
import session.ListenerType;
import session.Scheduler;
import session.ServiceCallbacks;
import app.ads.TaskRunner;

public final class ResponseMapper implements Mapper {

    public final Object itemId;       // AdService 实例
    public final Object id;           // ServiceCallbacks.Callback
    public final Object data;         // ListenerType.Info 实例

    public ResponseMapper(Object itemId, Object id, Object data) {
        this.itemId = itemId;
        this.id = id;
        this.data = data;
    }

    @Override
    public MapResult apply(Object o) {
        List list = (List) o;
        AdService adService = (AdService) this.itemId;
        Handler handler = adService.handler;
        ServiceCallbacks.Callback callback;
        com.vungle.ads.internal.b_2 vungleTask = new com.vungle.ads.internal.b_2(adService,
                (ListenerType.Info) this.data, callback = (ServiceCallbacks.Callback) this.id, list, 3);
        TaskRunner runner = new TaskRunner(adService, callback, vungleTask);
        Scheduler scheduler = new Scheduler(0);
        int version = Utils.version;
        SettableMapResult result = new SettableMapResult<>();
        Utils.runOnHandler(handler, new androidx.fragment.app.h_2(result, runner, scheduler, 2));
        // Returned at once and never set inside apply; a stored Object of the wrong type makes the
        // casts above throw ClassCastException.
        return result;
    }
}
