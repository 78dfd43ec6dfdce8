/*
 * Declares protobuf-lite extension fields that attach annotation lists, an int and a single
 * argument value to several proto message types, and adds them to a registry. Each field binds a
 * containing message type, a field number, a wire type and a Java value class. Parsing recognizes
 * extensions only when the registry it is given holds them, so registerAllExtensions must run on
 * that registry before messages are parsed with it.
 */
package messages.extensions;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

import proto.AnnotationMessage;
import proto.ClassMessage;
import proto.DeviceMessage;
import proto.EntityMessage;
import events.EventMessage;
import proto.HeaderMessage;
import proto.SceneMessage;
import proto.StateMessage;
import proto.TimerMessage;
import proto.ZoneMessage;

/**
 * Represents extension values added to proto messages.
 */
public final class ProtoExtensions {

    /**
     * Singular int32 extension of HeaderMessage at field 151; reading it when absent yields the
     * default 0, and the two nulls mean it has neither a message prototype nor an enum map.
     */
    public static final GeneratedMessageLite.GeneratedExtension<HeaderMessage, Integer> intExtension = GeneratedMessageLite
            .newSingularGeneratedExtension(HeaderMessage.getDefaultInstance(), 0, null, null, 151,
                    WireFormat.FieldType.INT32, Integer.class);

    /**
     * Repeated AnnotationMessage extension at field 150, not packed; number 150 recurs on the
     * Event, Device, Entity, State, Scene, Zone and Timer extensions below, which does not clash
     * because extension numbers are scoped to their containing message type.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ClassMessage, List<AnnotationMessage>> classExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ClassMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 150, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    public static final GeneratedMessageLite.GeneratedExtension<EventMessage, List<AnnotationMessage>> eventExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(EventMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 150, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    public static final GeneratedMessageLite.GeneratedExtension<DeviceMessage, List<AnnotationMessage>> deviceExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(DeviceMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 150, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    /**
     * EntityMessage carries four extensions, so their numbers must stay distinct within it: output
     * uses 150, template 151, input 152 and result 153.
     */
    public static final GeneratedMessageLite.GeneratedExtension<EntityMessage, List<AnnotationMessage>> outputExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(EntityMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 150, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    public static final GeneratedMessageLite.GeneratedExtension<EntityMessage, List<AnnotationMessage>> inputExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(EntityMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 152, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    public static final GeneratedMessageLite.GeneratedExtension<EntityMessage, List<AnnotationMessage>> resultExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(EntityMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 153, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    /**
     * Singular message extension: the first default instance is the value returned when the field
     * is absent, the second is the prototype used to parse it, and the enum map is null because
     * the type is not an enum.
     */
    public static final GeneratedMessageLite.GeneratedExtension<EntityMessage, AnnotationMessage.Argument.Value> templateExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(EntityMessage.getDefaultInstance(),
                    AnnotationMessage.Argument.Value.getDefaultInstance(),
                    AnnotationMessage.Argument.Value.getDefaultInstance(),
                    null, 151, WireFormat.FieldType.MESSAGE, AnnotationMessage.Argument.Value.class);

    public static final GeneratedMessageLite.GeneratedExtension<StateMessage, List<AnnotationMessage>> stateExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(StateMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 150, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    public static final GeneratedMessageLite.GeneratedExtension<SceneMessage, List<AnnotationMessage>> sceneExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(SceneMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 150, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    public static final GeneratedMessageLite.GeneratedExtension<ZoneMessage, List<AnnotationMessage>> zoneExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(ZoneMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 150, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    public static final GeneratedMessageLite.GeneratedExtension<TimerMessage, List<AnnotationMessage>> timerExtension =
            GeneratedMessageLite.newRepeatedGeneratedExtension(TimerMessage.getDefaultInstance(),
                    AnnotationMessage.getDefaultInstance(),
                    null, 150, WireFormat.FieldType.MESSAGE, false, AnnotationMessage.class);

    /**
     * Adds all twelve extensions declared above; the registry must hold them before parsing for
     * these fields to come back as the typed values declared here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(intExtension);
        registry.add(classExtension);
        registry.add(eventExtension);
        registry.add(deviceExtension);
        registry.add(outputExtension);
        registry.add(inputExtension);
        registry.add(resultExtension);
        registry.add(templateExtension);
        registry.add(stateExtension);
        registry.add(sceneExtension);
        registry.add(zoneExtension);
        registry.add(timerExtension);
    }
}
