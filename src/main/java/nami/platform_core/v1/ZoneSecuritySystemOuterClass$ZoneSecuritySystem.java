package nami.platform_core.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ZoneSecuritySystemOuterClass$ZoneSecuritySystem extends
        GeneratedMessageLite<ZoneSecuritySystemOuterClass$ZoneSecuritySystem, ZoneSecuritySystemBuilder>
        implements MessageLiteOrBuilder {
    private ZoneSecuritySystemOuterClass$ZoneSecuritySystem() {
    }

    // Package-level access to the default instance.
    static ZoneSecuritySystemOuterClass$ZoneSecuritySystem defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static final class Alert extends
            GeneratedMessageLite<Alert, ZoneSecuritySystemAlertBuilder> implements
            ZoneSecuritySystemAlertOrBuilder {
        private Alert() {
        }

        // Package-level access to the default instance.
        static Alert defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        private long timestampNs_;
        private int triggerCase_ = 0;
        private Object trigger_;

        public static final int TIMESTAMP_NS_FIELD_NUMBER = 2;


        public long getTimestampNs() {
            return timestampNs_;
        }


        private void setTimestampNs(long value) {

            timestampNs_ = value;
        }


        private void clearTimestampNs() {

            timestampNs_ = 0L;
        }

        public static final int TRIGGER_MOTION_FIELD_NUMBER = 3;

        public boolean hasTriggerMotion() {
            return triggerCase_ == 3;
        }


        public AlertTriggerMotion getTriggerMotion() {
            if (triggerCase_ == 3) {
                return (AlertTriggerMotion) trigger_;
            }
            return AlertTriggerMotion.getDefaultInstance();
        }


        private void setTriggerMotion(AlertTriggerMotion value) {
            value.getClass();
            trigger_ = value;
            triggerCase_ = 3;
        }

        private void mergeTriggerMotion(AlertTriggerMotion value) {
            value.getClass();
            if (triggerCase_ == 3 && trigger_ != AlertTriggerMotion.getDefaultInstance()) {
                trigger_ = AlertTriggerMotion.newBuilder((AlertTriggerMotion) trigger_)
                        .mergeFrom(value).buildPartial();
            } else {
                trigger_ = value;
            }
            triggerCase_ = 3;
        }


        private void clearTriggerMotion() {
            if (triggerCase_ == 3) {
                triggerCase_ = 0;
                trigger_ = null;
            }
        }

        public static final int TRIGGER_DEVICE_FIELD_NUMBER = 4;

        public boolean hasTriggerDevice() {
            return triggerCase_ == 4;
        }


        public AlertTriggerDevice getTriggerDevice() {
            if (triggerCase_ == 4) {
                return (AlertTriggerDevice) trigger_;
            }
            return AlertTriggerDevice.getDefaultInstance();
        }


        private void setTriggerDevice(AlertTriggerDevice value) {
            value.getClass();
            trigger_ = value;
            triggerCase_ = 4;
        }

        private void mergeTriggerDevice(AlertTriggerDevice value) {
            value.getClass();
            if (triggerCase_ == 4 && trigger_ != AlertTriggerDevice.getDefaultInstance()) {
                trigger_ = AlertTriggerDevice.newBuilder((AlertTriggerDevice) trigger_)
                        .mergeFrom(value).buildPartial();
            } else {
                trigger_ = value;
            }
            triggerCase_ = 4;
        }


        private void clearTriggerDevice() {
            if (triggerCase_ == 4) {
                triggerCase_ = 0;
                trigger_ = null;
            }
        }

        public static final int TRIGGER_MOTION_DETECTOR_DEVICE_FIELD_NUMBER = 5;

        public boolean hasTriggerMotionDetectorDevice() {
            return triggerCase_ == 5;
        }


        public AlertTriggerDevice getTriggerMotionDetectorDevice() {
            if (triggerCase_ == 5) {
                return (AlertTriggerDevice) trigger_;
            }
            return AlertTriggerDevice.getDefaultInstance();
        }


        private void setTriggerMotionDetectorDevice(AlertTriggerDevice value) {
            value.getClass();
            trigger_ = value;
            triggerCase_ = 5;
        }

        private void mergeTriggerMotionDetectorDevice(AlertTriggerDevice value) {
            value.getClass();
            if (triggerCase_ == 5 && trigger_ != AlertTriggerDevice.getDefaultInstance()) {
                trigger_ = AlertTriggerDevice.newBuilder((AlertTriggerDevice) trigger_)
                        .mergeFrom(value).buildPartial();
            } else {
                trigger_ = value;
            }
            triggerCase_ = 5;
        }


        private void clearTriggerMotionDetectorDevice() {
            if (triggerCase_ == 5) {
                triggerCase_ = 0;
                trigger_ = null;
            }
        }

        public MotionTriggerType getTriggerCase() {
            switch (triggerCase_) {
                case 0:
                    return MotionTriggerType.TRIGGER_NOT_SET;
                case 3:
                    return MotionTriggerType.TRIGGER_MOTION;
                case 4:
                    return MotionTriggerType.TRIGGER_DEVICE;
                case 5:
                    return MotionTriggerType.TRIGGER_MOTION_DETECTOR_DEVICE;
                default:
                    return null;
            }
        }

        private void clearTrigger() {
            triggerCase_ = 0;
            trigger_ = null;
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;

        public int getTypeValue() {
            return type_;
        }

        public AlertType getType() {
            AlertType result;
            switch (type_) {
                case 0:
                    result = AlertType.ALERT_TYPE_UNSPECIFIED;
                    break;
                case 1:
                    result = AlertType.ALERT_TYPE_INTRUSION;
                    break;
                case 2:
                    result = AlertType.ALERT_TYPE_MOTION;
                    break;
                default:
                    result = null;
                    break;
            }
            return result == null ? AlertType.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        private void setType(AlertType value) {
            type_ = value.getNumber();

        }

        private void clearType() {

            type_ = 0;
        }

        public static Alert parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Alert parseFrom(java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Alert parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Alert parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Alert parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Alert parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Alert parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Alert parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Alert parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Alert parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Alert parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Alert parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZoneSecuritySystemAlertBuilder newBuilder() {
            return (ZoneSecuritySystemAlertBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static ZoneSecuritySystemAlertBuilder newBuilder(Alert prototype) {
            return (ZoneSecuritySystemAlertBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Alert();
                }
                case NEW_BUILDER: {
                    return new ZoneSecuritySystemAlertBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects =
                            new Object[]{
                                    "trigger_",
                                    "triggerCase_",
                                    "type_",
                                    "timestampNs_",
                                    AlertTriggerMotion.class,
                                    AlertTriggerDevice.class,
                                    AlertTriggerDevice.class,
                            };
                    String info =
                            "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0003\u0003<\u0000\u0004<" +
                                    "\u0000\u0005<\u0000";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Alert> parser = PARSER;
                    if (parser == null) {
                        synchronized (Alert.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<Alert>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final Alert DEFAULT_INSTANCE;
        static {
            Alert defaultInstance = new Alert();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Alert.class, defaultInstance);
        }

        public static Alert getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Alert> PARSER;

        public static Parser<Alert> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class PanicAlert extends
            GeneratedMessageLite<PanicAlert, PanicAlertBuilder> implements
            PanicAlertOrBuilder {
        private PanicAlert() {
        }

        // Package-level access to the default instance.
        static PanicAlert defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        private Object trigger_;
        private int triggerCase_ = 0;

        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        public long getUid() {
            return uid_;
        }


        private void setUid(long value) {

            uid_ = value;
        }


        private void clearUid() {

            uid_ = 0L;
        }

        public static final int TIMESTAMP_NS_FIELD_NUMBER = 2;
        private long timestampNs_;

        public long getTimestampNs() {
            return timestampNs_;
        }


        private void setTimestampNs(long value) {

            timestampNs_ = value;
        }


        private void clearTimestampNs() {

            timestampNs_ = 0L;
        }

        public static final int TRIGGER_DEVICE_FIELD_NUMBER = 3;

        public boolean hasTriggerDevice() {
            return triggerCase_ == 3;
        }


        public AlertTriggerDevice getTriggerDevice() {
            if (triggerCase_ == 3) {
                return (AlertTriggerDevice) trigger_;
            }
            return AlertTriggerDevice.getDefaultInstance();
        }


        private void setTriggerDevice(AlertTriggerDevice value) {
            value.getClass();
            trigger_ = value;
            triggerCase_ = 3;
        }

        private void mergeTriggerDevice(AlertTriggerDevice value) {
            value.getClass();
            if (triggerCase_ == 3 && trigger_ != AlertTriggerDevice.getDefaultInstance()) {
                trigger_ = AlertTriggerDevice.newBuilder((AlertTriggerDevice) trigger_)
                        .mergeFrom(value).buildPartial();
            } else {
                trigger_ = value;
            }
            triggerCase_ = 3;
        }


        private void clearTriggerDevice() {
            if (triggerCase_ == 3) {
                triggerCase_ = 0;
                trigger_ = null;
            }
        }

        public static final int TRIGGER_USER_FIELD_NUMBER = 4;

        public boolean hasTriggerUser() {
            return triggerCase_ == 4;
        }


        public AlertTriggerUser getTriggerUser() {
            if (triggerCase_ == 4) {
                return (AlertTriggerUser) trigger_;
            }
            return AlertTriggerUser.getDefaultInstance();
        }


        private void setTriggerUser(AlertTriggerUser value) {
            value.getClass();
            trigger_ = value;
            triggerCase_ = 4;
        }

        private void mergeTriggerUser(AlertTriggerUser value) {
            value.getClass();
            if (triggerCase_ == 4 && trigger_ != AlertTriggerUser.getDefaultInstance()) {
                trigger_ = AlertTriggerUser.newBuilder((AlertTriggerUser) trigger_)
                        .mergeFrom(value).buildPartial();
            } else {
                trigger_ = value;
            }
            triggerCase_ = 4;
        }


        private void clearTriggerUser() {
            if (triggerCase_ == 4) {
                triggerCase_ = 0;
                trigger_ = null;
            }
        }

        public AlertTriggerType getTriggerCase() {
            switch (triggerCase_) {
                case 0:
                    return AlertTriggerType.TRIGGER_NOT_SET;
                case 3:
                    return AlertTriggerType.TRIGGER_DEVICE;
                case 4:
                    return AlertTriggerType.TRIGGER_USER;
                default:
                    return null;
            }
        }

        private void clearTrigger() {
            triggerCase_ = 0;
            trigger_ = null;
        }

        public static PanicAlert parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PanicAlert parseFrom(java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PanicAlert parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PanicAlert parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PanicAlert parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PanicAlert parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PanicAlert parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PanicAlert parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PanicAlert parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PanicAlert parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PanicAlert parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PanicAlert parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PanicAlertBuilder newBuilder() {
            return (PanicAlertBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static PanicAlertBuilder newBuilder(PanicAlert prototype) {
            return (PanicAlertBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PanicAlert();
                }
                case NEW_BUILDER: {
                    return new PanicAlertBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects =
                            new Object[]{
                                    "trigger_",
                                    "triggerCase_",
                                    "uid_",
                                    "timestampNs_",
                                    AlertTriggerDevice.class,
                                    AlertTriggerUser.class,
                            };
                    String info =
                            "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003<\u0000\u0004<" +
                                    "\u0000";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PanicAlert> parser = PARSER;
                    if (parser == null) {
                        synchronized (PanicAlert.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PanicAlert>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final PanicAlert DEFAULT_INSTANCE;
        static {
            PanicAlert defaultInstance = new PanicAlert();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    PanicAlert.class, defaultInstance);
        }

        public static PanicAlert getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PanicAlert> PARSER;

        public static Parser<PanicAlert> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final int PLACE_ID_FIELD_NUMBER = 1;
    private long placeId_;

    public long getPlaceId() {
        return placeId_;
    }


    private void setPlaceId(long value) {

        placeId_ = value;
    }


    private void clearPlaceId() {

        placeId_ = 0L;
    }

    public static final int ZONE_ID_FIELD_NUMBER = 2;
    private long zoneId_;


    public long getZoneId() {
        return zoneId_;
    }


    private void setZoneId(long value) {

        zoneId_ = value;
    }


    private void clearZoneId() {

        zoneId_ = 0L;
    }

    public static final int ALERT_MODE_FIELD_NUMBER = 3;
    private int alertMode_;

    public int getAlertModeValue() {
        return alertMode_;
    }

    public AlertMode getAlertMode() {
        AlertMode result;
        switch (alertMode_) {
            case 0:
                result = AlertMode.ALERT_MODE_UNSPECIFIED;
                break;
            case 1:
                result = AlertMode.ALERT_MODE_RELAXED;
                break;
            case 2:
                result = AlertMode.ALERT_MODE_AWARE;
                break;
            case 3:
                result = AlertMode.ALERT_MODE_ARMED;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? AlertMode.UNRECOGNIZED : result;
    }

    private void setAlertModeValue(int value) {
        alertMode_ = value;
    }

    private void setAlertMode(AlertMode value) {
        alertMode_ = value.getNumber();

    }

    private void clearAlertMode() {

        alertMode_ = 0;
    }

    public static final int ACTIVE_ALERTS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<Alert> activeAlerts_ = GeneratedMessageLite.emptyProtobufList();
    private void ensureActiveAlertsIsMutable() {
        Internal.ProtobufList<Alert> tmp = activeAlerts_;
        if (!tmp.isModifiable()) {
            activeAlerts_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public List<Alert> getActiveAlertsList() {
        return activeAlerts_;
    }

    public List<? extends ZoneSecuritySystemAlertOrBuilder>
    getActiveAlertsOrBuilderList() {
        return activeAlerts_;
    }

    public int getActiveAlertsCount() {
        return activeAlerts_.size();
    }

    public Alert getActiveAlerts(int index) {
        return activeAlerts_.get(index);
    }

    public ZoneSecuritySystemAlertOrBuilder getActiveAlertsOrBuilder(
            int index) {
        return activeAlerts_.get(index);
    }

    private void setActiveAlerts(
            int index, Alert value) {
        value.getClass();
        ensureActiveAlertsIsMutable();
        activeAlerts_.set(index, value);
    }

    private void addActiveAlerts(Alert value) {
        value.getClass();
        ensureActiveAlertsIsMutable();
        activeAlerts_.add(value);
    }

    private void addActiveAlerts(
            int index, Alert value) {
        value.getClass();
        ensureActiveAlertsIsMutable();
        activeAlerts_.add(index, value);
    }

    private void addAllActiveAlerts(
            Iterable<? extends Alert> values) {
        ensureActiveAlertsIsMutable();
        AbstractMessageLite.addAll(values, activeAlerts_);
    }

    private void clearActiveAlerts() {
        activeAlerts_ = emptyProtobufList();
    }

    private void removeActiveAlerts(int index) {
        ensureActiveAlertsIsMutable();
        activeAlerts_.remove(index);
    }

    public static final int TIMESTAMP_NS_FIELD_NUMBER = 5;
    private long timestampNs_;

    public long getTimestampNs() {
        return timestampNs_;
    }

    private void setTimestampNs(long value) {

        timestampNs_ = value;
    }

    private void clearTimestampNs() {

        timestampNs_ = 0L;
    }

    public static final int ACTIVE_PANIC_ALERTS_FIELD_NUMBER = 6;
    private Internal.ProtobufList<PanicAlert> activePanicAlerts_ = GeneratedMessageLite.emptyProtobufList();
    private void ensureActivePanicAlertsIsMutable() {
        Internal.ProtobufList<PanicAlert> tmp = activePanicAlerts_;
        if (!tmp.isModifiable()) {
            activePanicAlerts_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public List<PanicAlert> getActivePanicAlertsList() {
        return activePanicAlerts_;
    }

    public List<? extends PanicAlertOrBuilder>
    getActivePanicAlertsOrBuilderList() {
        return activePanicAlerts_;
    }

    public int getActivePanicAlertsCount() {
        return activePanicAlerts_.size();
    }

    public PanicAlert getActivePanicAlerts(int index) {
        return activePanicAlerts_.get(index);
    }

    public PanicAlertOrBuilder getActivePanicAlertsOrBuilder(
            int index) {
        return activePanicAlerts_.get(index);
    }

    private void setActivePanicAlerts(
            int index, PanicAlert value) {
        value.getClass();
        ensureActivePanicAlertsIsMutable();
        activePanicAlerts_.set(index, value);
    }

    private void addActivePanicAlerts(PanicAlert value) {
        value.getClass();
        ensureActivePanicAlertsIsMutable();
        activePanicAlerts_.add(value);
    }

    private void addActivePanicAlerts(
            int index, PanicAlert value) {
        value.getClass();
        ensureActivePanicAlertsIsMutable();
        activePanicAlerts_.add(index, value);
    }

    private void addAllActivePanicAlerts(
            Iterable<? extends PanicAlert> values) {
        ensureActivePanicAlertsIsMutable();
        AbstractMessageLite.addAll(values, activePanicAlerts_);
    }

    private void clearActivePanicAlerts() {
        activePanicAlerts_ = emptyProtobufList();
    }

    private void removeActivePanicAlerts(int index) {
        ensureActivePanicAlertsIsMutable();
        activePanicAlerts_.remove(index);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ZoneSecuritySystemBuilder newBuilder() {
        return (ZoneSecuritySystemBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ZoneSecuritySystemBuilder newBuilder(ZoneSecuritySystemOuterClass$ZoneSecuritySystem prototype) {
        return (ZoneSecuritySystemBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ZoneSecuritySystemOuterClass$ZoneSecuritySystem();
            }
            case NEW_BUILDER: {
                return new ZoneSecuritySystemBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "placeId_",
                                "zoneId_",
                                "alertMode_",
                                "activeAlerts_",
                                Alert.class,
                                "timestampNs_",
                                "activePanicAlerts_",
                                PanicAlert.class,
                        };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u0003\u0002\u0003\u0003\f\u0004\u001b\u0005" +
                                "\u0003\u0006\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return ZoneSecuritySystemOuterClass$ZoneSecuritySystem.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ZoneSecuritySystemOuterClass$ZoneSecuritySystem> parser = PARSER;
                if (parser == null) {
                    synchronized (ZoneSecuritySystemOuterClass$ZoneSecuritySystem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ZoneSecuritySystemOuterClass$ZoneSecuritySystem>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final ZoneSecuritySystemOuterClass$ZoneSecuritySystem DEFAULT_INSTANCE;
    static {
        ZoneSecuritySystemOuterClass$ZoneSecuritySystem defaultInstance = new ZoneSecuritySystemOuterClass$ZoneSecuritySystem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ZoneSecuritySystemOuterClass$ZoneSecuritySystem.class, defaultInstance);
    }

    public static ZoneSecuritySystemOuterClass$ZoneSecuritySystem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ZoneSecuritySystemOuterClass$ZoneSecuritySystem> PARSER;

    public static Parser<ZoneSecuritySystemOuterClass$ZoneSecuritySystem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class AlertTriggerUser extends
            GeneratedMessageLite<AlertTriggerUser, ZoneSecuritySystemAlertTriggerUserBuilder> implements
            MessageLiteOrBuilder {
        private AlertTriggerUser() {
        }

        // Package-level access to the default instance.
        static AlertTriggerUser defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static final int PLACE_USER_ID_FIELD_NUMBER = 1;
        private int placeUserId_;

        public int getPlaceUserId() {
            return placeUserId_;
        }


        private void setPlaceUserId(int value) {

            placeUserId_ = value;
        }


        private void clearPlaceUserId() {

            placeUserId_ = 0;
        }

        public static final int USERNAME_FIELD_NUMBER = 2;
        private String username_ = "";


        public String getUsername() {
            return username_;
        }


        public ByteString
                getUsernameBytes() {
            return ByteString.copyFromUtf8(username_);
        }

        private void setUsername(
                String value) {
            value.getClass();

            username_ = value;
        }

        private void clearUsername() {

            username_ = getDefaultInstance().getUsername();
        }

        /**
         * @param value The bytes for username to set.
         */
        private void setUsernameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            username_ = value.toStringUtf8();

        }

        public static AlertTriggerUser parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlertTriggerUser parseFrom(java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlertTriggerUser parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlertTriggerUser parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlertTriggerUser parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlertTriggerUser parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlertTriggerUser parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlertTriggerUser parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlertTriggerUser parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AlertTriggerUser parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AlertTriggerUser parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AlertTriggerUser parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZoneSecuritySystemAlertTriggerUserBuilder newBuilder() {
            return (ZoneSecuritySystemAlertTriggerUserBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static ZoneSecuritySystemAlertTriggerUserBuilder newBuilder(AlertTriggerUser prototype) {
            return (ZoneSecuritySystemAlertTriggerUserBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AlertTriggerUser();
                }
                case NEW_BUILDER: {
                    return new ZoneSecuritySystemAlertTriggerUserBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects =
                            new Object[]{
                                    "placeUserId_",
                                    "username_",
                            };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u0208";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AlertTriggerUser> parser = PARSER;
                    if (parser == null) {
                        synchronized (AlertTriggerUser.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<AlertTriggerUser>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AlertTriggerUser DEFAULT_INSTANCE;
        static {
            AlertTriggerUser defaultInstance = new AlertTriggerUser();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    AlertTriggerUser.class, defaultInstance);
        }

        public static AlertTriggerUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AlertTriggerUser> PARSER;

        public static Parser<AlertTriggerUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class AlertTriggerDevice extends
            GeneratedMessageLite<AlertTriggerDevice, ZoneSecuritySystemAlertTriggerDeviceBuilder> implements
            MessageLiteOrBuilder {
        private AlertTriggerDevice() {
        }

        // Package-level access to the default instance.
        static AlertTriggerDevice defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static final int UID_FIELD_NUMBER = 1;

        /**
         * <code>uint64 uid = 1;</code>
         */
        private long uid_;

        /**
         * <code>uint64 uid = 1;</code>
         */
        public long getUid() {
            return uid_;
        }

        /**
         * <code>uint64 uid = 1;</code>
         */
        private void setUid(long value) {

            uid_ = value;
        }

        /**
         * <code>uint64 uid = 1;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static AlertTriggerDevice parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlertTriggerDevice parseFrom(java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlertTriggerDevice parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlertTriggerDevice parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlertTriggerDevice parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlertTriggerDevice parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlertTriggerDevice parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlertTriggerDevice parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlertTriggerDevice parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AlertTriggerDevice parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AlertTriggerDevice parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AlertTriggerDevice parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZoneSecuritySystemAlertTriggerDeviceBuilder newBuilder() {
            return (ZoneSecuritySystemAlertTriggerDeviceBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static ZoneSecuritySystemAlertTriggerDeviceBuilder newBuilder(AlertTriggerDevice prototype) {
            return (ZoneSecuritySystemAlertTriggerDeviceBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AlertTriggerDevice();
                }
                case NEW_BUILDER: {
                    return new ZoneSecuritySystemAlertTriggerDeviceBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects =
                            new Object[]{
                                    "uid_",
                            };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AlertTriggerDevice> parser = PARSER;
                    if (parser == null) {
                        synchronized (AlertTriggerDevice.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<AlertTriggerDevice>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AlertTriggerDevice DEFAULT_INSTANCE;
        static {
            AlertTriggerDevice defaultInstance = new AlertTriggerDevice();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    AlertTriggerDevice.class, defaultInstance);
        }

        public static AlertTriggerDevice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AlertTriggerDevice> PARSER;

        public static Parser<AlertTriggerDevice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class AlertTriggerMotion extends
            GeneratedMessageLite<AlertTriggerMotion, ZoneSecuritySystemAlertTriggerMotionBuilder> implements
            MessageLiteOrBuilder {
        private AlertTriggerMotion() {
        }

        // Package-level access to the default instance.
        static AlertTriggerMotion defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static final int DUMMY_FIELD_NUMBER = 1;
        private boolean dummy_;

        public boolean getDummy() {
            return dummy_;
        }


        private void setDummy(boolean value) {

            dummy_ = value;
        }


        private void clearDummy() {

            dummy_ = false;
        }

        public static AlertTriggerMotion parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlertTriggerMotion parseFrom(java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlertTriggerMotion parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlertTriggerMotion parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlertTriggerMotion parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlertTriggerMotion parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlertTriggerMotion parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlertTriggerMotion parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlertTriggerMotion parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AlertTriggerMotion parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AlertTriggerMotion parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AlertTriggerMotion parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZoneSecuritySystemAlertTriggerMotionBuilder newBuilder() {
            return (ZoneSecuritySystemAlertTriggerMotionBuilder) DEFAULT_INSTANCE.createBuilder();
        }
        public static ZoneSecuritySystemAlertTriggerMotionBuilder newBuilder(AlertTriggerMotion prototype) {
            return (ZoneSecuritySystemAlertTriggerMotionBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AlertTriggerMotion();
                }
                case NEW_BUILDER: {
                    return new ZoneSecuritySystemAlertTriggerMotionBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects =
                            new Object[]{
                                    "dummy_",
                            };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AlertTriggerMotion> parser = PARSER;
                    if (parser == null) {
                        synchronized (AlertTriggerMotion.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<AlertTriggerMotion>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AlertTriggerMotion DEFAULT_INSTANCE;
        static {
            AlertTriggerMotion defaultInstance = new AlertTriggerMotion();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    AlertTriggerMotion.class, defaultInstance);
        }

        public static AlertTriggerMotion getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AlertTriggerMotion> PARSER;

        public static Parser<AlertTriggerMotion> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
