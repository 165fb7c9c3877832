/*
 * Helper whose behavior is chosen by kind. Its constructors fill two untyped slots, first and
 * second, and each method casts them to the types its role needs. As a channel-list click listener
 * it holds a homeFragment in second and an adapter in first, and it opens the tapped channel's url
 * in a VIEW intent after a toast. Other roles post errors to a Dispatcher, cancel a scheduled
 * task, validate and replace HTTP headers, log frame details through a java.util.logging Logger,
 * zero a pair of counters, describe a request, and react to subchannel connectivity changes. A
 * method called on an instance built for a different role fails with ClassCastException.
 */
package app.channellist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.applovin.impl.us;
import com.google.protobuf.i2_2;
import com.galvovia.newfreetv.R;
import com.galvovia.newfreetv.ui.home.homeFragment;

import balancer.LoadBalancer;
import balancer.Ref;
import balancer.StateTracker;
import core.Dispatcher;
import errors.CompositeException;
import events.DispatchTask;
import events.ErrorEvent;
import framing.ErrorCode;
import http.HeadersBuilder;
import metrics.CounterKey;
import net.HttpUrl;
import rpc.AddressGroup;
import rpc.Attributes;
import rpc.ConnectivityState;
import rpc.ConnectivityStateInfo;
import rpc.ManagedRunnable;
import rpc.Subchannel;
import rpc.SubchannelStateListener;
import sources.Source;
import transport.ClientTransport;
import transport.SettingParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.Buffer;
import okio.ByteString;

public final class MultiDispatcher implements ListItemListener, CompItemListener, CableItemListener, RadioItemListener, InternetItemListener, ExtraItemListener, SubchannelStateListener {
    // kind selects which role this instance plays
    public int kind;
    /**
     * What the slots hold depends on the role. For example, kind 10 keeps a Logger in first and a
     * Level in second, and kind 13 keeps an AtomicLong in each.
     */
    public Object first;
    public Object second;

    /**
     * Only kinds 13 and 11 fill slots here. Any other kind leaves both slots null.
     */
    public MultiDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                first = new AtomicLong();
                second = new AtomicLong();
                break;
            case 11:
                second = new HeadersBuilder(5);
                break;
            default:
                break;
        }
    }

    /**
     * The second argument goes into second and the third into first, the reverse of the (Object,
     * Object, int) constructor.
     */
    public MultiDispatcher(int kind, Object o, Object o1) {
        this.kind = kind;
        second = o;
        first = o1;
    }

    public MultiDispatcher(Object o, Object o1, int kind) {
        this.kind = kind;
        first = o;
        second = o1;
    }

    /**
     * Gives the hex of at most 64 bytes. A 40-byte buffer yields 80 hex chars, while a 100-byte
     * buffer yields its first 64 bytes as 128 hex chars followed by "...". snapshot copies the
     * bytes without consuming the buffer.
     */
    public static String bufferHexPreview(Buffer buffer) {
        if (buffer.size() <= 64L) {
            return buffer.snapshot().hex();
        }
        return buffer.snapshot((int) Math.min(buffer.size(), 64L)).hex() + "...";
    }

    @Override
    public final void onItemClick(InternetViewHolder internetViewHolder, View view, int position) {
        homeFragment homefragment = (homeFragment) this.second;
        Toast.makeText(homefragment.getContext(), homefragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        startActivityForFragment(homefragment, new Intent("android.intent.action.VIEW", Uri.parse(((InternetChannel) ((InternetAdapter) this.first).items.get(position)).url)));
    }

    @Override
    public final void onItemClick(CableViewHolder cableViewHolder, View view, int position) {
        homeFragment homefragment = (homeFragment) this.second;
        Toast.makeText(homefragment.getContext(), homefragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        startActivityForFragment(homefragment, new Intent("android.intent.action.VIEW", Uri.parse(((CableChannel) ((CableAdapter) this.first).items.get(position)).url)));
    }

    /**
     * A CompositeException is flattened recursively, so nested composites post one ErrorEvent per
     * leaf exception. Each event goes to the Dispatcher in first, with second as its source.
     */
    public final void reportError(Throwable error) {
        if (error instanceof CompositeException) {
            Iterator it = Collections.unmodifiableList(((CompositeException) error).exceptions).iterator();
            while (it.hasNext()) {
                reportError((Throwable) it.next());
            }
            return;
        }
        ((Dispatcher) this.first).post(new ErrorEvent((Source) this.second, error));
    }

    /**
     * cancel(false) does not interrupt a run that is already in progress. The task's cancelled
     * flag is set before the cancel call.
     */
    public final void stopFuture() {
        ((ManagedRunnable) this.first).cancelled = true;
        ((ScheduledFuture) this.second).cancel(false);
    }

    public final void submitCall() {
        Dispatcher dispatcher = (Dispatcher) this.first;
        Source source = (Source) this.second;
        // getClass() throws NullPointerException here if first is null, before any task is
        // created.
        dispatcher.getClass();
        new DispatchTask(dispatcher, source, 2).execute();
    }

    @Override
    public final void onItemClick(RadioViewHolder radioViewHolder, View view, int position) {
        homeFragment homefragment = (homeFragment) this.second;
        Toast.makeText(homefragment.getContext(), homefragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        startActivityForFragment(homefragment, new Intent("android.intent.action.VIEW", Uri.parse(((RadioChannel) ((RadioAdapter) this.first).items.get(position)).url)));
    }

    /**
     * Rejects an empty name, a null value, and any char outside 32 to 126 in the name or value,
     * which includes tab and newline. The message gives the char in hex and its index, so "X-Id\n"
     * reports 0x0a at 4.
     */
    public final void addHeader(String name, String value) {
        HeadersBuilder builder = (HeadersBuilder) this.second;
        // getClass() serves as a null check on the builder.
        builder.getClass();
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int pos = 0; pos < length; pos++) {
            char charAt = name.charAt(pos);
            if (charAt <= 31 || charAt >= 127) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(pos), name));
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int length2 = value.length();
        for (int pos = 0; pos < length2; pos++) {
            char charAt2 = value.charAt(pos);
            if (charAt2 <= 31 || charAt2 >= 127) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(charAt2), Integer.valueOf(pos), value));
            }
        }
        // namesAndValues is a flat list of name, value, name, value. Every pair whose name matches
        // this one ignoring case is removed before the new pair is appended, so the name appears
        // only once afterwards.
        ArrayList namesAndValues;
        int index = 0;
        while (true) {
            namesAndValues = builder.namesAndValues;
            if (index >= namesAndValues.size()) {
                break;
            }
            if (name.equalsIgnoreCase((String) namesAndValues.get(index))) {
                namesAndValues.remove(index);
                namesAndValues.remove(index);
                // Two removals drop the whole pair. Stepping back 2 cancels the following += 2, so
                // the pair that slid into this index is checked as well. Adding "b" to
                // [a,1,B,2,c,3] removes B and 2 and then checks c at index 2.
                index -= 2;
            }
            index += 2;
        }
        namesAndValues.add(name);
        // trim can only remove spaces here, because every other char at or below space was already
        // rejected.
        namesAndValues.add(value.trim());
    }

    @Override
    public final void onItemClick(ReplayViewHolder replayViewHolder, View view, int position) {
        homeFragment homefragment = (homeFragment) this.second;
        Toast.makeText(homefragment.getContext(), homefragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        startActivityForFragment(homefragment, new Intent("android.intent.action.VIEW", Uri.parse(((ReplayChannel) ((ReplayChannelAdapter) this.first).items.get(position)).url)));
    }

    @Override
    public final void onItemClick(CompViewHolder compViewHolder, View view, int position) {
        homeFragment homefragment = (homeFragment) this.second;
        Toast.makeText(homefragment.getContext(), homefragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        startActivityForFragment(homefragment, new Intent("android.intent.action.VIEW", Uri.parse(((CompChannel) ((CompAdapter) this.first).items.get(position)).url)));
    }

    @Override
    public final void onItemClick(TerrViewHolder terrViewHolder, View view, int position) {
        homeFragment homefragment = (homeFragment) this.second;
        Toast.makeText(homefragment.getContext(), homefragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        startActivityForFragment(homefragment, new Intent("android.intent.action.VIEW", Uri.parse(((TerrChannel) ((TerrChannelAdapter) this.first).items.get(position)).url)));
    }

    /**
     * Logs a fixed trace line in every case. A null intent then returns without starting anything;
     * otherwise the activity is started from the fragment.
     */
    public static void startActivityForFragment(Fragment fragment, Intent intent) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Role 10: first is the Logger and second the Level that every log method writes at.
     */
    public final boolean isLoggable() {
        return ((Logger) this.first).isLoggable((Level) this.second);
    }

    public final void logData(int direction, int streamId, Buffer buffer, int length, boolean endStream) {
        // Checking first means the message string and hex preview are only built when the level is
        // enabled.
        if (isLoggable()) {
            ((Logger) this.first).log((Level) this.second, us.directionName(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + bufferHexPreview(buffer));
        }
    }

    public final void logGoAway(int direction, int lastStreamId, ErrorCode errorCode, ByteString debugData) {
        if (isLoggable()) {
            ((Logger) this.first).log((Level) this.second, us.directionName(direction) + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorCode + " length=" + debugData.size() + " bytes=" + bufferHexPreview(new Buffer().write(debugData)));
        }
    }

    public final void logPing(int direction, long payload) {
        if (isLoggable()) {
            ((Logger) this.first).log((Level) this.second, us.directionName(direction) + " PING: ack=false bytes=" + payload);
        }
    }

    public final void logRstStream(int direction, int streamId, ErrorCode errorCode) {
        if (isLoggable()) {
            ((Logger) this.first).log((Level) this.second, us.directionName(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    public final void logSettings(int direction, com.google.protobuf.q_2 settings) {
        if (isLoggable()) {
            Logger logger = (Logger) this.first;
            Level level = (Level) this.second;
            // Only parameters whose bit is set appear. EnumMap prints them in SettingParam
            // declaration order, so two set bits give a two-entry map.
            StringBuilder builder = new StringBuilder().append(us.directionName(direction)).append(" SETTINGS: ack=false settings=");
            EnumMap enumMap = new EnumMap(SettingParam.class);
            for (SettingParam param : SettingParam.values()) {
                if (settings.isSet(param.bit)) {
                    enumMap.put(param, Integer.valueOf(settings.values[param.bit]));
                }
            }
            builder.append(enumMap.toString());
            logger.log(level, builder.toString());
        }
    }

    public final void logWindowUpdate(int direction, int streamId, long windowSizeIncrement) {
        if (isLoggable()) {
            ((Logger) this.first).log((Level) this.second, us.directionName(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement);
        }
    }

    /**
     * Role 13 zeroes both AtomicLongs. The two writes are separate, so a reader between them can
     * see one cleared and the other not.
     */
    public final void resetCounters() {
        ((AtomicLong) this.first).set(0L);
        ((AtomicLong) this.second).set(0L);
    }

    @Override
    public final String toString() {
        // Kind 6 returns first itself and kind 12 wraps the url. Kind 16 joins first with the
        // message of the Throwable in second, and any other kind falls back to Object.toString.
        switch (kind) {
            case 6:
                return (String) this.first;
            case 12:
                return "Request{url=" + this.first + "}";
            case 16:
                return this.first + ": " + ((Throwable) this.second).getMessage();

            default:
                return super.toString();
        }
    }

    public MultiDispatcher(Level level) {
        // Uses the logger named after the ClientTransport class.
        this(level, Logger.getLogger(ClientTransport.class.getName()));
    }

    /**
     * Sets role 10. A null level or logger fails checkNotNull before that slot is filled.
     */
    public MultiDispatcher(Level level, Logger logger) {
        this.kind = 10;
        Dispatcher.checkNotNull(level, "level");
        this.second = level;
        Dispatcher.checkNotNull(logger, "logger");
        this.first = logger;
    }

    public MultiDispatcher(ManagedRunnable task, ScheduledFuture future, int unused) {
        this(task, future);
    }

    /**
     * Role 9 serves stopFuture. Only future is null-checked; task is stored as given.
     */
    public MultiDispatcher(ManagedRunnable task, ScheduledFuture future) {
        this.kind = 9;
        this.first = task;
        Dispatcher.checkNotNull(future, "future");
        this.second = future;
    }

    /**
     * The argument is ignored, and the result is a role 13 instance with two fresh counters.
     */
    public MultiDispatcher(CounterKey value) {
        this(13);
    }

    public MultiDispatcher(MultiDispatcher other, int unused) {
        this(other);
    }

    /**
     * Builds a kind 12 request from a builder-style instance. first must hold an HttpUrl and
     * second a HeadersBuilder, and getClass() null-checks the builder before it is wrapped.
     */
    public MultiDispatcher(MultiDispatcher other) {
        this.kind = 12;
        this.first = ((HttpUrl) other.first);
        HeadersBuilder headers = (HeadersBuilder) other.second;
        headers.getClass();
        this.second = new i2_2(headers, 0);
    }

    @Override
    public final void onStateChange(ConnectivityStateInfo stateInfo) {
        // Kind 14 records the state on the tracker and forwards it to the listener in first only
        // while the tracker is not paused. The latest state is therefore kept during a pause.
        switch (kind) {
            case 14:
                StateTracker tracker = (StateTracker) this.second;
                tracker.lastState = stateInfo;
                if (!tracker.paused) {
                    ((SubchannelStateListener) this.first).onStateChange(stateInfo);
                    break;
                }
                break;
            default:
                LoadBalancer loadBalancer = (LoadBalancer) this.second;
                Subchannel subchannel = (Subchannel) this.first;
                HashMap subchannels = loadBalancer.subchannels;
                AddressGroup addressGroup = subchannel.getAddresses();
                // Looks the subchannel up by its addresses with empty attributes. If the map holds
                // a different subchannel, the event comes from a stale one and is ignored.
                Object current = subchannels.get(new AddressGroup(addressGroup.addresses, Attributes.EMPTY));
                if (current != subchannel) {
                    break;
                } else {
                    ConnectivityState state = stateInfo.state;
                    ConnectivityState transientFailure = ConnectivityState.TRANSIENT_FAILURE;
                    ConnectivityState idle = ConnectivityState.IDLE;
                    // TRANSIENT_FAILURE or IDLE resets the balancer's counters, and IDLE also asks
                    // the subchannel to connect again.
                    if (state == transientFailure || state == idle) {
                        loadBalancer.counters.resetCounters();
                    }
                    ConnectivityState newState = stateInfo.state;
                    if (newState == idle) {
                        subchannel.requestConnection();
                    }
                    Ref ref = LoadBalancer.getSubchannelState(subchannel);
                    // A subchannel already in TRANSIENT_FAILURE keeps that state through
                    // CONNECTING or IDLE. For example, failure followed by IDLE still requests a
                    // connection above, but returns here without storing the state or rebalancing.
                    if (((ConnectivityStateInfo) ref.value).state.equals(transientFailure) && (newState.equals(ConnectivityState.CONNECTING) || newState.equals(idle))) {
                        return;
                    }
                    // In every other case the new state is stored and the balancer recomputes its
                    // overall state.
                    ref.value = stateInfo;
                    loadBalancer.updateBalancingState();
                    break;
                }
        }
    }
}
