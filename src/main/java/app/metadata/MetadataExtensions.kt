/*
 * Declares a contract for reading metadata parts from proto messages: classes, functions,
 * constructors, type aliases, value and type parameters, packages, enum entries and properties.
 * Each read pairs a target object k with a proto message and an ExtensionRegistry and returns
 * nothing, and getters expose the TypeMarker kinds an implementation handles. Implementations are
 * found at runtime through java.util.ServiceLoader, and the companion loads and keeps all of them
 * in one shared list.
 */
package app.metadata

import app.mapping.BitmapLoader
import app.call.CallManager
import app.mapping.FilterDataSource
import app.mapping.FunctionSpec
import app.mapping.ImageDownloader
import app.mapping.Metric
import app.mapping.NameUtil
import app.ui.binding5.SafeActionScheduler
import app.mapping.palette
import registry.ExtensionRegistry
import java.util.ServiceLoader
import proto.ConstructorProto
import proto.Entry2
import proto.EnumEntryProto
import proto.NameResolver
import proto.PackageProto
import proto.TypeAliasProto
import proto.TypeParameterProto
import proto.TypeTable
import proto.ValueParameterProto

interface MetadataExtensions {
    fun getExtensionType(): ExtensionType
    fun getPropertyType(): PropertyType
    fun getConstructorType(): ConstructorType

    fun readClass(k: ImageDownloader, resolver: NameResolver, extensionRegistry: ExtensionRegistry)

    fun getFunctionType(): FunctionType
    fun readFunction(k: FunctionSpec, typeTable: TypeTable, extensionRegistry: ExtensionRegistry)

    fun getClassKindType(): ClassKindType
    fun readConstructor(
        k: BitmapLoader,
        constructorP: ConstructorProto,
        extensionRegistry: ExtensionRegistry
    )

    fun getEnumEntryType(): EnumEntryType
    fun getSealedClassType(): SealedClassType
    fun readTypeAlias(
        k: Metric,
        typeAliasProtoP: TypeAliasProto,
        extensionRegistry: ExtensionRegistry
    )

    fun readValueParameter(
        k: FilterDataSource,
        valueParameterProto: ValueParameterProto,
        extensionRegistry: ExtensionRegistry
    )

    fun readPackage(
        k: SafeActionScheduler,
        packageProto: PackageProto,
        extensionRegistry: ExtensionRegistry
    )

    fun readTypeParameter(
        k: NameUtil,
        typeParameterProto: TypeParameterProto,
        extensionRegistry: ExtensionRegistry
    )

    fun getTypeAliasType(): TypeAliasType
    fun readEnumEntry(
        k: CallManager,
        enumEntryProto: EnumEntryProto,
        extensionRegistry: ExtensionRegistry
    )

    fun getTypeParameterType(): TypeParameterType
    fun readProperty(
        k: palette,
        propertyProto: Entry2,
        extensionRegistry: ExtensionRegistry
    )

    companion object {

        // Looks up providers with this interface's own class loader and copies them into a list.
        // An empty result throws IllegalStateException, whose message names stripped
        // META-INF/services files or a security manager as likely causes.
        private fun loadExtensions() =
            ServiceLoader.load(
                MetadataExtensions::class.java,
                MetadataExtensions::class.java.classLoader
            ).toList().ifEmpty { throw IllegalStateException("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager") }

        // Computed on first access and then reused; the default lazy mode synchronizes that first
        // load, and if loading throws, the exception reaches the caller and the next access tries
        // again.
        val extensions by lazy { loadExtensions() }
    }
}
