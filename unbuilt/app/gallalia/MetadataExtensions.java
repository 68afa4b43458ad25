/*
 * Defines twelve protobuf extensions on Kotlin metadata messages, each tying a field number on a
 * containing message type to a value type; registerExtensions passes all twelve to the given
 * registry. The static initializer builds every field when the class loads, so they are set before
 * registerExtensions can read them. Most hold ProtoBuf$Annotation messages under number 150. The
 * package extension holds an int32, and the extensions on ProtoBuf$Property use distinct numbers.
 */
package app.gallalia;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat$FieldType;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;
import kotlin.reflect.jvm.internal.impl.protobuf.n_2;

public abstract class MetadataExtensions {
    public static final n_2 argumentValueAnnotation;
    public static final n_2 classAnnotation;
    public static final n_2 constructorAnnotation;
    public static final n_2 enumEntryAnnotation;
    public static final n_2 functionAnnotation;
    public static final n_2 packageAnnotation;
    public static final n_2 parameterAnnotation;
    public static final n_2 propertyAnnotation;
    public static final n_2 propertyGetterAnnotation;
    public static final n_2 propertySetterAnnotation;
    public static final n_2 typeAnnotation;
    public static final n_2 typeParameterAnnotation;

    /**
     * Each of the twelve fields is passed to registry.a exactly once, one call per field.
     */
    public static void registerExtensions(h_2 registry) {
        registry.a(packageAnnotation);
        registry.a(classAnnotation);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(argumentValueAnnotation);
        registry.a(enumEntryAnnotation);
        registry.a(parameterAnnotation);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
    }

    static {
        ProtoBuf$Package defaultPackage = ProtoBuf$Package.a;
        ProtoBuf$Annotation defaultAnnotation = ProtoBuf$Annotation.a;
        WireFormat$FieldType int32Type = WireFormat$FieldType.INT32;
        // Package extension: an int32 payload read as Integer under number 151, built with h
        // rather than the g used for the annotation extensions.
        packageAnnotation = GeneratedMessageLite.h(defaultPackage, 0, null, 151, int32Type, Integer.class);
        ProtoBuf$Class defaultClass = ProtoBuf$Class.a;
        WireFormat$FieldType messageType = WireFormat$FieldType.MESSAGE;
        // Each annotation extension passes the container's default instance, the annotation
        // default instance, field number 150, MESSAGE and ProtoBuf$Annotation.class.
        classAnnotation = GeneratedMessageLite.g(defaultClass, defaultAnnotation, 150, messageType, ProtoBuf$Annotation.class);
        ProtoBuf$Constructor defaultConstructor = ProtoBuf$Constructor.a;
        constructorAnnotation = GeneratedMessageLite.g(defaultConstructor, defaultAnnotation, 150, messageType, ProtoBuf$Annotation.class);
        ProtoBuf$Function defaultFunction = ProtoBuf$Function.a;
        functionAnnotation = GeneratedMessageLite.g(defaultFunction, defaultAnnotation, 150, messageType, ProtoBuf$Annotation.class);
        ProtoBuf$Property defaultProperty = ProtoBuf$Property.a;
        propertyAnnotation = GeneratedMessageLite.g(defaultProperty, defaultAnnotation, 150, messageType, ProtoBuf$Annotation.class);
        // Getter and setter share the ProtoBuf$Property container with propertyAnnotation, so they
        // take 152 and 153 instead of 150; field numbers need only differ within one container
        // type.
        propertyGetterAnnotation = GeneratedMessageLite.g(defaultProperty, defaultAnnotation, 152, messageType, ProtoBuf$Annotation.class);
        propertySetterAnnotation = GeneratedMessageLite.g(defaultProperty, defaultAnnotation, 153, messageType, ProtoBuf$Annotation.class);
        ProtoBuf$Annotation.Argument.Value value = ProtoBuf$Annotation.Argument.Value.a;
        // Also attached to ProtoBuf$Property, under 151, which is still free there even though the
        // package extension uses 151 on its own container; Property now carries 150, 151, 152 and
        // 153.
        argumentValueAnnotation = GeneratedMessageLite.h(defaultProperty, value, value, 151, messageType, ProtoBuf$Annotation.Argument.Value.class);
        ProtoBuf$EnumEntry defaultEnumEntry = ProtoBuf$EnumEntry.a;
        // From here on each container type is used only once, so all of them reuse 150.
        enumEntryAnnotation = GeneratedMessageLite.g(defaultEnumEntry, defaultAnnotation, 150, messageType, ProtoBuf$Annotation.class);
        ProtoBuf$ValueParameter defaultValueParameter = ProtoBuf$ValueParameter.a;
        parameterAnnotation = GeneratedMessageLite.g(defaultValueParameter, defaultAnnotation, 150, messageType, ProtoBuf$Annotation.class);
        ProtoBuf$Type defaultType = ProtoBuf$Type.a;
        typeAnnotation = GeneratedMessageLite.g(defaultType, defaultAnnotation, 150, messageType, ProtoBuf$Annotation.class);
        ProtoBuf$TypeParameter defaultTypeParameter = ProtoBuf$TypeParameter.a;
        typeParameterAnnotation = GeneratedMessageLite.g(defaultTypeParameter, defaultAnnotation, 150, messageType, ProtoBuf$Annotation.class);
    }
}
