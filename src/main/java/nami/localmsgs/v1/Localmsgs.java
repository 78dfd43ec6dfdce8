/*
 * Encodes and decodes the local device messages by hand over protobuf's CodedOutputStream and
 * CodedInputStream. Messages with fields encode by passing a FieldWriter lambda to encode, and
 * parse by passing a FieldReader lambda to decode, which skips every tag the lambda turns down.
 * Nested messages are encoded to bytes first and written as length-delimited fields. A Message
 * carries a SettableState whose WritableEndpoints each hold at most one cluster's change. Builders
 * copy their values into what they build, so a builder changed afterwards leaves built messages
 * alone. The report-side parseFrom methods only walk a payload with skipFields and return
 * defaults.
 */
package nami.localmsgs.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nami.localmsgs.v1.AerialV1MotionStateOuterClass.AerialV1MotionState;
import nami.localmsgs.v1.NamiV1MotionStateOuterClass.NamiV1MotionState;

/**
 * The local device messages (localmsgs.proto), whose generated classes no file holds: plain
 * messages with the fields and builders that their callers use. Message and WritableEndpoint, with
 * the changes they carry, encode and parse in protobuf's wire format; their fields are numbered
 * from 1 in the order they are declared, a oneof's cases in turn, and an enum's 0 is its
 * unspecified value, as in the generated local message classes beside this one (SecurityIndication,
 * DeviceActions). The reported states hold only defaults, which protobuf writes as no bytes.
 */
public final class Localmsgs {
    /**
     * Holds only nested types and static helpers; the private constructor keeps it from being
     * instantiated from outside.
     */
    private Localmsgs() {
    }

    /** Writes one message's fields as protobuf does: a field at its default is left out. */
    interface FieldWriter {
        /**
         * Called once by encode on a stream over a fresh in-memory buffer; encode filters nothing,
         * so the writer must itself leave out the values at their defaults.
         */
        void write(CodedOutputStream out) throws IOException;
    }

    /** Reads the field of one tag; false where the tag is not one of the message's own fields. */
    interface FieldReader {
        /**
         * Returning true means the field's value was consumed from input. Returning false leaves
         * the value for decode to skip, so a reader that returned true without reading would make
         * the next readTag land inside the value.
         */
        boolean read(CodedInputStream input, int tag) throws IOException;
    }

    /**
     * Puts the field number in the high bits and the wire type in the low three: field 2 of wire
     * type 2 gives (2 << 3) | 2 = 18.
     */
    static int tag(int field, int wireType) {
        return (field << 3) | wireType;
    }

    /**
     * The tag of a varint field: varint(1) is (1 << 3) | 0 = 8, the tag that readTag returns for
     * seq_time.
     */
    static int varint(int field) {
        return tag(field, WireFormat.WIRETYPE_VARINT);
    }

    /**
     * The tag of a length-delimited field, used for every nested message: nested(3) is (3 << 3) |
     * 2 = 26.
     */
    static int nested(int field) {
        return tag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    }

    /**
     * Returns the bytes that the writer produced; a writer that writes nothing gives an empty
     * array, which is how an all-default message is encoded.
     */
    static byte[] encode(FieldWriter writer) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writer.write(out);
            // CodedOutputStream buffers its own writes; without this flush the last fields would
            // be missing from the returned array.
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            // An IOException from the writer becomes unchecked, so the toByteArray methods need
            // not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** Reads each field of a payload; the fields a message does not know are skipped. */
    static void decode(byte[] data, FieldReader reader) throws InvalidProtocolBufferException {
        try {
            CodedInputStream input = CodedInputStream.newInstance(data);
            int tag;
            // readTag returns 0 at the end of the data, so an empty payload reads no field and
            // leaves the builder at its defaults.
            while ((tag = input.readTag()) != 0) {
                if (!reader.read(input, tag)) {
                    // A tag the reader does not know is skipped by its wire type, so a payload
                    // with newer fields still parses; those fields are dropped, not kept for a
                    // later encode.
                    input.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // InvalidProtocolBufferException is itself an IOException, so it is caught first and
            // rethrown with its own type and message, before the general case below wraps other
            // failures.
            throw e;
        } catch (IOException e) {
            // Any other read failure reaches callers as the one checked exception that the
            // parseFrom methods declare.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    /** Walks a protobuf payload field by field, so a malformed one is refused. */
    static void skipFields(byte[] data) {
        try {
            CodedInputStream input = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Only the framing is checked: each tag's value is skipped and never read into a
                // field.
                input.skipField(tag);
            }
        } catch (IOException e) {
            // A malformed payload, a truncated one for instance, comes out as an unchecked
            // IllegalArgumentException, not as a parse exception.
            throw new IllegalArgumentException("Not a local message", e);
        }
    }

    public enum OnOffValue {
        VALUE_ON_OFF_ON,
        VALUE_ON_OFF_OFF;

        /** 0 is the unspecified value, so on is 1 and off 2. */
        public int getNumber() {
            // Rests on declaration order: a constant inserted before these two would shift both
            // numbers on the wire.
            return ordinal() + 1;
        }

        /** The value of a number; null for a number the enum does not hold, as protobuf enums answer. */
        public static OnOffValue forNumber(int number) {
            // With two constants the accepted range is 1 to 2: 2 gives values()[1],
            // VALUE_ON_OFF_OFF, while 0 or 3 gives null.
            return number >= 1 && number <= values().length ? values()[number - 1] : null;
        }
    }

    /** A device message: its sequence time and the settable or gettable state it carries. */
    public static final class Message {
        /**
         * Built from an empty builder: seq_time 0 and a settable state with no endpoints.
         */
        private static final Message DEFAULT_INSTANCE = new Message(new Builder());
        private final long seqTime;
        /**
         * Not null unless a builder was handed null, since a new Builder starts with an empty
         * SettableState.
         */
        private final SettableState settable;
        private final GettableState gettable;

        private Message(Builder builder) {
            seqTime = builder.seqTime;
            settable = builder.settable;
            // The gettable state is the shared empty one whatever the builder holds; no setter or
            // parsed field reaches it.
            gettable = GettableState.DEFAULT_INSTANCE;
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(Message prototype) {
            // Copies seq_time and the settable state. The state object is shared with the
            // prototype, and its endpoint list cannot be modified.
            return new Builder().setSeqTime(prototype.seqTime).setSettable(prototype.settable);
        }

        /** seq_time is field 1, settable 2 and gettable 3 (which holds only defaults here). */
        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Builder builder = new Builder();
            decode(data, (input, tag) -> {
                // Tag 8 is seq_time, an unsigned 64-bit varint held in a long.
                if (tag == varint(1)) {
                    builder.setSeqTime(input.readUInt64());
                } else if (tag == nested(2)) {
                    // Tag 18 holds the nested bytes, read whole and parsed on their own as a
                    // SettableState.
                    builder.setSettable(SettableState.parseFrom(input.readByteArray()));
                } else {
                    // Every other tag, including 26 for gettable, goes back to decode to be
                    // skipped, which is why a parsed message keeps only the empty gettable state.
                    return false;
                }
                return true;
            });
            return builder.build();
        }

        public long getSeqTime() {
            return seqTime;
        }

        public SettableState getSettable() {
            return settable;
        }

        public GettableState getGettable() {
            return gettable;
        }

        /**
         * Example: seq_time 7 with no endpoints gives 08 07 12 00, that is, the tag and value of
         * seq_time, then tag 18 with length 0.
         */
        public byte[] toByteArray() {
            return encode(out -> {
                // A zero seq_time is left out and still parses back as 0.
                if (seqTime != 0L) {
                    out.writeUInt64(1, seqTime);
                }
                // settable is written even when it has no endpoints, as a zero-length field 2;
                // parsing that gives an empty SettableState, the same as the default.
                out.writeByteArray(2, settable.toByteArray());
            });
        }

        public static final class Builder {
            private long seqTime;
            /**
             * Starts empty, so that a builder that is never given a state still yields a message
             * with an empty endpoint list.
             */
            private SettableState settable = SettableState.newBuilder().build();

            public Builder setSeqTime(long seqTime) {
                this.seqTime = seqTime;
                return this;
            }

            public Builder setSettable(SettableState settable) {
                this.settable = settable;
                return this;
            }

            public Message build() {
                return new Message(this);
            }

            /** Merges as protobuf does: a set seq_time replaces this one, the settable endpoints are appended. */
            public Builder mergeFrom(Message other) {
                // A zero seq_time in other counts as unset and keeps this builder's value; any
                // nonzero value replaces it.
                if (other.seqTime != 0L) {
                    seqTime = other.seqTime;
                }
                // A new state is built because the list of SettableState cannot be changed.
                // Example: this [A] merged with other [B, C] gives [A, B, C], with duplicates
                // kept.
                SettableState.Builder merged = SettableState.newBuilder();
                for (WritableEndpoint endpoint : settable.getEndpointsList()) {
                    merged.addEndpoints(endpoint);
                }
                for (WritableEndpoint endpoint : other.settable.getEndpointsList()) {
                    merged.addEndpoints(endpoint);
                }
                settable = merged.build();
                return this;
            }

            /**
             * build makes no checks, so the partial build and the full one give the same message.
             */
            public Message buildPartial() {
                return build();
            }
        }
    }

    /** The endpoints whose state a message sets. */
    public static final class SettableState {
        private final List<WritableEndpoint> endpoints;

        private SettableState(Builder builder) {
            // Copies the builder's list before wrapping it, so endpoints added to the builder
            // later do not show up in a state that was already built.
            endpoints = Collections.unmodifiableList(new ArrayList<>(builder.endpoints));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * The list cannot be modified; a different endpoint list needs a new builder.
         */
        public List<WritableEndpoint> getEndpointsList() {
            return endpoints;
        }

        /** endpoints is field 1. */
        byte[] toByteArray() {
            return encode(out -> {
                // Each endpoint becomes its own field-1 entry in list order, the way protobuf
                // writes a repeated message field.
                for (WritableEndpoint endpoint : endpoints) {
                    out.writeByteArray(1, endpoint.toByteArray());
                }
            });
        }

        static SettableState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Builder builder = new Builder();
            decode(data, (input, tag) -> {
                // Only tag 10 (field 1, length-delimited) is an endpoint; any other tag goes back
                // to decode.
                if (tag != nested(1)) {
                    return false;
                }
                // Entries are appended in the order they are read, so the list keeps the payload's
                // order.
                builder.addEndpoints(WritableEndpoint.parseFrom(input.readByteArray()));
                return true;
            });
            return builder.build();
        }

        public static final class Builder {
            private final List<WritableEndpoint> endpoints = new ArrayList<>();

            public Builder addEndpoints(WritableEndpoint endpoint) {
                endpoints.add(endpoint);
                return this;
            }

            public SettableState build() {
                return new SettableState(this);
            }
        }
    }

    /** The endpoints whose state a device reports. */
    public static final class GettableState {
        /**
         * The one instance that each Message holds as its gettable state.
         */
        static final GettableState DEFAULT_INSTANCE = new GettableState();

        private GettableState() {
        }

        public List<ReadableEndpoint> getEndpointsList() {
            // Returns an empty list on each call, so code that walks the reported endpoints finds
            // none.
            return Collections.emptyList();
        }
    }

    /** One reported endpoint: the cluster states it holds. */
    public static final class ReadableEndpoint {
        private ReadableEndpoint() {
        }

        /**
         * Each has-method here answers false, and each getter returns its cluster's shared
         * DEFAULT_INSTANCE.
         */
        public boolean hasSensingConfig() {
            return false;
        }

        public MotionSensingConfigCluster.State getSensingConfig() {
            return MotionSensingConfigCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasBooleanAttribute() {
            return false;
        }

        public BooleanAttributeCluster.State getBooleanAttribute() {
            return BooleanAttributeCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasPowerSupplyInfo() {
            return false;
        }

        public PowerSupplyInfoCluster.State getPowerSupplyInfo() {
            return PowerSupplyInfoCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasDeviceInfo() {
            return false;
        }

        public DeviceInfoCluster.State getDeviceInfo() {
            return DeviceInfoCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasOnOffControl() {
            return false;
        }

        public OnOffCluster.State getOnOffControl() {
            return OnOffCluster.State.DEFAULT_INSTANCE;
        }

        /**
         * Thread network info and Wi-Fi info have no has-method; their getters also return the
         * default state.
         */
        public ThreadNetworkInfoCluster.State getThreadNetworkInfo() {
            return ThreadNetworkInfoCluster.State.DEFAULT_INSTANCE;
        }

        public WifiInfoCluster.State getWifiInfo() {
            return WifiInfoCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasWidar() {
            return false;
        }

        public WiDarCluster.State getWidar() {
            return WiDarCluster.State.DEFAULT_INSTANCE;
        }
    }

    /** One endpoint to set: its number and the change of one cluster. */
    public static final class WritableEndpoint {
        private final int endpoint;
        /**
         * Holds the oneof case that was set last, as one of the five cluster Change types, or null
         * when none was set.
         */
        private final Object change;

        private WritableEndpoint(Builder builder) {
            endpoint = builder.endpoint;
            change = builder.change;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * endpoint is field 1; the change is a oneof: on_off_control 2, widar 3,
         * security_indication 4, warning 5, sensing_config 6.
         */
        public static WritableEndpoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Builder builder = new Builder();
            decode(data, (input, tag) -> {
                if (tag == varint(1)) {
                    // Tag 8 is the endpoint number, read as an unsigned 32-bit varint.
                    builder.setEndpoint(input.readUInt32());
                } else if (tag == nested(2)) {
                    // Tags 18, 26, 34, 42 and 50 each pick one oneof case. When a payload holds
                    // several, the last one read wins, because each of them assigns the same
                    // change field.
                    builder.change = OnOffCluster.Change.parseFrom(input.readByteArray());
                } else if (tag == nested(3)) {
                    builder.change = WiDarCluster.Change.parseFrom(input.readByteArray());
                } else if (tag == nested(4)) {
                    builder.change = SecurityIndication.SecurityIndicationCluster.Change.parseFrom(input.readByteArray());
                } else if (tag == nested(5)) {
                    builder.change = WarningCluster.Change.parseFrom(input.readByteArray());
                } else if (tag == nested(6)) {
                    builder.change = MotionSensingConfigCluster.Change.parseFrom(input.readByteArray());
                } else {
                    return false;
                }
                return true;
            });
            return builder.build();
        }

        public int getEndpoint() {
            return endpoint;
        }

        /**
         * Example: endpoint 1 with an on/off change to VALUE_ON_OFF_ON gives 08 01 12 02 08 01,
         * that is, the endpoint, then tag 18, length 2, and the change's own bytes.
         */
        public byte[] toByteArray() {
            return encode(out -> {
                // Endpoint 0 is left out and parses back as 0.
                if (endpoint != 0) {
                    out.writeUInt32(1, endpoint);
                }
                // The instanceof chain writes the single case held; a null change writes no case,
                // so the endpoint parses back with no change.
                if (change instanceof OnOffCluster.Change) {
                    out.writeByteArray(2, ((OnOffCluster.Change) change).toByteArray());
                } else if (change instanceof WiDarCluster.Change) {
                    out.writeByteArray(3, ((WiDarCluster.Change) change).toByteArray());
                } else if (change instanceof SecurityIndication.SecurityIndicationCluster.Change) {
                    out.writeByteArray(4, ((SecurityIndication.SecurityIndicationCluster.Change) change).toByteArray());
                } else if (change instanceof WarningCluster.Change) {
                    out.writeByteArray(5, ((WarningCluster.Change) change).toByteArray());
                } else if (change instanceof MotionSensingConfigCluster.Change) {
                    out.writeByteArray(6, ((MotionSensingConfigCluster.Change) change).toByteArray());
                }
            });
        }

        @Override
        public String toString() {
            return "WritableEndpoint(endpoint=" + endpoint + ", change=" + change + ")";
        }

        public static final class Builder {
            private int endpoint;
            private Object change;

            public int getEndpoint() {
                return endpoint;
            }

            public Builder setEndpoint(int endpoint) {
                this.endpoint = endpoint;
                return this;
            }

            public Builder setOnOffControl(OnOffCluster.Change.Builder onOffControl) {
                // The builder is built here and now, so changes made to it after this call are not
                // seen.
                change = onOffControl.build();
                return this;
            }

            public Builder setWidar(WiDarCluster.Change.Builder widar) {
                change = widar.build();
                return this;
            }

            public Builder setSecurityIndication(SecurityIndication.SecurityIndicationCluster.Change.Builder securityIndication) {
                change = securityIndication.build();
                return this;
            }

            /**
             * Takes an already built change, where the three setters above take builders.
             */
            public Builder setWarning(WarningCluster.Change warning) {
                change = warning;
                return this;
            }

            /**
             * Null when the held change belongs to another cluster or no change was set.
             */
            public MotionSensingConfigCluster.Change getSensingConfig() {
                return change instanceof MotionSensingConfigCluster.Change
                        ? (MotionSensingConfigCluster.Change) change : null;
            }

            public Builder setSensingConfig(MotionSensingConfigCluster.Change sensingConfig) {
                // Replaces whatever oneof case was held, as each setter here does.
                change = sensingConfig;
                return this;
            }

            /**
             * Copies the current endpoint and change, so setter calls on this builder after build
             * leave the built endpoint unchanged.
             */
            public WritableEndpoint build() {
                return new WritableEndpoint(this);
            }
        }
    }

    public static final class OnOffCluster {
        private OnOffCluster() {
        }

        public static final class Change {
            /**
             * Null when no value was set, or when the value was parsed from a number that
             * OnOffValue does not hold.
             */
            private final OnOffValue onoff;

            private Change(OnOffValue onoff) {
                this.onoff = onoff;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public OnOffValue getOnoff() {
                return onoff;
            }

            /** onoff is field 1. */
            byte[] toByteArray() {
                return encode(out -> {
                    // A null value writes nothing. VALUE_ON_OFF_ON writes tag 8 and then 1, while
                    // an unknown number read earlier is dropped here, because it became null.
                    if (onoff != null) {
                        out.writeEnum(1, onoff.getNumber());
                    }
                });
            }

            static Change parseFrom(byte[] data) throws InvalidProtocolBufferException {
                Builder builder = new Builder();
                decode(data, (input, tag) -> {
                    if (tag != varint(1)) {
                        return false;
                    }
                    // forNumber maps 1 and 2 to the two values and every other number to null.
                    builder.setOnoff(OnOffValue.forNumber(input.readEnum()));
                    return true;
                });
                return builder.build();
            }

            @Override
            public String toString() {
                return "OnOffCluster.Change(onoff=" + onoff + ")";
            }

            public static final class Builder {
                private OnOffValue onoff;

                public Builder setOnoff(OnOffValue onoff) {
                    this.onoff = onoff;
                    return this;
                }

                public Change build() {
                    return new Change(onoff);
                }
            }
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            /**
             * Returns null: the reported state carries no on/off value.
             */
            public OnOffValue getOnoff() {
                return null;
            }
        }
    }

    public static final class WiDarCluster {
        private WiDarCluster() {
        }

        public enum SignalQuality {
            SIGNAL_QUALITY_GOOD,
            SIGNAL_QUALITY_DEGRADED,
            SIGNAL_QUALITY_POOR
        }

        public enum PositioningProcessState {
            POSITIONING_PROCESS_STATE_STARTED,
            POSITIONING_PROCESS_STATE_STOPPED
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            /**
             * Both getters return null; the reported state carries no values.
             */
            public SignalQuality getSignalQuality() {
                return null;
            }

            public PositioningProcessState getPositioningProcess() {
                return null;
            }
        }

        /** Starts or stops positioning. */
        public static final class Change {
            /**
             * A StartPositioning, a StopPositioning, or null when the builder set neither.
             */
            private final Object command;

            private Change(Object command) {
                this.command = command;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            public String toString() {
                return "WiDarCluster.Change(" + command + ")";
            }

            /** The command is a oneof of two empty messages: start_positioning 1, stop_positioning 2. */
            byte[] toByteArray() {
                return encode(out -> {
                    // Each command is an empty message, so only the field number carries it: start
                    // writes 0A 00 and stop writes 12 00, a tag with length 0.
                    if (command instanceof StartPositioning) {
                        out.writeByteArray(1, new byte[0]);
                    } else if (command instanceof StopPositioning) {
                        out.writeByteArray(2, new byte[0]);
                    }
                });
            }

            static Change parseFrom(byte[] data) throws InvalidProtocolBufferException {
                Builder builder = new Builder();
                decode(data, (input, tag) -> {
                    if (tag == nested(1)) {
                        builder.command = new StartPositioning();
                    } else if (tag == nested(2)) {
                        builder.command = new StopPositioning();
                    } else {
                        return false;
                    }
                    // The empty message's bytes still have to be read, or decode would take its
                    // length prefix for the next tag; anything inside them is ignored.
                    input.readByteArray();
                    return true;
                });
                return builder.build();
            }

            public static final class StartPositioning {
                public static Builder newBuilder() {
                    return new Builder();
                }

                @Override
                public String toString() {
                    return "StartPositioning";
                }

                public static final class Builder {
                    /**
                     * Each build gives a new instance; with no fields, instances differ only by
                     * identity.
                     */
                    public StartPositioning build() {
                        return new StartPositioning();
                    }
                }
            }

            public static final class StopPositioning {
                public static Builder newBuilder() {
                    return new Builder();
                }

                @Override
                public String toString() {
                    return "StopPositioning";
                }

                public static final class Builder {
                    public StopPositioning build() {
                        return new StopPositioning();
                    }
                }
            }

            public static final class Builder {
                private Object command;

                /**
                 * Setting start replaces a stop set before, and the other way round, because both
                 * write the same command field.
                 */
                public Builder setStartPositioning(StartPositioning.Builder startPositioning) {
                    command = startPositioning.build();
                    return this;
                }

                public Builder setStopPositioning(StopPositioning.Builder stopPositioning) {
                    command = stopPositioning.build();
                    return this;
                }

                public Change build() {
                    return new Change(command);
                }
            }
        }
    }

    public static final class WarningCluster {
        private WarningCluster() {
        }

        /** Starts an intrusion warning or stops one. */
        public static final class Change {
            /**
             * A WarnIntrusion, a StopWarning, or null when neither was set.
             */
            private final Object command;

            private Change(Object command) {
                this.command = command;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            public String toString() {
                return "WarningCluster.Change(" + command + ")";
            }

            /**
             * The command is a oneof: warn_intrusion 1 (id 1, duration 2), stop_warning 2 (id 1).
             */
            byte[] toByteArray() {
                return encode(out -> {
                    if (command instanceof WarnIntrusion) {
                        WarnIntrusion warn = (WarnIntrusion) command;
                        // The inner fields are encoded to bytes first and then written as field 1.
                        // Example: id 5 with duration 0 gives inner bytes 08 05, so the whole
                        // change is 0A 02 08 05.
                        out.writeByteArray(1, encode(fields -> {
                            if (warn.id != 0L) {
                                fields.writeUInt64(1, warn.id);
                            }
                            // A zero duration is left out and parses back as 0.
                            if (warn.duration != 0) {
                                fields.writeUInt32(2, warn.duration);
                            }
                        }));
                    } else if (command instanceof StopWarning) {
                        long id = ((StopWarning) command).id;
                        // A stop with id 0 still writes field 2, as 12 00 with no inner bytes,
                        // which parses back as a StopWarning with id 0.
                        out.writeByteArray(2, encode(fields -> {
                            if (id != 0L) {
                                fields.writeUInt64(1, id);
                            }
                        }));
                    }
                });
            }

            static Change parseFrom(byte[] data) throws InvalidProtocolBufferException {
                Builder builder = new Builder();
                decode(data, (input, tag) -> {
                    if (tag == nested(1)) {
                        WarnIntrusion.Builder warn = WarnIntrusion.newBuilder();
                        // The nested payload is read whole and then decoded with the same helper,
                        // so unknown inner fields are skipped just as at the top level.
                        decode(input.readByteArray(), (fields, field) -> {
                            if (field == varint(1)) {
                                warn.setId(fields.readUInt64());
                            } else if (field == varint(2)) {
                                warn.setDuration(fields.readUInt32());
                            } else {
                                return false;
                            }
                            return true;
                        });
                        // Set once the inner decode has finished, so the command holds all of the
                        // intrusion's fields; a stop_warning tag read later would replace it.
                        builder.setWarnIntrusion(warn.build());
                    } else if (tag == nested(2)) {
                        StopWarning.Builder stop = StopWarning.newBuilder();
                        // Only tag 8, the id, belongs to a stop warning; other inner tags are
                        // skipped.
                        decode(input.readByteArray(), (fields, field) -> {
                            if (field != varint(1)) {
                                return false;
                            }
                            stop.setId(fields.readUInt64());
                            return true;
                        });
                        builder.setStopWarning(stop.build());
                    } else {
                        return false;
                    }
                    return true;
                });
                return builder.build();
            }

            public static final class WarnIntrusion {
                private final long id;
                private final int duration;

                private WarnIntrusion(long id, int duration) {
                    this.id = id;
                    this.duration = duration;
                }

                public static Builder newBuilder() {
                    return new Builder();
                }

                public long getId() {
                    return id;
                }

                public int getDuration() {
                    return duration;
                }

                @Override
                public String toString() {
                    return "WarnIntrusion(id=" + id + ", duration=" + duration + ")";
                }

                public static final class Builder {
                    private long id;
                    private int duration;

                    public Builder setId(long id) {
                        this.id = id;
                        return this;
                    }

                    public Builder setDuration(int duration) {
                        this.duration = duration;
                        return this;
                    }

                    public WarnIntrusion build() {
                        return new WarnIntrusion(id, duration);
                    }
                }
            }

            public static final class StopWarning {
                private final long id;

                private StopWarning(long id) {
                    this.id = id;
                }

                public static Builder newBuilder() {
                    return new Builder();
                }

                public long getId() {
                    return id;
                }

                @Override
                public String toString() {
                    return "StopWarning(id=" + id + ")";
                }

                public static final class Builder {
                    private long id;

                    public Builder setId(long id) {
                        this.id = id;
                        return this;
                    }

                    public StopWarning build() {
                        return new StopWarning(id);
                    }
                }
            }

            public static final class Builder {
                private Object command;

                /**
                 * Replaces any stop warning set before, since the change holds one command.
                 */
                public Builder setWarnIntrusion(WarnIntrusion warnIntrusion) {
                    command = warnIntrusion;
                    return this;
                }

                public Builder setStopWarning(StopWarning stopWarning) {
                    command = stopWarning;
                    return this;
                }

                public Change build() {
                    return new Change(command);
                }
            }
        }
    }

    public static final class MotionSensingConfigCluster {
        private MotionSensingConfigCluster() {
        }

        public enum MotionReportingMode {
            MOTION_REPORTING_MODE_1S,
            MOTION_REPORTING_MODE_20S
        }

        /** The reported sensing configuration. */
        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public boolean getReportCsi() {
                return false;
            }

            /**
             * Returns null, like the other reported values of this cluster; CSI reporting reads
             * false and the peers read as absent.
             */
            public MotionReportingMode getMotionReportingMode() {
                return null;
            }

            public boolean hasPeers() {
                return false;
            }

            /**
             * Builds a new empty SensingPeers on each call, not a shared one.
             */
            public SensingPeers getPeers() {
                return SensingPeers.newBuilder().build();
            }
        }

        /** A change of the sensing configuration: CSI reporting, the motion reporting mode or the peers. */
        public static final class Change {
            /**
             * A private copy of the builder's values, made in build, so the change keeps them even
             * if that builder is used again.
             */
            private final Builder values;

            private Change(Builder values) {
                this.values = values;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public boolean getReportCsi() {
                return values.reportCsi;
            }

            public MotionReportingConfig getMotionReportingConfig() {
                return values.motionReportingConfig;
            }

            public SensingPeers getPeers() {
                return values.peers;
            }

            /** report_csi is field 1, motion_reporting_config 2 and peers 3. */
            byte[] toByteArray() {
                return encode(out -> {
                    // false is the default and is left out; true writes 08 01.
                    if (values.reportCsi) {
                        out.writeBool(1, true);
                    }
                    // Null means unset and writes nothing, while a config or peer list that is set
                    // but empty is still written, as a zero-length field.
                    if (values.motionReportingConfig != null) {
                        out.writeByteArray(2, values.motionReportingConfig.toByteArray());
                    }
                    if (values.peers != null) {
                        out.writeByteArray(3, values.peers.toByteArray());
                    }
                });
            }

            static Change parseFrom(byte[] data) throws InvalidProtocolBufferException {
                Builder builder = new Builder();
                decode(data, (input, tag) -> {
                    if (tag == varint(1)) {
                        builder.setReportCsi(input.readBool());
                    } else if (tag == nested(2)) {
                        // Each nested field is read whole and parsed on its own; if the same tag
                        // comes again, the later value replaces the earlier one.
                        builder.setMotionReportingConfig(MotionReportingConfig.parseFrom(input.readByteArray()));
                    } else if (tag == nested(3)) {
                        builder.setPeers(SensingPeers.parseFrom(input.readByteArray()));
                    } else {
                        return false;
                    }
                    return true;
                });
                return builder.build();
            }

            @Override
            public String toString() {
                return "MotionSensingConfigCluster.Change(reportCsi=" + values.reportCsi + ", motionReportingConfig="
                        + values.motionReportingConfig + ", peers=" + values.peers + ")";
            }

            public static final class Builder {
                private boolean reportCsi;
                private MotionReportingConfig motionReportingConfig;
                private SensingPeers peers;

                public boolean getReportCsi() {
                    return reportCsi;
                }

                public Builder setReportCsi(boolean reportCsi) {
                    this.reportCsi = reportCsi;
                    return this;
                }

                public MotionReportingConfig getMotionReportingConfig() {
                    return motionReportingConfig;
                }

                public Builder setMotionReportingConfig(MotionReportingConfig motionReportingConfig) {
                    this.motionReportingConfig = motionReportingConfig;
                    return this;
                }

                public SensingPeers getPeers() {
                    return peers;
                }

                public Builder setPeers(SensingPeers peers) {
                    this.peers = peers;
                    return this;
                }

                public Change build() {
                    // Copies the fields into a new builder, so further setter calls on this one
                    // cannot reach the built change. The config and peers objects are shared;
                    // neither of them has a setter.
                    Builder copy = new Builder();
                    copy.reportCsi = reportCsi;
                    copy.motionReportingConfig = motionReportingConfig;
                    copy.peers = peers;
                    return new Change(copy);
                }
            }
        }

        /** The motion reporting mode: reports every second or every 20 seconds. */
        public static final class MotionReportingConfig {
            /**
             * At most one of the two is non-null when the config is built through its Builder,
             * whose setters each clear the other mode.
             */
            private final MotionReportingMode1s mode1S;
            private final MotionReportingMode20s mode20S;

            private MotionReportingConfig(MotionReportingMode1s mode1S, MotionReportingMode20s mode20S) {
                this.mode1S = mode1S;
                this.mode20S = mode20S;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public MotionReportingMode1s getMode1S() {
                return mode1S;
            }

            public MotionReportingMode20s getMode20S() {
                return mode20S;
            }

            /** The mode is a oneof of two empty messages: mode_1s 1, mode_20s 2. */
            byte[] toByteArray() {
                return encode(out -> {
                    // With neither mode set nothing is written, and the config parses back with
                    // both modes null.
                    if (mode1S != null) {
                        out.writeByteArray(1, new byte[0]);
                    } else if (mode20S != null) {
                        out.writeByteArray(2, new byte[0]);
                    }
                });
            }

            static MotionReportingConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
                Builder builder = new Builder();
                decode(data, (input, tag) -> {
                    // The last mode tag read wins, since each setter clears the other mode.
                    if (tag == nested(1)) {
                        builder.setMode1S(new MotionReportingMode1s());
                    } else if (tag == nested(2)) {
                        builder.setMode20S(new MotionReportingMode20s());
                    } else {
                        return false;
                    }
                    // Consumes the empty message's length-delimited bytes, so that decode's next
                    // readTag starts at the following field.
                    input.readByteArray();
                    return true;
                });
                return builder.build();
            }

            @Override
            public String toString() {
                return mode1S != null ? "MotionReportingConfig(mode1S)" : mode20S != null ? "MotionReportingConfig(mode20S)" : "MotionReportingConfig()";
            }

            public static final class MotionReportingMode1s {
                public static Builder newBuilder() {
                    return new Builder();
                }

                public static final class Builder {
                    public MotionReportingMode1s build() {
                        return new MotionReportingMode1s();
                    }
                }
            }

            public static final class MotionReportingMode20s {
                public static Builder newBuilder() {
                    return new Builder();
                }

                public static final class Builder {
                    public MotionReportingMode20s build() {
                        return new MotionReportingMode20s();
                    }
                }
            }

            public static final class Builder {
                private MotionReportingMode1s mode1S;
                private MotionReportingMode20s mode20S;

                public MotionReportingMode1s getMode1S() {
                    return mode1S;
                }

                /**
                 * Clears mode20S, so that the built config holds a single mode.
                 */
                public Builder setMode1S(MotionReportingMode1s mode1S) {
                    this.mode1S = mode1S;
                    this.mode20S = null;
                    return this;
                }

                public MotionReportingMode20s getMode20S() {
                    return mode20S;
                }

                public Builder setMode20S(MotionReportingMode20s mode20S) {
                    this.mode20S = mode20S;
                    this.mode1S = null;
                    return this;
                }

                public MotionReportingConfig build() {
                    return new MotionReportingConfig(mode1S, mode20S);
                }
            }
        }
    }

    /** The Wi-Fi peers that a device senses motion with. */
    public static final class SensingPeers {
        private final List<Peer> peers;

        private SensingPeers(List<Peer> peers) {
            // The list is copied and wrapped, so neither a builder's list nor the list that
            // parseFrom collects can change it later.
            this.peers = Collections.unmodifiableList(new ArrayList<>(peers));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public List<Peer> getPeersList() {
            return peers;
        }

        /** peers is field 1. */
        byte[] toByteArray() {
            return encode(out -> {
                for (Peer peer : peers) {
                    // Each peer is its own field-1 entry, written in list order.
                    out.writeByteArray(1, peer.toByteArray());
                }
            });
        }

        static SensingPeers parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Peers are collected into a plain list and passed straight to the constructor, which
            // copies it.
            List<Peer> peers = new ArrayList<>();
            decode(data, (input, tag) -> {
                if (tag != nested(1)) {
                    return false;
                }
                peers.add(Peer.parseFrom(input.readByteArray()));
                return true;
            });
            return new SensingPeers(peers);
        }

        @Override
        public String toString() {
            return "SensingPeers(" + peers + ")";
        }

        public enum WiFiFrameType {
            /**
             * The only constant is the unspecified value, so no nonzero frame type has a constant;
             * Peer keeps such a number as its raw value.
             */
            WI_FI_FRAME_TYPE_UNSPECIFIED;

            /** The unspecified value of a protobuf enum is its 0. */
            public int getNumber() {
                return 0;
            }

            /** The value of a number; null for a number the enum does not hold, as protobuf enums answer. */
            public static WiFiFrameType forNumber(int number) {
                // Example: 0 gives WI_FI_FRAME_TYPE_UNSPECIFIED, while 3 gives null.
                return number == 0 ? WI_FI_FRAME_TYPE_UNSPECIFIED : null;
            }
        }

        public static final class Builder {
            private final List<Peer> peers = new ArrayList<>();

            /**
             * Appends in the iterable's order after any peers already added.
             */
            public Builder addAllPeers(Iterable<Peer> values) {
                for (Peer peer : values) {
                    peers.add(peer);
                }
                return this;
            }

            public SensingPeers build() {
                return new SensingPeers(peers);
            }
        }

        public static final class Peer {
            /**
             * A private copy of the builder, made in build; Peer has getters only.
             */
            private final Builder values;

            private Peer(Builder values) {
                this.values = values;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public long getWifiMac() {
                return values.wifiMac;
            }

            public int getConfigId() {
                return values.configId;
            }

            public boolean hasAeMotionV1Conf() {
                return values.aeMotionV1Conf != null;
            }

            /**
             * An unset config reads as a new default one, sensitivity 0 with no activity levels,
             * as protobuf getters answer; hasAeMotionV1Conf tells the two cases apart.
             */
            public AEMotionV1Config getAeMotionV1Conf() {
                return values.aeMotionV1Conf != null ? values.aeMotionV1Conf : AEMotionV1Config.newBuilder().build();
            }

            public int getFreshThreshold() {
                return values.freshThreshold;
            }

            public int getFreqHz() {
                return values.freqHz;
            }

            /**
             * Null for every frame type number except 0.
             */
            public WiFiFrameType getFrameType() {
                return values.getFrameType();
            }

            /** The frame type's number as sent, also one that the enum does not hold. */
            public int getFrameTypeValue() {
                return values.frameTypeValue;
            }

            /**
             * wifi_mac is field 1, config_id 2, ae_motion_v1_conf 3, fresh_threshold 4, freq_hz 5 and
             * frame_type 6.
             */
            byte[] toByteArray() {
                return encode(out -> {
                    // Scalars at 0 and an unset config are left out, so an all-default peer
                    // encodes to no bytes and appears in SensingPeers as a zero-length entry.
                    if (values.wifiMac != 0L) {
                        out.writeUInt64(1, values.wifiMac);
                    }
                    if (values.configId != 0) {
                        out.writeUInt32(2, values.configId);
                    }
                    if (values.aeMotionV1Conf != null) {
                        out.writeByteArray(3, values.aeMotionV1Conf.toByteArray());
                    }
                    if (values.freshThreshold != 0) {
                        out.writeUInt32(4, values.freshThreshold);
                    }
                    if (values.freqHz != 0) {
                        out.writeUInt32(5, values.freqHz);
                    }
                    // The raw number is written back, so a frame type that the enum does not hold
                    // survives a parse and a new encode: 3 is read in and written out as 3.
                    if (values.frameTypeValue != 0) {
                        out.writeEnum(6, values.frameTypeValue);
                    }
                });
            }

            static Peer parseFrom(byte[] data) throws InvalidProtocolBufferException {
                Builder builder = new Builder();
                decode(data, (input, tag) -> {
                    if (tag == varint(1)) {
                        builder.setWifiMac(input.readUInt64());
                    } else if (tag == varint(2)) {
                        builder.setConfigId(input.readUInt32());
                    } else if (tag == nested(3)) {
                        // Tag 26 is the nested config; the other five fields are varints, with
                        // tags 8, 16, 32, 40 and 48.
                        builder.setAeMotionV1Conf(AEMotionV1Config.parseFrom(input.readByteArray()));
                    } else if (tag == varint(4)) {
                        builder.setFreshThreshold(input.readUInt32());
                    } else if (tag == varint(5)) {
                        builder.setFreqHz(input.readUInt32());
                    } else if (tag == varint(6)) {
                        // readEnum gives the number as sent, and it is kept without checking it
                        // against WiFiFrameType.
                        builder.setFrameTypeValue(input.readEnum());
                    } else {
                        return false;
                    }
                    return true;
                });
                return builder.build();
            }

            @Override
            public String toString() {
                return "Peer(wifiMac=" + values.wifiMac + ", configId=" + values.configId + ", aeMotionV1Conf="
                        + values.aeMotionV1Conf + ", freshThreshold=" + values.freshThreshold + ", freqHz="
                        + values.freqHz + ", frameType=" + values.getFrameType() + ")";
            }

            /** The motion sensing settings of one peer. */
            public static final class AEMotionV1Config {
                private final int sensitivity;
                private final boolean reportActivityLevels;

                private AEMotionV1Config(int sensitivity, boolean reportActivityLevels) {
                    this.sensitivity = sensitivity;
                    this.reportActivityLevels = reportActivityLevels;
                }

                public static Builder newBuilder() {
                    return new Builder();
                }

                public int getSensitivity() {
                    return sensitivity;
                }

                public boolean getReportActivityLevels() {
                    return reportActivityLevels;
                }

                /** sensitivity is field 1 and report_activity_levels 2. */
                byte[] toByteArray() {
                    return encode(out -> {
                        // sensitivity 0 and reportActivityLevels false are the defaults and are
                        // left out, so the default config encodes to no bytes.
                        if (sensitivity != 0) {
                            out.writeUInt32(1, sensitivity);
                        }
                        if (reportActivityLevels) {
                            out.writeBool(2, true);
                        }
                    });
                }

                static AEMotionV1Config parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    Builder builder = new Builder();
                    decode(data, (input, tag) -> {
                        if (tag == varint(1)) {
                            builder.setSensitivity(input.readUInt32());
                        } else if (tag == varint(2)) {
                            builder.setReportActivityLevels(input.readBool());
                        } else {
                            return false;
                        }
                        return true;
                    });
                    return builder.build();
                }

                @Override
                public String toString() {
                    return "AEMotionV1Config(sensitivity=" + sensitivity + ", reportActivityLevels=" + reportActivityLevels + ")";
                }

                public static final class Builder {
                    private int sensitivity;
                    private boolean reportActivityLevels;

                    public int getSensitivity() {
                        return sensitivity;
                    }

                    public Builder setSensitivity(int sensitivity) {
                        this.sensitivity = sensitivity;
                        return this;
                    }

                    public boolean getReportActivityLevels() {
                        return reportActivityLevels;
                    }

                    public Builder setReportActivityLevels(boolean reportActivityLevels) {
                        this.reportActivityLevels = reportActivityLevels;
                        return this;
                    }

                    public AEMotionV1Config build() {
                        return new AEMotionV1Config(sensitivity, reportActivityLevels);
                    }
                }
            }

            public static final class Builder {
                private long wifiMac;
                private int configId;
                /**
                 * Null until set, which is how Peer.hasAeMotionV1Conf tells an unset config from a
                 * default one.
                 */
                private AEMotionV1Config aeMotionV1Conf;
                private int freshThreshold;
                private int freqHz;
                /**
                 * Held as the raw number, not as the enum, so that unknown numbers are kept.
                 */
                private int frameTypeValue;

                public long getWifiMac() {
                    return wifiMac;
                }

                public Builder setWifiMac(long wifiMac) {
                    this.wifiMac = wifiMac;
                    return this;
                }

                public int getConfigId() {
                    return configId;
                }

                public Builder setConfigId(int configId) {
                    this.configId = configId;
                    return this;
                }

                public AEMotionV1Config getAeMotionV1Conf() {
                    return aeMotionV1Conf;
                }

                public Builder setAeMotionV1Conf(AEMotionV1Config aeMotionV1Conf) {
                    this.aeMotionV1Conf = aeMotionV1Conf;
                    return this;
                }

                public int getFreshThreshold() {
                    return freshThreshold;
                }

                public Builder setFreshThreshold(int freshThreshold) {
                    this.freshThreshold = freshThreshold;
                    return this;
                }

                public int getFreqHz() {
                    return freqHz;
                }

                public Builder setFreqHz(int freqHz) {
                    this.freqHz = freqHz;
                    return this;
                }

                /**
                 * Derived from the raw number on each call, so it is null for any nonzero value.
                 */
                public WiFiFrameType getFrameType() {
                    return WiFiFrameType.forNumber(frameTypeValue);
                }

                /**
                 * Reads the argument's number at once, so the argument must not be null; the
                 * unspecified value stores 0.
                 */
                public Builder setFrameType(WiFiFrameType frameType) {
                    this.frameTypeValue = frameType.getNumber();
                    return this;
                }

                public Builder setFrameTypeValue(int value) {
                    this.frameTypeValue = value;
                    return this;
                }

                public Peer build() {
                    // Copies each field into a new builder, so setters called after build do not
                    // change the built peer.
                    Builder copy = new Builder();
                    copy.wifiMac = wifiMac;
                    copy.configId = configId;
                    copy.aeMotionV1Conf = aeMotionV1Conf;
                    copy.freshThreshold = freshThreshold;
                    copy.freqHz = freqHz;
                    copy.frameTypeValue = frameTypeValue;
                    return new Peer(copy);
                }
            }
        }
    }

    public static final class BooleanAttributeCluster {
        private BooleanAttributeCluster() {
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            /**
             * Returns false: the reported state carries no value.
             */
            public boolean getValue() {
                return false;
            }
        }
    }

    public static final class PowerSupplyInfoCluster {
        private PowerSupplyInfoCluster() {
        }

        public enum LowBatteryState {
            LOW_BATTERY_STATE_UNSPECIFIED,
            LOW_BATTERY_STATE_NORMAL,
            LOW_BATTERY_STATE_LOW
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            /**
             * The battery level reads 0, and the low-battery state reads its unspecified constant,
             * not the null that the other reported enums here return.
             */
            public int getBatteryLevel() {
                return 0;
            }

            public LowBatteryState getLowBattery() {
                return LowBatteryState.LOW_BATTERY_STATE_UNSPECIFIED;
            }
        }
    }

    public static final class DeviceInfoCluster {
        private DeviceInfoCluster() {
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            /**
             * Reads as an empty string, the protobuf default for a string field.
             */
            public String getAppVersion() {
                return "";
            }

            /** Every field holds its default, which protobuf writes as no bytes at all. */
            public byte[] toByteArray() {
                return new byte[0];
            }
        }
    }

    public static final class ThreadNetworkInfoCluster {
        private ThreadNetworkInfoCluster() {
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public int getPanId() {
                return 0;
            }

            /** Every field holds its default, which protobuf writes as no bytes at all. */
            public byte[] toByteArray() {
                return new byte[0];
            }
        }
    }

    public static final class WifiInfoCluster {
        private WifiInfoCluster() {
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public static State getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public int getRssi() {
                return 0;
            }

            /**
             * Reads as the empty ByteString, the protobuf default for a bytes field.
             */
            public ByteString getBssid() {
                return ByteString.EMPTY;
            }

            /** Every field holds its default, which protobuf writes as no bytes at all. */
            public byte[] toByteArray() {
                return new byte[0];
            }
        }
    }

    /** The motion that a device reports of each of its Wi-Fi peers. */
    public static final class MotionStateOW {
        private MotionStateOW() {
        }

        /** Reads a well-formed payload; the fields this message holds are its defaults (see its getters). */
        public static MotionStateOW parseFrom(byte[] data) {
            // A malformed payload throws IllegalArgumentException from skipFields, while an empty
            // array gives a message with defaults only.
            skipFields(data);
            return new MotionStateOW();
        }

        /**
         * Returns an empty list, so a parsed message exposes no MotionDataOW.
         */
        public List<MotionDataOW> getMotionDataList() {
            return Collections.emptyList();
        }

        public static final class MotionDataOW {
            private MotionDataOW() {
            }

            /**
             * Each getter returns the protobuf default of its field: 0, or false for detection.
             */
            public long getWifiMac() {
                return 0L;
            }

            public int getStatistics() {
                return 0;
            }

            public int getRssi() {
                return 0;
            }

            public boolean getDetection() {
                return false;
            }
        }
    }

    /** The motion data of every kind that a device reports at once. */
    public static final class UnifiedMotionState {
        private static final UnifiedMotionState DEFAULT_INSTANCE = new UnifiedMotionState();

        private UnifiedMotionState() {
        }

        public static UnifiedMotionState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder(UnifiedMotionState prototype) {
            return new Builder();
        }

        /** The message holds no fields of its own, so a merge has nothing to copy. */
        public static final class Builder {
            public Builder mergeFrom(UnifiedMotionState other) {
                return this;
            }

            /**
             * Returns a new instance on each call rather than the shared default, though both hold
             * the same defaults.
             */
            public UnifiedMotionState buildPartial() {
                return new UnifiedMotionState();
            }
        }

        /** Reads a well-formed payload; the fields this message holds are its defaults (see its getters). */
        public static UnifiedMotionState parseFrom(byte[] data) {
            // As in MotionStateOW.parseFrom, only the framing is checked, and an empty array gives
            // a message with defaults only.
            skipFields(data);
            return new UnifiedMotionState();
        }

        /**
         * The line-of-sight data is NamiV1MotionState's own default instance, and all three lists
         * read as empty.
         */
        public NamiV1MotionState.Data getNamiLineOfSightData() {
            return NamiV1MotionState.Data.getDefaultInstance();
        }

        public List<NamiV1MotionState.NonLineOfSightMotionData> getNamiNonLineOfSightDataList() {
            return Collections.emptyList();
        }

        public List<MotionStateOW.MotionDataOW> getMotionDataList() {
            return Collections.emptyList();
        }

        public List<AerialV1MotionState.NonLineOfSightMotionData> getAerialMotionDataList() {
            return Collections.emptyList();
        }
    }

    /** The credentials of a Thread network. */
    public static final class ThreadNetworkCredentials {
        private ThreadNetworkCredentials() {
        }

        /** Reads a well-formed payload; the fields this message holds are its defaults (see its getters). */
        public static ThreadNetworkCredentials parseFrom(byte[] data) {
            // A malformed payload throws IllegalArgumentException; the credentials read as
            // defaults whatever the payload held.
            skipFields(data);
            return new ThreadNetworkCredentials();
        }

        /**
         * An empty name, zero ids and channel, and an empty dataset: the protobuf defaults of each
         * field type.
         */
        public String getNetworkName() {
            return "";
        }

        public int getPanId() {
            return 0;
        }

        public long getExtendedPanId() {
            return 0L;
        }

        public int getChannel() {
            return 0;
        }

        public ByteString getOperationalDataset() {
            return ByteString.EMPTY;
        }
    }

    /** The fall status that an OW device reports. It holds only defaults, so a merge has nothing to copy. */
    public static final class OWFallStatus {
        /**
         * One shared instance, created when the class is loaded.
         */
        private static final OWFallStatus DEFAULT_INSTANCE = new OWFallStatus();

        private OWFallStatus() {
        }

        public static OWFallStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The prototype is not read; a fresh builder is returned for any argument.
         */
        public static Builder newBuilder(OWFallStatus prototype) {
            return new Builder();
        }

        public static final class Builder {
            public Builder mergeFrom(OWFallStatus other) {
                return this;
            }

            /**
             * Returns a new instance on each call, holding the same defaults as the shared one.
             */
            public OWFallStatus buildPartial() {
                return new OWFallStatus();
            }
        }
    }

    /** The occupancy status that an OW device reports. It holds only defaults, so a merge has nothing to copy. */
    public static final class OWOccupancyStatus {
        private static final OWOccupancyStatus DEFAULT_INSTANCE = new OWOccupancyStatus();

        private OWOccupancyStatus() {
        }

        /**
         * The same shared instance on each call.
         */
        public static OWOccupancyStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder(OWOccupancyStatus prototype) {
            return new Builder();
        }

        public static final class Builder {
            public Builder mergeFrom(OWOccupancyStatus other) {
                return this;
            }

            public OWOccupancyStatus buildPartial() {
                return new OWOccupancyStatus();
            }
        }
    }

    /** The soft-security status that an OW device reports. It holds only defaults, so a merge has nothing to copy. */
    public static final class OWSoftSecurity3Status {
        private static final OWSoftSecurity3Status DEFAULT_INSTANCE = new OWSoftSecurity3Status();

        private OWSoftSecurity3Status() {
        }

        public static OWSoftSecurity3Status getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The prototype is not read, as with the other status builders here.
         */
        public static Builder newBuilder(OWSoftSecurity3Status prototype) {
            return new Builder();
        }

        public static final class Builder {
            public Builder mergeFrom(OWSoftSecurity3Status other) {
                return this;
            }

            public OWSoftSecurity3Status buildPartial() {
                return new OWSoftSecurity3Status();
            }
        }
    }

    /** The software update status that a device reports. It holds only defaults, so a merge has nothing to copy. */
    public static final class SoftwareUpdateStatus {
        private static final SoftwareUpdateStatus DEFAULT_INSTANCE = new SoftwareUpdateStatus();

        private SoftwareUpdateStatus() {
        }

        /**
         * The same shared instance on each call.
         */
        public static SoftwareUpdateStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder(SoftwareUpdateStatus prototype) {
            return new Builder();
        }

        public static final class Builder {
            public Builder mergeFrom(SoftwareUpdateStatus other) {
                return this;
            }

            public SoftwareUpdateStatus buildPartial() {
                return new SoftwareUpdateStatus();
            }
        }
    }

    /** The motion CSI status of every kind that a device reports at once. It holds only defaults, so a merge has nothing to copy. */
    public static final class UnifiedMotionCsiStatus {
        private static final UnifiedMotionCsiStatus DEFAULT_INSTANCE = new UnifiedMotionCsiStatus();

        private UnifiedMotionCsiStatus() {
        }

        public static UnifiedMotionCsiStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder(UnifiedMotionCsiStatus prototype) {
            return new Builder();
        }

        public static final class Builder {
            public Builder mergeFrom(UnifiedMotionCsiStatus other) {
                return this;
            }

            /**
             * Returns a new instance on each call rather than the shared default.
             */
            public UnifiedMotionCsiStatus buildPartial() {
                return new UnifiedMotionCsiStatus();
            }
        }
    }

    /** The soft-security cluster of an OW device. */
    public static final class OWSoftSecurity3Cluster {
        private OWSoftSecurity3Cluster() {
        }

        /** A change to the cluster's settings. It holds only defaults, so a merge has nothing to copy. */
        public static final class Change {
            private static final Change DEFAULT_INSTANCE = new Change();

            private Change() {
            }

            public static Change getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * The prototype is not read; a fresh builder is returned for any argument.
             */
            public static Builder newBuilder(Change prototype) {
                return new Builder();
            }

            public static final class Builder {
                public Builder mergeFrom(Change other) {
                    return this;
                }

                /**
                 * Returns a new instance on each call, holding the same defaults as the shared
                 * one.
                 */
                public Change buildPartial() {
                    return new Change();
                }
            }
        }
    }
}
