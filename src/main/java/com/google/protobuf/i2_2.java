/*
 * One class covers several unrelated roles, and the object held in c decides which of them can
 * work. The list click handlers treat c as the owning fragment: they show a toast and open the
 * clicked item's URL with an ACTION_VIEW intent. getDefaultPort reads c as channel settings,
 * writeHeaders reads it as a client stream, and apply and toString branch on mode. The Description
 * methods write text through c as an Appendable. Each method casts c to the type it needs, so the
 * constructor and target must match the method used or a ClassCastException follows.
 */
package com.google.protobuf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.billing.NameValueList;
import app.channellist.CableAdapter;
import app.channellist.CableItemListener;
import app.channellist.CableViewHolder;
import app.channellist.ChannelItem;
import app.channellist.CompAdapter;
import app.channellist.CompItemListener;
import app.channellist.CompViewHolder;
import app.channellist.ExtraItemListener;
import app.channellist.InternetAdapter;
import app.channellist.InternetChannel;
import app.channellist.InternetItemListener;
import app.channellist.InternetViewHolder;
import app.channellist.ListItemListener;
import app.channellist.RadioAdapter;
import app.channellist.RadioChannel;
import app.channellist.RadioItemListener;
import app.channellist.RadioViewHolder;
import app.channellist.ReplayChannel;
import app.channellist.ReplayChannelAdapter;
import app.channellist.ReplayViewHolder;
import app.channellist.TerrChannel;
import app.channellist.TerrChannelAdapter;
import app.channellist.TerrViewHolder;
import app.config.PolicyHolder;

import channel.DefaultPortProvider;
import collect.ArrayIterator;
import com.applovin.impl.us;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.installations.InstallationTokenResult;
import com.galvovia.newfreetv.R;
import com.galvovia.newfreetv.ui.cable.cableFragment;
import com.galvovia.newfreetv.ui.comp.compFragment;
import com.galvovia.newfreetv.ui.internet.internetFragment;
import com.galvovia.newfreetv.ui.radio.radioFragment;
import com.galvovia.newfreetv.ui.replay.replayFragment;
import com.galvovia.newfreetv.ui.terr.terrFragment;
import com.safedk.android.utils.Logger;
import common.Checks;
import common.Headers;
import describing.Describable;
import describing.DescribedValue;
import describing.Description;
import encoding.TextEncoding;
import functions.Function;
import reactive.SingleZip;
import tracing.Tracer;
import transport.ChannelSettings;
import transport.ClientStream;
import transport.TransportState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class i2_2 implements OnAdInspectorClosedListener, CableItemListener, CompItemListener, InternetItemListener, RadioItemListener, ExtraItemListener, ListItemListener, DefaultPortProvider, Function, Description {

    // Selects the behaviour of apply() and toString()
    public int mode;
    /**
     * Single shared target for every method; nothing here checks its type up front, so a mismatch
     * only fails at the first cast.
     */
    public final Object c;

    public i2_2(Object target, int mode) {
        this.mode = mode;
        this.c = target;
    }

    /**
     * If the object's own toString throws, the result falls back to class name plus hex hash code;
     * a hash of 255 gives "Name@ff".
     */
    public static String o(final Object object) {
        try {
            return String.valueOf(object);
        } catch (final Exception e) {
            // default toString behaviour - see Object.toString()
            return object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
        }
    }

    @Override
    public final Description appendDescriptionOf(Describable description) {
        // Double dispatch: the describable writes itself back into this same description, which is
        // then returned for chaining.
        description.describeTo(this);
        return this;
    }

    @Override
    public final void onItemClick(TerrViewHolder holder, View view, int position) {
        // Only the position is used to choose the channel; the URL comes from the fragment's own
        // adapter list.
        openTerrChannel((TerrChannelAdapter) holder.getBindingAdapter(), view, position);
    }

    public final void openTerrChannel(TerrChannelAdapter adapter, final View itemView, final int itemPosition) {
        terrFragment terrFragment = (terrFragment) c;
        // The toast is queued before the intent starts. itemPosition must lie within the adapter's
        // items, or get throws before anything is launched.
        Toast.makeText(terrFragment.getContext(), terrFragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        String channelUrl = ((TerrChannel) terrFragment.adapter.items.get(itemPosition)).url;
        // Uri.parse does not validate the text, so a malformed URL only fails when an activity
        // tries to resolve it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
        startActivityForFragment(terrFragment, intent);
    }

    @Override
    public final void onItemClick(InternetViewHolder holder, View view, int position) {
        openInternetChannel((InternetAdapter) holder.getBindingAdapter(), view, position);
    }

    /**
     * Same flow as openTerrChannel, with c cast to the internet fragment and its items read as
     * InternetChannel.
     */
    public final void openInternetChannel(InternetAdapter adapter, final View itemView, final int itemPosition) {
        internetFragment internetFragment = (internetFragment) c;
        Toast.makeText(internetFragment.getContext(), internetFragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        String channelUrl = ((InternetChannel) internetFragment.adapter.items.get(itemPosition)).url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
        startActivityForFragment(internetFragment, intent);
    }

    @Override
    public final void onItemClick(RadioViewHolder holder, View view, int position) {
        openRadioChannel((RadioAdapter) holder.getBindingAdapter(), view, position);
    }

    /**
     * Same flow again for radio, with items read as RadioChannel.
     */
    public final void openRadioChannel(RadioAdapter adapter, final View itemView, final int itemPosition) {
        radioFragment radioFragment = (radioFragment) c;
        Toast.makeText(radioFragment.getContext(), radioFragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        String channelUrl = ((RadioChannel) radioFragment.adapter.items.get(itemPosition)).url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
        startActivityForFragment(radioFragment, intent);
    }

    @Override
    public final void onItemClick(ReplayViewHolder holder, View view, int position) {
        openReplayChannel((ReplayChannelAdapter) holder.getBindingAdapter(), view, position);
    }

    /**
     * Replay variant; its items must be ReplayChannel or the cast throws.
     */
    public final void openReplayChannel(ReplayChannelAdapter adapter, final View itemView, final int itemPosition) {
        replayFragment replayFragment = (replayFragment) c;
        Toast.makeText(replayFragment.getContext(), replayFragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        String channelUrl = ((ReplayChannel) replayFragment.adapter.items.get(itemPosition)).url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
        startActivityForFragment(replayFragment, intent);
    }

    @Override
    public final void onItemClick(CableViewHolder holder, View view, int position) {
        openCableChannel((CableAdapter) holder.getBindingAdapter(), view, position);
    }

    /**
     * Cable and comp both read items as ChannelItem.
     */
    public final void openCableChannel(CableAdapter adapter, final View itemView, final int itemPosition) {
        cableFragment cableFragment = (cableFragment) c;
        Toast.makeText(cableFragment.getContext(), cableFragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        String channelUrl = ((ChannelItem) cableFragment.adapter.items.get(itemPosition)).url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
        startActivityForFragment(cableFragment, intent);
    }

    @Override
    public final void onItemClick(CompViewHolder holder, View view, int position) {
        openCompChannel((CompAdapter) holder.getBindingAdapter(), view, position);
    }

    public final void openCompChannel(CompAdapter adapter, final View itemView, final int itemPosition) {
        compFragment compFragment = (compFragment) c;
        Toast.makeText(compFragment.getContext(), compFragment.getResources().getString(R.string.announce_home), Toast.LENGTH_LONG).show();
        String channelUrl = ((ChannelItem) compFragment.adapter.items.get(itemPosition)).url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
        startActivityForFragment(compFragment, intent);
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
    }

    @Override
    public final int getDefaultPort() {
        ChannelSettings settings = (ChannelSettings) c;
        // The ordinal of the security mode picks the port: 0 gives 443, 1 gives 80, and any other
        // mode throws an AssertionError whose message ends in " not handled".
        switch (com.bumptech.glide.e.ordinal(settings.securityMode)) {
            case 0:
                return 443;
            case 1:
                return 80;
            default:
                throw new AssertionError(us.securityModeName(settings.securityMode)
                        .concat(" not handled"));
        }
    }

    /**
     * Builds the request path from the method's full name. With fullName "svc/Get" and data
     * present, the path becomes "/svc/Get?" followed by the encoded data, and usesQuery is set;
     * with null data it stays "/svc/Get".
     */
    public final void writeHeaders(Headers headers, byte[] data) {
        Tracer.begin();
        try {
            ClientStream stream = (ClientStream) c;
            String path = "/" + stream.method.fullName;
            if (data != null) {
                stream.usesQuery = true;
                path += "?" + TextEncoding.DEFAULT.encode(data);
            }
            // The transport state is written under its own lock so header writes do not interleave
            // with other users of that state.
            synchronized (stream.state.lock) {
                TransportState.writeHeaders(stream.state, headers, path);
            }
        } catch (Throwable th) {
            // On failure the trace-closing step still runs; any throwable it raises is attached as
            // suppressed, and the original error is rethrown unchanged.
            try {
                Tracer.instance.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        // Same closing step on the success path, so both exits pass through it once.
        Tracer.instance.getClass();
    }

    @Override
    public final Object apply(Object input) {
        Object target = c;
        switch (mode) {
            case 12:
                // Mode 12 expects exactly two elements: a String first and an
                // InstallationTokenResult second. Any other length throws, and a wrong element
                // type fails the casts.
                Object[] pair = (Object[]) input;
                if (pair.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got ".concat(String.valueOf(pair.length)));
                }
                com.google.firebase.database.collection.a_2 owner = (com.google.firebase.database.collection.a_2) target;
                Object first = pair[0];
                Object second = pair[1];
                // getClass() throws NullPointerException when owner is null, so a missing target
                // fails here before the result is built.
                owner.getClass();
                return InstallationIdResult.create((String) first, (InstallationTokenResult) second);
            case 13:
                List list = (List) input;
                // Sorts the caller's list in place using c as the comparator and returns that same
                // list, not a copy.
                Collections.sort(list, (Comparator) target);
                return list;
            default:
                // The input is wrapped in a one-element array for the zipper; a null result is
                // rejected with the given message rather than returned.
                Object[] args = new Object[]{input};
                Object result = ((Function) ((SingleZip) target).zipper).apply(args);
                Checks.checkNotNull(result, "The zipper returned a null value");
                return result;
        }
    }

    public static void startActivityForFragment(Fragment fragment, Intent intent) {
        // The log line is written even when the intent turns out to be null and nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    @Override
    public final Description appendText(String text) {
        l(text);
        return this;
    }

    @Override
    public final Description appendValue(Object value) {
        // Examples of the output: null becomes null, "a\tb" becomes "a\tb" with the tab escaped,
        // Long 7 becomes <7L>, Short 3 becomes <3s>, and Float 1.5 becomes <1.5F>.
        if (value == null) {
            l("null");
        } else if (value instanceof String) {
            String text = (String) value;
            i('"');
            for (int index = 0; index < text.length(); index++) {
                p(text.charAt(index));
            }
            i('"');
        } else if (value instanceof Character) {
            i('"');
            p((Character) value);
            i('"');
        } else if (value instanceof Short) {
            i('<');
            l(o(value));
            l("s>");
        } else if (value instanceof Long) {
            i('<');
            l(o(value));
            l("L>");
        } else if (value instanceof Float) {
            i('<');
            l(o(value));
            l("F>");
        } else if (value.getClass().isArray()) {
            ArrayIterator elements = new ArrayIterator(value);
            n("[", ", ", "]", new y0_2(elements, 1));
        } else {
            i('<');
            l(o(value));
            i('>');
        }

        return this;
    }

    @Override
    public final Description appendList(String separator, Iterable iterable) {
        // Lists use parentheses with the caller's separator; an empty iterable gives "()".
        n("(", separator, ")", iterable.iterator());
        return this;
    }

    // Appends a character, escaping tabs, line breaks and double quotes
    public final void p(char ch) {
        // Only tab, newline, carriage return and double quote are escaped; every other character,
        // including a backslash, is written as is.
        switch (ch) {
            case '\t':
                l("\\t");
                break;
            case '\n':
                l("\\n");
                break;
            case '\r':
                l("\\r");
                break;
            case '\"':
                l("\\\"");
                break;
            default:
                i(ch);
                break;
        }
    }

    /**
     * The separator goes only between items. An empty iterator writes just begin and end, and each
     * item must be a DescribedValue or the cast throws.
     */
    public final void n(String begin, String separator, String end, Iterator iterator) {
        l(begin);
        boolean hasNext = false;
        while (iterator.hasNext()) {
            // hasNext is false for the first item, so no separator is written before it.
            if (hasNext) l(separator);
            ((DescribedValue) iterator.next()).describeTo(this);
            hasNext = true;
        }
        l(end);
    }

    /**
     * IOException is rethrown unchecked so Description methods need no throws clause; a
     * StringBuilder target never raises it.
     */
    public final void i(char ch) {
        try {
            ((Appendable) c).append(ch);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    public final void l(String text) {
        try {
            ((Appendable) c).append(text);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public final String toString() {
        Object target = this.c;
        switch (mode) {
            case 11:
                StringBuilder sb = new StringBuilder();
                // In this branch mode is 11, so size is half the array length and entries are read
                // as key/value pairs; an odd trailing entry is skipped. ["a","1","b","2"] gives
                // "a: 1\nb: 2\n".
                for (int i = 0, size = mode == 0 ? ((l_2) target).size() : ((String[]) target).length / 2; i < size; i++) {
                    int j = 2 * i;
                    // The bounds guards turn an out-of-range index into null, which StringBuilder
                    // appends as "null".
                    String key = (j >= 0 && j < ((String[]) target).length) ? ((String[]) target)[j] : null;
                    sb.append(key).append(": ");
                    j = 2 * i + 1;
                    String value = (j >= 0 && j < ((String[]) target).length) ? ((String[]) target)[j] : null;
                    sb.append(value).append("\n");
                }
                return sb.toString();
            case 15:
                // Mode 15 returns everything written so far through the Description methods.
                return ((Appendable) target).toString();
            default:
                return super.toString();
        }
    }

    public i2_2(NameValueList params, int flags)
    {
        // Delegates to the single-argument constructor with the same params.
        this(params);
    }


    public i2_2(NameValueList params)
    {
        // Mode 11 pairs with the flattened name/value array stored in c below.
        mode = 11;
        ArrayList entries = params.entries;
        // Copies the list entries into a String array; the later toString reads them from that
        // array, not from the live list.
        c = (String[]) entries.toArray(new String[entries.size()]);
    }


    public i2_2()
    {
        // The no-argument form collects description text into a new StringBuilder.
        this(new StringBuilder());
    }


    public i2_2(ChannelSettings settings)
    {
        // Mode 9 only serves getDefaultPort(); apply() would try to treat the settings as a SingleZip.
        this(settings, 9);
    }


    public i2_2(StringBuilder stringbuilder)
    {
        // Mode 15 makes toString return the builder's accumulated text.
        mode = 15;
        c = stringbuilder;
    }

}
