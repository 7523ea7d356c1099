/*
 * Gathers many small callbacks into one class whose integer kind, fixed at construction, picks the
 * behaviour of each method. apply maps an input to a derived value for kinds 0 to 3, and otherwise
 * returns a long field with the unset marker mapped to zero. g rebuilds a Bundleable from an
 * Android Bundle by reading each field under its key, with a default where one is given, and
 * decodes nested bundles through other creators, including a fresh instance of this class for
 * stream keys. b and c forward kind to the target, e and createDefaultExtractors return a fresh
 * one-element extractor array, and getExtractorConstructor looks a constructor up reflectively. No
 * state besides kind is shared.
 */
package app.bundle;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import c7.f1_2;
import c7.k1_2;
import c7.l0_2;
import c7.q0_2;

import com.google.common.base.Function;
import e.t0_2;

import j2.c1_2;
import androidx.media3.common.StreamKey;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import j2.s0_2;
import j2.w0_2;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleableUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import camera.internal.k0_2;

/** Shared implementation of several callbacks; {@link #kind} selects which behaviour is used. */
public final class MultiFactory
    implements ConstructorSupplier,
        s_2,
        u3.h_2,
        u6.x_2,
        k0_2,
        Bundleable.Creator,
        Function,
        m2.k_2,
        m2.c_2 {

    /**
     * Set once at construction; apply and g branch on it and b and c pass it on, so an instance
     * keeps one behaviour for its whole life.
     */
    public final int kind;

    /**
     * Any int is accepted without validation; values matched by no case fall to the default
     * branches of apply and g.
     */
    public MultiFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a new single-element array on each call, so a caller may change the returned array
     * without affecting later results.
     */
    public p_2[] createDefaultExtractors() {
        return new p_2[] {new m4.d_2()};
    }

    @Override
    public Object apply(Object input) {
        // Kinds 0 to 3 have their own branch and every other kind, negatives included, takes the
        // default branch; the input's runtime type must match the cast for the chosen kind or a
        // ClassCastException follows.
        switch (kind) {
            case 0:
                // Kind 0 wraps the given Clock in a new analytics collector, so each call yields a
                // new instance.
                return new DefaultAnalyticsCollector((Clock) input);
            case 1: {
                c4.a_2 entry = (c4.a_2) input;
                c7.f0_2 ordering = b3.c_2.R;
                // Kind 1 yields the entry's b field unchanged; kind 2 below yields its c field.
                return entry.b;
            }
            case 2: {
                c4.a_2 entry = (c4.a_2) input;
                c7.f0_2 ordering = b3.c_2.R;
                return entry.c;
            }
            case 3:
                // Kind 3 only checks the input type through the cast and returns the same object.
                return (a4.p_2) input;
            default: {
                c4.a_2 entry = (c4.a_2) input;
                c7.u_2 ordering = c4.b_2.S;
                // Example: a stored 1500 comes back as 1500, while Long.MIN_VALUE + 1, the value
                // tested below, comes back as 0.
                long value = entry.b;
                // An unset time counts as zero.
                return value == -9223372036854775807L ? 0L : value;
            }
        }
    }

    /**
     * Passes kind as the single argument, so the integer given at construction decides what the
     * target receives.
     */
    @Override
    public void b(Object target) {
        ((t2.q_2) target).d(kind);
    }

    /**
     * Same forwarding as b, but to the listener's v method.
     */
    @Override
    public void c(Object target) {
        ((Player.Listener) target).v(kind);
    }

    /**
     * Ignores both the URI and the response headers; each call returns a fresh array from
     * createDefaultExtractors.
     */
    @Override
    public p_2[] e(Uri uri, Map responseHeaders) {
        return createDefaultExtractors();
    }

    /**
     * Loads the class by name at call time: ClassNotFoundException is thrown when it is not on the
     * classpath, asSubclass throws ClassCastException if it does not extend p_2, and
     * getConstructor needs a public no-argument constructor. Only the two checked exceptions
     * declared here can escape.
     */
    @Override
    public Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(p_2.class)
            .getConstructor();
    }

    /**
     * Decodes one Bundleable according to kind; missing keys mostly fall back to defaults, while a
     * few required values make the call throw. Each case reads keys defined on the class it
     * builds, so the bundle must have been written with the same keys.
     */
    @Override
    public Bundleable g(Bundle bundle) {
        int kind = this.kind;
        // Null fallbacks used by several cases when an optional nested value or byte array is
        // absent.
        j2.w_2 absentConfig = null;
        j2.f0_2 absentItemConfig = null;
        byte[] absentBytes = null;
        // Stays true; the argument checks below use it as their passing result.
        boolean valid = true;
        // Shared counter for the numbered-key loop of kind 14 and the list loop of the default
        // kind.
        int index = 0;

        switch (kind) {
            case 8: {
                // Kind 8: each list element is itself a bundle, decoded through the creator held
                // in j2.a_2.g0.
                ArrayList groupBundles = bundle.getParcelableArrayList(j2.b_2.Y);
                j2.a_2[] groups;
                // A missing list gives zero groups rather than null, so the result always holds an
                // array.
                if (groupBundles == null) {
                    groups = new j2.a_2[0];
                } else {
                    groups = new j2.a_2[groupBundles.size()];
                    for (int position = 0; position < groupBundles.size(); position++) {
                        groups[position] = (j2.a_2) j2.a_2.g0.g((Bundle) groupBundles.get(position));
                    }
                }
                // Absent values default to 0, to Long.MIN_VALUE + 1 and to 0 respectively.
                long firstTime = bundle.getLong(j2.b_2.Z, 0L);
                long secondTime = bundle.getLong(j2.b_2.a0, -9223372036854775807L);
                int skipped = bundle.getInt(j2.b_2.b0, 0);
                // The first constructor argument is passed as null.
                return new j2.b_2(null, groups, firstTime, secondTime, skipped);
            }
            case 9: {
                // Kind 9: these primitive reads return 0 or false when a key is absent.
                long startTime = bundle.getLong(j2.a_2.Y);
                int count = bundle.getInt(j2.a_2.Z);
                int originalCount = bundle.getInt(j2.a_2.f0);
                ArrayList uris = bundle.getParcelableArrayList(j2.a_2.a0);
                int[] states = bundle.getIntArray(j2.a_2.b0);
                long[] durations = bundle.getLongArray(j2.a_2.c0);
                long offset = bundle.getLong(j2.a_2.d0);
                boolean flag = bundle.getBoolean(j2.a_2.e0);
                j2.a_2 group;
                // Each absent array becomes an empty array, so the group never receives a null
                // array; the URI list is copied into a new array.
                group = new j2.a_2(startTime, count, originalCount, states == null ? new int[0] : states,
                        uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]),
                        durations == null ? new long[0] : durations, offset, flag);
                return group;
            }
            case 11:
                // Kind 11: every int defaults to -1 when missing, while an absent byte array is
                // passed as null.
                return new j2.l_2(bundle.getInt(j2.l_2.Y, -1), bundle.getInt(j2.l_2.Z, -1),
                        bundle.getInt(j2.l_2.a0, -1), bundle.getByteArray(j2.l_2.b0), bundle.getInt(j2.l_2.c0, -1),
                        bundle.getInt(j2.l_2.d0, -1));
            case 14: {
                j2.t_2 baseDefaults = j2.t_2.z0;
                j2.s_2 builder = new j2.s_2();
                // Setting the class loader before any getParcelable call lets parcelable values
                // such as the playback exception unmarshal with the library's loader.
                if (bundle != null) {
                    ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                    int level = Util.a;
                    bundle.setClassLoader(classLoader);
                }
                // Kind 14: each string falls back to the matching field of the defaults instance
                // z0 when missing, and each int or float read uses that field as its fallback.
                String text = bundle.getString(j2.t_2.A0);
                j2.t_2 defaults = j2.t_2.z0;
                String fallback = defaults.Q;
                builder.a = text == null ? fallback : text;
                text = bundle.getString(j2.t_2.B0);
                builder.b = text == null ? defaults.R : text;
                text = bundle.getString(j2.t_2.C0);
                builder.c = text == null ? defaults.S : text;
                builder.d = bundle.getInt(j2.t_2.D0, defaults.T);
                builder.e = bundle.getInt(j2.t_2.E0, defaults.U);
                builder.f = bundle.getInt(j2.t_2.F0, defaults.V);
                builder.g = bundle.getInt(j2.t_2.G0, defaults.W);
                text = bundle.getString(j2.t_2.H0);
                builder.h = text == null ? defaults.Y : text;
                PlaybackException parcelable = (PlaybackException) bundle.getParcelable(j2.t_2.I0);
                builder.i = parcelable == null ? defaults.Z : parcelable;
                text = bundle.getString(j2.t_2.J0);
                builder.j = text == null ? defaults.a0 : text;
                text = bundle.getString(j2.t_2.K0);
                builder.k = text == null ? defaults.b0 : text;
                builder.l = bundle.getInt(j2.t_2.L0, defaults.c0);
                ArrayList list = new ArrayList<>();
                // Byte arrays are stored under numbered keys until the first missing one.
                while (true) {
                    // Example: keys e(0) and e(1) present and e(2) missing give a list of two
                    // arrays; an array stored under e(3) is never read.
                    byte[] byteArray = bundle.getByteArray(j2.t_2.e(index));
                    if (byteArray == null) {
                        // The remaining fields are read only once the loop ends, and the built
                        // object is returned from inside the loop.
                        builder.m = list;
                        // Unlike the fields around them, the DRM data here and the byte array at
                        // U0 have no default and stay null when absent.
                        builder.n = (DrmInitData) bundle.getParcelable(j2.t_2.N0);
                        builder.o = bundle.getLong(j2.t_2.O0, defaults.f0);
                        builder.p = bundle.getInt(j2.t_2.P0, defaults.g0);
                        builder.q = bundle.getInt(j2.t_2.Q0, defaults.h0);
                        builder.r = bundle.getFloat(j2.t_2.R0, defaults.i0);
                        builder.s = bundle.getInt(j2.t_2.S0, defaults.j0);
                        builder.t = bundle.getFloat(j2.t_2.T0, defaults.k0);
                        builder.u = bundle.getByteArray(j2.t_2.U0);
                        builder.v = bundle.getInt(j2.t_2.V0, defaults.m0);
                        Bundle nested = bundle.getBundle(j2.t_2.W0);
                        // The nested bundle is decoded through the creator held in j2.l_2.e0 only
                        // when present; otherwise builder.w keeps its initial value.
                        if (nested != null) {
                            MultiFactory nestedCreator = j2.l_2.e0;
                            Bundleable restored = nestedCreator.g(nested);
                            builder.w = (j2.l_2) restored;
                        }
                        builder.x = bundle.getInt(j2.t_2.X0, defaults.o0);
                        builder.y = bundle.getInt(j2.t_2.Y0, defaults.p0);
                        builder.z = bundle.getInt(j2.t_2.Z0, defaults.q0);
                        builder.A = bundle.getInt(j2.t_2.a1, defaults.r0);
                        builder.B = bundle.getInt(j2.t_2.b1, defaults.s0);
                        builder.C = bundle.getInt(j2.t_2.c1, defaults.t0);
                        // The keys are read in the order e1, f1, d1 and each sets a different
                        // builder field; keep each key paired with its own field when editing.
                        builder.E = bundle.getInt(j2.t_2.e1, defaults.v0);
                        builder.F = bundle.getInt(j2.t_2.f1, defaults.w0);
                        builder.G = bundle.getInt(j2.t_2.d1, defaults.x0);
                        return new j2.t_2(builder);
                    }
                    list.add(byteArray);
                    index++;
                }
            }
            case 15: {
                // Kind 15: the int under c1_2.Q must be exactly 0; an absent key, read as -1,
                // fails too, and checkArgument throws.
                String flagKey = j2.u_2.U;
                Assertions.checkArgument(bundle.getInt(c1_2.Q, -1) != 0 ? false : valid);
                // The second boolean is read only when the first flag is true; otherwise the
                // no-argument constructor is used.
                return bundle.getBoolean(j2.u_2.U, false) ? new j2.u_2(bundle.getBoolean(j2.u_2.V, false))
                        : new j2.u_2();
            }
            case 16: {
                // Kind 16: a missing id becomes the empty string.
                String id = bundle.getString(MediaItem.X, "");
                Objects.requireNonNull(id);
                Bundle firstNested = bundle.getBundle(MediaItem.Y);
                // Each nested bundle is decoded through its own creator or, when missing, replaced
                // by a shared default instance; only the fifth part can end up null.
                j2.e0_2 firstPart = firstNested == null ? j2.e0_2.V : (j2.e0_2) j2.e0_2.b0.g(firstNested);
                Bundle secondNested = bundle.getBundle(MediaItem.Z);
                MediaMetadata secondPart = secondNested == null ? MediaMetadata.y0 : (MediaMetadata) MediaMetadata.g1.g(secondNested);
                Bundle thirdNested = bundle.getBundle(MediaItem.a0);
                MediaItem.ClippingProperties thirdPart = thirdNested == null ? MediaItem.ClippingProperties.c0 : (MediaItem.ClippingProperties) j2.z_2.b0.g(thirdNested);
                Bundle fourthNested = bundle.getBundle(MediaItem.b0);
                j2.g0_2 fourthPart = fourthNested == null ? j2.g0_2.T : (j2.g0_2) j2.g0_2.X.g(fourthNested);
                Bundle fifthNested = bundle.getBundle(MediaItem.c0);
                j2.f0_2 fifthPart = fifthNested != null ? (j2.f0_2) j2.f0_2.h0.g(fifthNested) : absentItemConfig;
                // The constructor takes the parts in another order than they were read: id, third,
                // fifth, first, second, fourth.
                return new MediaItem(id, thirdPart, fifthPart, firstPart, secondPart, fourthPart);
            }
            case 17: {
                // Kind 17: the URI is required, and a missing one throws NullPointerException.
                Uri uri = (Uri) bundle.getParcelable(j2.w_2.S);
                Objects.requireNonNull(uri);
                m5.l_2 holder = new m5.l_2(uri);
                return new j2.w_2(holder);
            }
            case 18: {
                j2.y_2 builder = new j2.y_2();
                j2.z_2 defaults = j2.z_2.V;
                long defaultStart = defaults.Q;
                // Kind 18: start and end fall back to the fields of the defaults instance V when
                // absent.
                long start = bundle.getLong(j2.z_2.W, defaultStart);
                // Start must be non-negative; for example -1 throws.
                Assertions.checkArgument(start >= 0L);
                builder.a = start;
                long defaultEnd = defaults.R;
                long end = bundle.getLong(j2.z_2.X, defaultEnd);
                // End passes when it is Long.MIN_VALUE or non-negative: 0 and 5000 pass, -5
                // throws.
                Assertions.checkArgument(end != Long.MIN_VALUE && end < 0L ? false : valid);
                builder.b = end;
                boolean firstFlag = defaults.S;
                builder.c = bundle.getBoolean(j2.z_2.Y, firstFlag);
                boolean secondFlag = defaults.T;
                builder.d = bundle.getBoolean(j2.z_2.Z, secondFlag);
                boolean thirdFlag = defaults.U;
                builder.e = bundle.getBoolean(j2.z_2.a0, thirdFlag);
                return new MediaItem.ClippingProperties(builder);
            }
            case 19: {
                // Kind 19: the UUID string is required; a missing one throws NullPointerException
                // and a malformed one makes UUID.fromString throw IllegalArgumentException.
                String uuidText = bundle.getString(j2.c0_2.Y);
                Objects.requireNonNull(uuidText);
                UUID uuid = UUID.fromString(uuidText);
                Uri uri = (Uri) bundle.getParcelable(j2.c0_2.Z);
                BaseBundle emptyBundle = Bundle.EMPTY;
                BaseBundle extras = bundle.getBundle(j2.c0_2.a0);
                if (extras == null) {
                    extras = emptyBundle;
                }
                q0_2 stringMap;
                // When the extras bundle is absent, the shared constant k1_2.W is used without
                // building a map.
                if (extras == emptyBundle) {
                    stringMap = k1_2.W;
                } else {
                    HashMap entries = new HashMap<>();
                    if (extras != emptyBundle) {
                        for (String key : extras.keySet()) {
                            // getString returns null for values that are not strings, so those
                            // entries are dropped: extras holding a mapped to "x" and b mapped to
                            // 3 give a map with only a.
                            String value = extras.getString(key);
                            if (value != null) {
                                entries.put(key, value);
                            }
                        }
                    }
                    stringMap = q0_2.b(entries);
                }
                boolean firstFlag = bundle.getBoolean(j2.c0_2.b0, false);
                boolean secondFlag = bundle.getBoolean(j2.c0_2.c0, false);
                boolean thirdFlag = bundle.getBoolean(j2.c0_2.d0, false);
                ArrayList emptyList = new ArrayList<>();
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(j2.c0_2.e0);
                // A missing integer list becomes an empty list before conversion.
                c7.n0_2 types = c7.n0_2.i(integerArrayList != null ? integerArrayList : emptyList);
                byte[] bytes = bundle.getByteArray(j2.c0_2.f0);
                j2.b0_2 builder = new j2.b0_2(uuid);
                builder.b = uri;
                // The flag read from c0 goes to builder.e and the one from d0 to builder.f,
                // whatever order the assignments appear in.
                builder.c = q0_2.b(stringMap);
                builder.d = firstFlag;
                builder.f = thirdFlag;
                builder.e = secondFlag;
                builder.g = c7.n0_2.i(types);
                // The byte array is copied, so later changes to the bundle's array do not reach
                // the built object; absent bytes stay null.
                builder.h = bytes != null ? Arrays.copyOf(bytes, bytes.length) : absentBytes;
                return new j2.c0_2(builder);
            }
            case 20:
                // Kind 20: the three longs default to Long.MIN_VALUE + 1 and the two floats to
                // -Float.MAX_VALUE when missing.
                return new j2.e0_2(bundle.getLong(j2.e0_2.W, -9223372036854775807L),
                        bundle.getLong(j2.e0_2.X, -9223372036854775807L),
                        bundle.getLong(j2.e0_2.Y, -9223372036854775807L), bundle.getFloat(j2.e0_2.Z, -3.4028235E38F),
                        bundle.getFloat(j2.e0_2.a0, -3.4028235E38F));
            case 21: {
                Bundle firstNested = bundle.getBundle(j2.f0_2.b0);
                // Kind 21: the nested parts are decoded only when present and otherwise stay null.
                j2.c0_2 firstPart = firstNested == null ? null : (j2.c0_2) j2.c0_2.g0.g(firstNested);
                Bundle secondNested = bundle.getBundle(j2.f0_2.c0);
                j2.w_2 secondPart = secondNested != null ? (j2.w_2) j2.w_2.T.g(secondNested) : absentConfig;
                ArrayList firstList = bundle.getParcelableArrayList(j2.f0_2.d0);
                f1_2 firstItems;
                // A missing list falls back to the constant f1_2.U instead of null.
                if (firstList == null) {
                    l0_2 emptyIterator = c7.n0_2.R;
                    firstItems = f1_2.U;
                } else {
                    // Stream keys are decoded by a fresh instance of this class with kind 22,
                    // which runs the StreamKey case below for each bundle.
                    firstItems = BundleableUtil.fromBundleList(new MultiFactory(22), firstList);
                }
                ArrayList secondList = bundle.getParcelableArrayList(j2.f0_2.f0);
                f1_2 secondItems;
                if (secondList == null) {
                    l0_2 emptyIterator = c7.n0_2.R;
                    secondItems = f1_2.U;
                } else {
                    // The second list is decoded with the creator held in j2.j0_2.e0.
                    secondItems = BundleableUtil.fromBundleList(j2.j0_2.e0, secondList);
                }
                long time = bundle.getLong(j2.f0_2.g0, -9223372036854775807L);
                // The URI is required and throws NullPointerException when missing; the
                // second-to-last argument is always null.
                return new j2.f0_2(Objects.requireNonNull((Uri) bundle.getParcelable(j2.f0_2.Z)),
                        bundle.getString(j2.f0_2.a0_3), firstPart, secondPart, firstItems,
                        bundle.getString(j2.f0_2.e0), secondItems, null, time);
            }
            case 22:
                // Kind 22: each of the three ints defaults to 0; this is the decoder kind 21 uses
                // for its stream key list.
                return new StreamKey(bundle.getInt(StreamKey.T, 0), bundle.getInt(StreamKey.U, 0), bundle.getInt(StreamKey.V, 0));
            case 23: {
                j2.g0_2 defaults = j2.g0_2.T;
                // Kind 23: the builder fields are assigned directly, and each absent value is left
                // null.
                m5.t_2 builder = new m5.t_2(19);
                builder.R = (Uri) bundle.getParcelable(j2.g0_2.U);
                builder.S = bundle.getString(j2.g0_2.V);
                builder.T = bundle.getBundle(j2.g0_2.W);
                return new j2.g0_2(builder);
            }
            case 24: {
                // Kind 24: the URI is required, the two ints default to 0 and the strings stay
                // null when absent.
                Uri uri = (Uri) bundle.getParcelable(j2.j0_2.X);
                Objects.requireNonNull(uri);
                String primaryText = bundle.getString(j2.j0_2.Y);
                String secondaryText = bundle.getString(j2.j0_2.Z);
                int firstFlags = bundle.getInt(j2.j0_2.a0, 0);
                int secondFlags = bundle.getInt(j2.j0_2.b0, 0);
                String tertiaryText = bundle.getString(j2.j0_2.c0);
                String extraText = bundle.getString(j2.j0_2.d0);
                j2.i0_2 builder = new j2.i0_2(uri);
                builder.b = primaryText;
                builder.c = secondaryText;
                builder.d = firstFlags;
                builder.e = secondFlags;
                builder.f = tertiaryText;
                builder.g = extraText;
                return new j2.j0_2(builder);
            }
            case 25: {
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                // Kind 25: the char sequences, the URI and the extras bundle are set
                // unconditionally and become null when absent.
                builder.a = bundle.getCharSequence(MediaMetadata.z0);
                builder.b = bundle.getCharSequence(MediaMetadata.A0);
                builder.c = bundle.getCharSequence(MediaMetadata.B0);
                builder.d = bundle.getCharSequence(MediaMetadata.C0);
                builder.e = bundle.getCharSequence(MediaMetadata.D0);
                builder.f = bundle.getCharSequence(MediaMetadata.E0);
                builder.g = bundle.getCharSequence(MediaMetadata.F0);
                byte[] bytes = bundle.getByteArray(MediaMetadata.I0);
                String key = MediaMetadata.b1;
                // containsKey tells an absent number, kept as null, apart from a stored 0, which
                // getInt alone could not.
                Integer number = bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key)) : null;
                // The byte array is cloned so the metadata does not share it with the bundle.
                builder.j = bytes != null ? bytes.clone() : absentBytes;
                builder.k = number;
                builder.l = (Uri) bundle.getParcelable(MediaMetadata.J0);
                builder.x = bundle.getCharSequence(MediaMetadata.U0);
                builder.y = bundle.getCharSequence(MediaMetadata.V0);
                builder.z = bundle.getCharSequence(MediaMetadata.W0);
                builder.C = bundle.getCharSequence(MediaMetadata.Z0);
                builder.D = bundle.getCharSequence(MediaMetadata.a1);
                builder.E = bundle.getCharSequence(MediaMetadata.c1);
                builder.G = bundle.getBundle(MediaMetadata.f1);
                key = MediaMetadata.G0;
                // The remaining fields are assigned only when their key is present, so absent keys
                // leave the builder's initial values instead of overwriting them with getInt's 0
                // or getBoolean's false.
                if (bundle.containsKey(key)) {
                    Bundle nested = bundle.getBundle(key);
                    // A key mapped to null is skipped as well.
                    if (nested != null) {
                        builder.h = (c1_2) c1_2.R.g(nested);
                    }
                }
                key = MediaMetadata.H0;
                if (bundle.containsKey(key)) {
                    Bundle nested = bundle.getBundle(key);
                    if (nested != null) {
                        builder.i = (c1_2) c1_2.R.g(nested);
                    }
                }
                key = MediaMetadata.K0;
                if (bundle.containsKey(key)) {
                    builder.m = bundle.getInt(key);
                }
                key = MediaMetadata.L0;
                if (bundle.containsKey(key)) {
                    builder.n = bundle.getInt(key);
                }
                key = MediaMetadata.M0;
                if (bundle.containsKey(key)) {
                    builder.o = bundle.getInt(key);
                }
                key = MediaMetadata.e1;
                if (bundle.containsKey(key)) {
                    builder.p = bundle.getBoolean(key);
                }
                key = MediaMetadata.N0;
                if (bundle.containsKey(key)) {
                    builder.q = bundle.getBoolean(key);
                }
                key = MediaMetadata.O0;
                if (bundle.containsKey(key)) {
                    builder.r = bundle.getInt(key);
                }
                key = MediaMetadata.P0;
                if (bundle.containsKey(key)) {
                    builder.s = bundle.getInt(key);
                }
                key = MediaMetadata.Q0;
                if (bundle.containsKey(key)) {
                    builder.t = bundle.getInt(key);
                }
                key = MediaMetadata.R0;
                if (bundle.containsKey(key)) {
                    builder.u = bundle.getInt(key);
                }
                key = MediaMetadata.S0;
                if (bundle.containsKey(key)) {
                    builder.v = bundle.getInt(key);
                }
                key = MediaMetadata.T0;
                if (bundle.containsKey(key)) {
                    builder.w = bundle.getInt(key);
                }
                key = MediaMetadata.X0;
                if (bundle.containsKey(key)) {
                    builder.A = bundle.getInt(key);
                }
                key = MediaMetadata.Y0;
                if (bundle.containsKey(key)) {
                    builder.B = bundle.getInt(key);
                }
                key = MediaMetadata.d1;
                if (bundle.containsKey(key)) {
                    builder.F = bundle.getInt(key);
                }
                return new MediaMetadata(builder);
            }
            case 26: {
                String valueKey = s0_2.T;
                // Kind 26: the int under c1_2.Q must be exactly 1, otherwise checkArgument throws.
                Assertions.checkArgument(bundle.getInt(c1_2.Q, -1) != 1 ? false : valid);
                float value = bundle.getFloat(s0_2.T, -1.0F);
                // -1 is also the fallback when the key is absent, so an absent value and a stored
                // -1 both give the no-argument instance; a stored 0.5 gives new s0_2(0.5f).
                return value == -1.0F ? new s0_2() : new s0_2(value);
            }
            default: {
                // Default kind, reached by any value not matched above: a missing list yields the
                // shared instance w0_2.R.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(w0_2.S);
                w0_2 result;
                if (integerArrayList == null) {
                    result = w0_2.R;
                } else {
                    // Each integer is added in list order through the builder, whose built result
                    // is wrapped; index starts at 0 from its declaration above.
                    t0_2 builder = new t0_2(1);
                    for (; index < integerArrayList.size(); index++) {
                        builder.a(integerArrayList.get(index).intValue());
                    }
                    result = new w0_2(builder.c());
                }
                return result;
            }
        }
    }
}
