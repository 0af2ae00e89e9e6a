/*
 * Forwards each source-info update from a media source to the wrapped W's a method, passing null
 * as its first argument.
 */
package app.video;

import com.maticoo.sdk.video.exo.U0;
import com.maticoo.sdk.video.exo.source.W;
import com.maticoo.sdk.video.exo.source.v_2;

public final class ExoSourceForwarder implements v_2 {

    public final W delegate;

    public ExoSourceForwarder(W delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(com.maticoo.sdk.video.exo.source.a_2 source, U0 sourceInfo) {
        delegate.a(null, source, sourceInfo);
    }
}
