/*
 * Describes the screens of a navigation graph as a sealed hierarchy whose members turn their
 * declared navigation arguments into two strings: a route pattern with {name} placeholders for
 * registering a destination, and a concrete path with real values for navigating to it. Both
 * strings start from the class's simple name and share one query builder, which is fed either
 * placeholder values or the instance's argsValueMap. Each member that takes arguments has a
 * secondary constructor that fills argsValueMap under the same key its args list declares, so the
 * pattern and the path line up.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.color.EMPTY_STRING
import kotlin.reflect.KClass

sealed interface TelleTixDestination {

    companion object {
        /**
         * Only direct subtypes are listed, so Start, which extends TelleTix, is not among them.
         */
        val allRoutes: List<KClass<out TelleTixDestination>> = TelleTixDestination::class.sealedSubclasses
    }

    // We assume routes like <name>?<arg0>={arg0}&<arg1>={arg1}
    val name: String get() = this::class.java.simpleName
    /**
     * For TelleTix this gives "TelleTix?entryId={entryId}", the pattern the matching destination
     * path must fill.
     */
    val toRoutePath: String get() = name + toRouteQueryString()
    /**
     * For TelleTix("abc") this gives "TelleTix?entryId=abc".
     */
    val toDestinationPath: String get() = name + toQueryParamString()

    /**
     * Members without arguments keep this empty list, so their route pattern and path are both the
     * bare name, for example "PopBackStack".
     */
    val args: List<NamedNavArgument> get() = emptyList()
    private val argsMap: Map<String, NamedNavArgument> get() = args.associateBy { it.name }
    /**
     * This default gives every declared argument a null value. The classes in this hierarchy
     * override it with their constructor map, while the two objects keep this default.
     */
    val argsValueMap: Map<String, String?> get() = args.associate { it.name to null }

    private fun toQueryParamString(
        argsMap: Map<String, String?> = this.argsValueMap
    ): String {

        // An empty map becomes null through ifEmpty, so no "?" is emitted. Otherwise the pairs are
        // joined in map order, so {mode=1} gives "?mode=1". A null value is concatenated as the
        // text "null".
        val queryParams = argsMap.toList().ifEmpty { null }?.let { args ->
            args.joinToString(prefix = "?", separator = "&") { it.first + "=" + it.second }
        }
        return queryParams ?: String.EMPTY_STRING
    }

    private fun toRouteQueryString(
    ): String {
        // Maps each argument name to itself in braces, so entryId becomes "{entryId}", the
        // placeholder form a route pattern needs.
        val routeArgsMap = args.associate { it.name to "{${it.name}}" }
        return toQueryParamString(routeArgsMap)
    }

    open class TelleTix(
        override val argsValueMap: Map<String, String?> = emptyMap()
    ) : TelleTixDestination {

        /**
         * The map key "entryId" matches the name declared in args, which the path must use for the
         * value to reach that argument.
         */
        constructor(entryId: String?) : this(mapOf("entryId" to entryId))

        val index: Int = 1

        override val args: List<NamedNavArgument> = listOf(
            navArgument("entryId") {
                type = NavType.StringType
                nullable = true
            }
        )
    }

    /**
     * Reusing the TelleTix name makes Start resolve to the same route, with no entry id.
     */
    class Start : TelleTix(entryId = null) {
        override val name: String
            get() = TelleTix::class.java.simpleName
    }

    class DorveNo(
        override val argsValueMap: Map<String, String?> = emptyMap(),
    ) : TelleTixDestination {

        /**
         * A null mode puts a null value under "mode".
         */
        constructor(mode: DorveNoMode?) : this(mapOf("mode" to mode?.value))

        enum class DorveNoMode(val value: String) {
            ConversationStart("0"),
            SessionStart("1"),
            SubmissionReceipt("2"),
            ;

            companion object {
                fun fromString(value: String?): DorveNoMode {
                    // Matches on the stored string, not the enum name. Null or an unmatched value
                    // such as "9" falls back to SubmissionReceipt, while "1" gives SessionStart.
                    return DorveNoMode.values().firstOrNull { it.value == value } ?: SubmissionReceipt
                }
            }
        }

        val index: Int = 2

        override val args: List<NamedNavArgument> = listOf(
            navArgument("mode") {
                type = NavType.StringType
                nullable = true
            }
        )
    }

    class Form(
        override val argsValueMap: Map<String, String?> = emptyMap()
    ) : TelleTixDestination {

        constructor(entryId: String) : this(mapOf("entryId" to entryId))

        val index: Int = 3

        /**
         * Unlike TelleTix, this argument is not nullable, matching the non-null constructor
         * parameter.
         */
        override val args: List<NamedNavArgument> = listOf(
            navArgument("entryId") {
                type = NavType.StringType
            }
        )
    }

    /**
     * Options and TranscriptViewer implement the interface directly, so although they are nested
     * here they appear in allRoutes alongside this object. Neither declares args, so their routes
     * are just "Options" and "TranscriptViewer".
     */
    object OptionsDestination : TelleTixDestination {
        val index: Int = 4

        class Options(
            override val argsValueMap: Map<String, String?> = emptyMap()
        ) : TelleTixDestination {
            val index: Int = 1
        }

        class TranscriptViewer(
            override val argsValueMap: Map<String, String?> = emptyMap()
        ) : TelleTixDestination {
            val index: Int = 2
        }
    }

    class AttachmentViewer(
        override val argsValueMap: Map<String, String?> = emptyMap()
    ) : TelleTixDestination {

        constructor(attachmentId: String?) : this(mapOf("attachmentId" to attachmentId))

        val index: Int = 5
        override val args: List<NamedNavArgument> = listOf(
            navArgument("attachmentId") {
                type = NavType.StringType
            }
        )
    }

    object PopBackStack : TelleTixDestination {
        val index: Int = 0
    }
}
