/*
 * Reads and writes TellaDorData as a JSON object with the eight PascalCase keys of the web service
 * response, using one delegate adapter per property type. fromJson collects whichever keys appear
 * into locals and records each one found in a bitmask. If all eight keys were present it calls the
 * primary constructor. Otherwise it calls Kotlin's defaults constructor, so absent properties take
 * their declared defaults. The body properties of TellaDorData (logTransferId and the two-factor
 * fields) are never read or written here and keep their initial values.
 */
package com.lorvirio.alarmmobile.model.shared.tellador.webservice.response

import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class TellaDorDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TellaDorData>() {
    /**
     * The position of each name is the index that selectName returns, which the when branches in
     * fromJson match and which also picks the mask bit (1 shl index).
     */
    private val options: Options = Options.of("AccountSetupUrl", "ClientVersionStatus",
            "CustomerPermissions", "DefaultCustomerId", "EnterpriseProperties", "LoginResult",
            "NewVersionDownloadUrl", "SessionToken")

    /**
     * Shared by the three String properties; it passes JSON null through as Kotlin null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accountSetupUrl")

    /**
     * Shared by the three Int properties; it can yield null for a JSON null, which fromJson
     * rejects for each of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "clientVersionStatus")

    private val customerPermissionsAdapter: JsonAdapter<List<CustomerPermissionItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CustomerPermissionItem::class.java),
            emptySet(), "customerPermissions")

    private val enterprisePropertiesAdapter: JsonAdapter<EnterpriseProperties?> =
            moshi.adapter(EnterpriseProperties::class.java, emptySet(), "enterpriseProperties")

    /**
     * Looked up on the first read that lacks a key and reused afterwards; two threads racing here
     * may both look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<TellaDorData>? = null

    @Suppress("NullableProblems")
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TellaDorData").append(')')
    }

    /**
     * Nulls in JSON are accepted for the String, list and EnterpriseProperties fields but raise a
     * JsonDataException, naming both the property and the JSON key, for the three Int fields.
     */
    override fun fromJson(reader: JsonReader): TellaDorData {
        var accountSetupUrl: String? = null
        var clientVersionStatus: Int? = 0
        var customerPermissions: List<CustomerPermissionItem>? = null
        var defaultCustomerId: Int? = 0
        var enterpriseProperties: EnterpriseProperties? = null
        var loginResult: Int? = 0
        var newVersionDownloadUrl: String? = null
        var sessionToken: String? = null
        // Starts with every bit set, and each key read clears its own bit, so a set bit among the
        // low eight means that property was absent and should use its default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Keys outside the eight options are dropped together with their value, so
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountSetupUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    clientVersionStatus = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("clientVersionStatus", "ClientVersionStatus",
                                reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    customerPermissions = customerPermissionsAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    defaultCustomerId = intAdapter.fromJson(reader) ?: throw
                            unexpectedNull("defaultCustomerId", "DefaultCustomerId", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    enterpriseProperties = enterprisePropertiesAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    loginResult = intAdapter.fromJson(reader) ?: throw unexpectedNull("loginResult",
                            "LoginResult", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    newVersionDownloadUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    sessionToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
            }
        }
        reader.endObject()
        // Equal only when all eight low bits were cleared, that is, every key appeared at least
        // once. For example, a body with just LoginResult and SessionToken clears bits 32 and 128,
        // giving 0xFFFFFF5F, so control goes to the else branch.
        return if (mask0 == 0xffffff00.toInt()) {
            TellaDorData(
                accountSetupUrl = accountSetupUrl,
                clientVersionStatus = clientVersionStatus!!,
                customerPermissions = customerPermissions,
                defaultCustomerId = defaultCustomerId!!,
                enterpriseProperties = enterpriseProperties,
                loginResult = loginResult!!,
                newVersionDownloadUrl = newVersionDownloadUrl,
                sessionToken = sessionToken
            )
        }
        else {
            // The parameter list mirrors the primary constructor, followed by the Int mask and the
            // marker type that Kotlin's defaults constructor takes.
            val localConstructor: Constructor<TellaDorData> = this.constructorRef ?:
                    TellaDorData::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, List::class.java,
                            Int::class.javaPrimitiveType, EnterpriseProperties::class.java,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The placeholder 0s still held for absent Int keys are passed but ignored, because
            // their mask bits tell the constructor to use the declared defaults instead.
            localConstructor.newInstance(accountSetupUrl, clientVersionStatus, customerPermissions,
                    defaultCustomerId, enterpriseProperties, loginResult, newVersionDownloadUrl,
                    sessionToken, mask0, null)
        }
    }

    /**
     * Writes all eight keys in the same order as the options list, whatever their values, and
     * leaves out the properties declared in the class body.
     */
    override fun toJson(writer: JsonWriter, value: TellaDorData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("AccountSetupUrl")
        stringAdapter.toJson(writer, value.accountSetupUrl)
        writer.name("ClientVersionStatus")
        intAdapter.toJson(writer, value.clientVersionStatus)
        writer.name("CustomerPermissions")
        customerPermissionsAdapter.toJson(writer, value.customerPermissions)
        writer.name("DefaultCustomerId")
        intAdapter.toJson(writer, value.defaultCustomerId)
        writer.name("EnterpriseProperties")
        enterprisePropertiesAdapter.toJson(writer, value.enterpriseProperties)
        writer.name("LoginResult")
        intAdapter.toJson(writer, value.loginResult)
        writer.name("NewVersionDownloadUrl")
        stringAdapter.toJson(writer, value.newVersionDownloadUrl)
        writer.name("SessionToken")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.endObject()
    }
}
