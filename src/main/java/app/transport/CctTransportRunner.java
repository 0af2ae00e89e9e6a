/*
 * Carries many callback interfaces on one object. Each method casts the final delegate to the type
 * it expects, and the type field chooses the branch taken by get, invoke and a(Object).
 * uploadRequest POSTs a gzip-compressed JSON batch to the request URL using the CctBackend
 * delegate's encoder and read timeout, then maps the result to a Response. Connection failures map
 * to 500 and encoding or write I/O failures to 400. Redirects carry their Location, and a 200
 * carries the parsed next-request wait time.
 */
package app.transport;

import analytics.PlaybackListener;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import cct.CctBackend;

import codec.EncodingException;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.I;
import com.maticoo.sdk.video.exo.M;
import com.maticoo.sdk.video.exo.drm.u_2;
import com.maticoo.sdk.video.exo.mediacodec.C;
import com.maticoo.sdk.video.exo.mediacodec.D;
import com.maticoo.sdk.video.exo.o_2;
import com.maticoo.sdk.video.exo.source.A;
import com.maticoo.sdk.video.exo.source.z_2;
import com.maticoo.sdk.video.exo.util.j_2;
import com.maticoo.sdk.video.exo.v_2;
import com.maticoo.sdk.video.guava.Z0;
import com.maticoo.sdk.video.manager.VideoPlayerImpl;

import consent.ConsentError;
import consent.ConsentInfo;

import encoding.EncoderConfig;
import encoding.JsonEncoder;
import encoding.JsonWriterContext;

import extractor.BinarySeeker;
import extractor.StreamMetadata;

import flow.EventFlow;
import flow.ResolveParams;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.Logging;

import media.MediaEvent;

import mediautil.ListenerRegistry;
import mediautil.Utils;
import mediautil.ValueConsumer;

import permissions.PermissionRequester;

import playback.PlaybackState;
import playback.PlayerHost;

import player.FlagSet;
import player.PlayerEvents;

import requests.BatchedRequest;
import requests.ResponseParser;

import results.BundleWriter;

import scheduling.UploadWorker;

import selection.CodecCandidate;
import selection.FormatSelector;

import service.AdService;
import service.ListenerType;
import service.ServiceCallbacks;

import sync.CriticalGuard;

/**
 * Each instance serves only the methods whose cast matches its delegate; any other method throws
 * ClassCastException at its cast.
 */
public final class CctTransportRunner implements C, ObjectConstructor, z_2, ListenerRegistry.EventCall, ListenerRegistry.CompletionCall,
        BundleWriter, FormatSelector.Scorer, CriticalGuard.Section, ValueConsumer,
        com.maticoo.sdk.video.exo.util.q_2, Z0, j_2, ConsentInfo.FailureListener, BinarySeeker.TimeConverter,
        AdService.Resolver, ListenerType.StatusNotifier {

    // Selects the behaviour of the methods shared by several callbacks.
    public final int type;
    /**
     * Set once in a constructor and cast by every method to the collaborator that method expects.
     */
    public final Object delegate;

    /**
     * Fixes type to 6 without storing eventTime or timestamp, so get takes the v_2 branch and both
     * invoke and a(Object) take their default branches.
     */
    public CctTransportRunner(PlaybackListener.EventTime eventTime, Object delegate, long timestamp) {
        this.type = 6;
        this.delegate = delegate;
    }

    @Override
    public int a_6(Object format) {
        // Scoring is handed to D.a with the delegate as the M argument.
        return D.a((M) delegate, (com.maticoo.sdk.video.exo.mediacodec.q_2) format);
    }

    @Override
    public void accept(Object result) {
        MediaEvent event = (MediaEvent) result;
        EventFlow.Emitter mutableSharedFlow = (EventFlow.Emitter) delegate;
        // Each MediaEvent received is emitted unchanged into the delegate emitter.
        mutableSharedFlow.emit(event);
    }

    @Override
    public void attachCallback(Object callable, FlagSet callback) {
        PlayerEvents.Listener listener = (PlayerEvents.Listener) callable;
        PlayerHost host = (PlayerHost) delegate;
        // getClass forces an early NullPointerException if the delegate is null.
        host.getClass();
        // The raw FlagSet is wrapped in an EventSet before the listener sees it.
        listener.onEvents(new PlayerEvents.EventSet(callback));
    }

    @Override
    public int compareRequest(Object request) {
        CodecCandidate candidate = (CodecCandidate) request;
        candidate.getClass();
        androidx.media3.common.Format format = (androidx.media3.common.Format) delegate;
        String sampleType = format.sampleMimeType;
        int matches = 0;
        String candidateType = candidate.mimeType;
        // candidateType must be non-null, but a null sampleMimeType simply fails to match. For
        // example, a format of video/avc matches a video/avc candidate, while an audio candidate
        // matches only through the secondary type.
        if (candidateType.equals(sampleType) || candidateType.equals(FormatSelector.secondaryType(format))) {
            matches = 1;
        }
        // Returns 1 only when a type matches and the candidate supports the format with the false
        // flag; every other case scores 0.
        if (matches == 0 || !candidate.supports(format, false)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void writeBundle(Bundle dest) {
        PermissionRequester requester = (PermissionRequester) delegate;
        requester.target.writeBundle(dest);
    }

    @Override
    public Object construct() {
        // Always throws JsonIOException with the delegate string as its message, so it never
        // returns a constructed object.
        throw new JsonIOException((String) delegate);
    }

    @Override
    public Object execute() {
        UploadWorker worker = (UploadWorker) delegate;
        // Resets the worker's store; the null return carries no result.
        worker.store.reset();
        return null;
    }

    @Override
    public void notifyStatus(ServiceCallbacks.Callback callbacks, int status) throws RemoteException {
        PlayerEvents.ServiceClickEvent clickEvent = (PlayerEvents.ServiceClickEvent) delegate;
        callbacks.onStatus(status, clickEvent);
    }

    /**
     * Returns a Response for any HTTP status. IOExceptions from opening the connection, reading
     * the status, parsing a redirect URL or reading the body propagate to the caller.
     */
    public CctBackend.Response uploadRequest(Object request) throws IOException {
        CctBackend.Request backendRequest = (CctBackend.Request) request;
        CctBackend backend = (CctBackend) delegate;
        backend.getClass();
        URL url = backendRequest.url;
        String tag = "CctTransportBackend";
        if (Log.isLoggable(Logging.tag(tag), 4)) {
            String format = String.format("Making request to: %s", url);
        }
        HttpURLConnection conn = (HttpURLConnection) backendRequest.url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(backend.readTimeout);
        conn.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the branch below and
        // are returned with their Location.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        // The body is always gzip-compressed below, so this header is sent unconditionally.
        conn.setRequestProperty("Content-Encoding", "gzip");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = backendRequest.apiKey;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream closes first and writes its trailer
        // before the connection stream closes.
        try (OutputStream os = conn.getOutputStream();
             OutputStream wrappedOutputStream = new GZIPOutputStream(os)) {
            JsonEncoder encoder = backend.encoder;
            BatchedRequest byteString = backendRequest.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(wrappedOutputStream));
            EncoderConfig config = encoder.config;
            JsonWriterContext jsonWriter = new JsonWriterContext(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNulls);
            jsonWriter.add(byteString);
            jsonWriter.finish();
            // Flushing pushes buffered JSON into the gzip stream before try-with-resources closes
            // it.
            jsonWriter.out.flush();
        } catch (ConnectException | UnknownHostException exception) {
            Logging.error(tag, "Couldn't open connection, returning with 500", exception);
            return new CctBackend.Response(500, null, 0L);
        } catch (EncodingException | IOException exception) {
            Logging.error(tag, "Couldn't encode request, returning with 400", exception);
            return new CctBackend.Response(400, null, 0L);
        }
        // This call is outside the try blocks, so failures while reading the status propagate to
        // the caller.
        int responseCode = conn.getResponseCode();
        if (Log.isLoggable(Logging.tag(tag), 4)) {
            String statusLine = String.format("Status Code: %d", responseCode);
        }
        Logging.debug(tag, "Content-Type: %s", conn.getHeaderField("Content-Type"));
        Logging.debug(tag, "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = conn.getHeaderField("Location");
            // A missing Location header makes the URL constructor throw, and that exception
            // propagates.
            return new CctBackend.Response(responseCode, new URL(location), 0L);
        } else if (responseCode != 200) {
            // Any other non-200 status is returned with its code, no redirect and a zero wait.
            return new CctBackend.Response(responseCode, null, 0L);
        } else {
            try (InputStream is = conn.getInputStream();
                 InputStream finalIs = "gzip".equals(conn.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(is) : is) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(finalIs));
                // Only nextRequestWaitMillis from the parsed body is kept in the 200 response.
                long nextRequestWaitMillis = ResponseParser.parse(bufferedReader).nextRequestWaitMillis;
                return new CctBackend.Response(responseCode, null, nextRequestWaitMillis);
            }
        }
    }

    @Override
    public Object get() {
        // Type 12 reads from the delegate as I; every other type, including the fixed 6, passes it
        // as o_2 to v_2.a.
        switch (type) {
            case 12:
                return ((I) delegate).c();
            default:
                return v_2.a((o_2) delegate);
        }
    }

    @Override
    public Object resolveParameters(AdService adService, ServiceCallbacks.Request request, int resolutionRequirements) {
        // The delegate supplies the ResolveParams for the service's resolve call.
        return adService.resolve(request, (ResolveParams) delegate);
    }

    @Override
    public void invoke(Object observable) {
        // Type 5 pushes the delegate's current playback state to the listener. Every other type
        // only casts the observable, which throws if it has the wrong type and throws
        // NullPointerException if it is null.
        switch (type) {
            case 5:
                PlayerEvents.Listener listener = (PlayerEvents.Listener) observable;
                listener.onStateChanged(((PlaybackState) delegate).current);
                return;
            default:
                ((PlaybackListener) observable).getClass();
                return;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentError error) {
        com.maticoo.sdk.utils.device.a_2 listener = (com.maticoo.sdk.utils.device.a_2) delegate;
        listener.a(error);
    }

    /**
     * The type value picks branches elsewhere: 5 for invoke, 11 for a(Object) and 12 for get.
     */
    public CctTransportRunner(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public A a(com.maticoo.sdk.video.exo.analytics.l_2 listener) {
        // The delegate array and the listener are passed together to VideoPlayerImpl.b.
        return VideoPlayerImpl.b((com.maticoo.sdk.video.exo.extractor.q_2[]) delegate, listener);
    }

    @Override
    public void a(Object listener) {
        // Type 11 treats the delegate as a progress listener for the event. Any other type treats
        // the delegate as an Exception and hands it with the DRM listener to e_2.a.
        switch (type) {
            case 11:
                com.maticoo.sdk.video.exo.v0_2 outputProgressListener = (com.maticoo.sdk.video.exo.v0_2) delegate;
                A0 event = (A0) listener;
                com.maticoo.sdk.video.exo.A.a(outputProgressListener, event);
                return;
            default:
                Exception e = (Exception) delegate;
                u_2 drmListener = (u_2) listener;
                com.maticoo.sdk.video.exo.drm.e_2.a(e, drmListener);
                return;
        }
    }

    @Override
    public long scaleSampleTime(long duration) {
        StreamMetadata metadata = (StreamMetadata) delegate;
        // Treats duration as microseconds scaled by the sample rate, then clamps to 0 through
        // totalSamples minus 1. For example, 2,000,000 at 44,100 gives 88,200, which becomes
        // 49,999 when totalSamples is 50,000.
        return Utils.clamp(duration * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }
}
