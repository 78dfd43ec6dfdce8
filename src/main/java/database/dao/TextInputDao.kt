/*
 * Writes FormInput.TextInput entities into the `DatabaseTextInput` table through Room's connection
 * API. Update addresses rows by the pair of a text `id` and the numeric `parentSectionId`, and the
 * insert binds both as given with no nullif mapping. Bind routines turn the required flag into 1,
 * 0 or NULL, widen the character limit to a long, and store four enum fields as text using the
 * private mapping functions. The suspend insert, insertAll and update methods each run one write
 * transaction via performSuspending and hand the connection to a private helper.
 */
package database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import form.FormInput
import kotlin.reflect.KClass

class TextInputDao(__db: RoomDatabase) : TextInputDaoBase() {
  private val database: RoomDatabase = __db

  private val insertionAdapter: EntityInsertAdapter<FormInput.TextInput> = object :
      EntityInsertAdapter<FormInput.TextInput>() {
    override fun createQuery(): String {
      // OR IGNORE skips a row that breaks a key or uniqueness constraint, and the insert helpers
      // report -1 for it; the id is bound as text with no nullif step, so the caller must supply
      // it.
      return "INSERT OR IGNORE INTO `DatabaseTextInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(
      statement: SQLiteStatement,
      entity: FormInput.TextInput,
    ) {
      // Twelve placeholders follow the column list; parentSectionId, id and label are bound
      // without null checks, so the entity must carry them.
      statement.bindLong(1, entity.parentSectionId)
      statement.bindText(2, entity.id)
      statement.bindText(3, entity.label)
      if (entity.hintText == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, entity.hintText)
      }
      // required maps true to 1, false to 0 and null to NULL, so an unset flag stays distinct from
      // false.
      val _tmp: Int? = if (entity.required == null) null else if (entity.required) 1 else 0
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp.toLong())
      }
      // Each optional enum is written as its constant name, for example Singleline as
      // "Singleline", or as NULL when absent.
      if (entity.textInputType == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, textInputTypeToString(entity.textInputType))
      }
      if (entity.placeholder == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, entity.placeholder)
      }
      if (entity.prefixText == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, entity.prefixText)
      }
      // The Int limit is widened to Long for bindLong, so a limit of 500 is stored as the integer
      // 500.
      if (entity.maximumCharacterCount == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, entity.maximumCharacterCount.toLong())
      }
      if (entity.textContentType == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, textContentTypeToString(entity.textContentType))
      }
      if (entity.keyboardType == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, textKeyboardTypeToString(entity.keyboardType))
      }
      // inputType has no null check and goes through inputTypeToString, for example
      // Input.InputType.TextInput as "TextInput".
      statement.bindText(12, inputTypeToString(entity.inputType))
    }
  }

  private val deletionAdapter: EntityDeleteOrUpdateAdapter<FormInput.TextInput> = object :
      EntityDeleteOrUpdateAdapter<FormInput.TextInput>() {
    override fun createQuery(): String {
      return "DELETE FROM `DatabaseTextInput` WHERE `id` = ? AND `parentSectionId` = ?"
    }

    override fun bind(
      statement: SQLiteStatement,
      entity: FormInput.TextInput,
    ) {
      statement.bindText(1, entity.id)
      statement.bindLong(2, entity.parentSectionId)
    }
  }

  private val updateAdapter: EntityDeleteOrUpdateAdapter<FormInput.TextInput> = object :
      EntityDeleteOrUpdateAdapter<FormInput.TextInput>() {
    override fun createQuery(): String {
      // OR ABORT raises on a constraint violation and rolls back the enclosing transaction; the
      // WHERE clause needs both `id` and `parentSectionId` to match.
      return "UPDATE OR ABORT `DatabaseTextInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`textInputType` = ?,`placeholder` = ?,`prefixText` = ?,`maximumCharacterCount` = ?,`textContentType` = ?,`keyboardType` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"
    }

    override fun bind(
      statement: SQLiteStatement,
      entity: FormInput.TextInput,
    ) {
      statement.bindLong(1, entity.parentSectionId)
      statement.bindText(2, entity.id)
      statement.bindText(3, entity.label)
      if (entity.hintText == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, entity.hintText)
      }
      val _tmp: Int? = if (entity.required == null) null else if (entity.required) 1 else 0
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp.toLong())
      }
      if (entity.textInputType == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, textInputTypeToString(entity.textInputType))
      }
      if (entity.placeholder == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, entity.placeholder)
      }
      if (entity.prefixText == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, entity.prefixText)
      }
      if (entity.maximumCharacterCount == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, entity.maximumCharacterCount.toLong())
      }
      if (entity.textContentType == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, textContentTypeToString(entity.textContentType))
      }
      if (entity.keyboardType == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, textKeyboardTypeToString(entity.keyboardType))
      }
      statement.bindText(12, inputTypeToString(entity.inputType))
      // Slots 13 and 14 repeat the entity's own id and parentSectionId, so update rewrites the row
      // in place and cannot move it to another section or id; no match means 0 rows changed.
      statement.bindText(13, entity.id)
      statement.bindLong(14, entity.parentSectionId)
    }
  }

  /**
   * The mapping functions below use exhaustive when expressions with no else, so a new enum
   * constant fails compilation until it is given a string; a changed string applies only to rows
   * written afterwards.
   */
  private fun inputTypeToString(value: Input.InputType): String = run {
    when(value) {
      Input.InputType.SelectInput -> "SelectInput"
      Input.InputType.OptionPickerInput -> "OptionPickerInput"
      Input.InputType.DatePickerInput -> "DatePickerInput"
      Input.InputType.TextInput -> "TextInput"
    }
  }

  /**
   * Each content type is stored as text equal to its constant name, for example PostalCode as
   * "PostalCode".
   */
  private fun textContentTypeToString(value: Input.TextInput.TextContentType): String = run {
    when(value) {
      Input.TextInput.TextContentType.Name -> "Name"
      Input.TextInput.TextContentType.NamePrefix -> "NamePrefix"
      Input.TextInput.TextContentType.GivenName -> "GivenName"
      Input.TextInput.TextContentType.MiddleName -> "MiddleName"
      Input.TextInput.TextContentType.FamilyName -> "FamilyName"
      Input.TextInput.TextContentType.NameSuffix -> "NameSuffix"
      Input.TextInput.TextContentType.Nickname -> "Nickname"
      Input.TextInput.TextContentType.JobTitle -> "JobTitle"
      Input.TextInput.TextContentType.OrganizationName -> "OrganizationName"
      Input.TextInput.TextContentType.Location -> "Location"
      Input.TextInput.TextContentType.FullStreetAddress -> "FullStreetAddress"
      Input.TextInput.TextContentType.StreetAddressLine1 -> "StreetAddressLine1"
      Input.TextInput.TextContentType.StreetAddressLine2 -> "StreetAddressLine2"
      Input.TextInput.TextContentType.AddressCity -> "AddressCity"
      Input.TextInput.TextContentType.AddressState -> "AddressState"
      Input.TextInput.TextContentType.AddressCityAndState -> "AddressCityAndState"
      Input.TextInput.TextContentType.Sublocality -> "Sublocality"
      Input.TextInput.TextContentType.CountryName -> "CountryName"
      Input.TextInput.TextContentType.PostalCode -> "PostalCode"
      Input.TextInput.TextContentType.TelephoneNumber -> "TelephoneNumber"
      Input.TextInput.TextContentType.EmailAddress -> "EmailAddress"
      Input.TextInput.TextContentType.URL -> "URL"
      Input.TextInput.TextContentType.CreditCardNumber -> "CreditCardNumber"
      Input.TextInput.TextContentType.Username -> "Username"
      Input.TextInput.TextContentType.Password -> "Password"
      Input.TextInput.TextContentType.NewPassword -> "NewPassword"
      Input.TextInput.TextContentType.OneTimeCode -> "OneTimeCode"
    }
  }

  /**
   * Only two line modes exist, written as "Singleline" or "Multiline".
   */
  private fun textInputTypeToString(value: Input.TextInput.TextInputType): String = run {
    when(value) {
      Input.TextInput.TextInputType.Singleline -> "Singleline"
      Input.TextInput.TextInputType.Multiline -> "Multiline"
    }
  }

  /**
   * Some keyboard texts such as "URL" and "EmailAddress" equal content-type texts, but they go to
   * separate columns, so no clash arises.
   */
  private fun textKeyboardTypeToString(value: Input.TextInput.TextKeyboardType): String = run {
    when(value) {
      Input.TextInput.TextKeyboardType.Default -> "Default"
      Input.TextInput.TextKeyboardType.AsciiCapable -> "AsciiCapable"
      Input.TextInput.TextKeyboardType.NumbersAndPunctuation -> "NumbersAndPunctuation"
      Input.TextInput.TextKeyboardType.URL -> "URL"
      Input.TextInput.TextKeyboardType.NumberPad -> "NumberPad"
      Input.TextInput.TextKeyboardType.PhonePad -> "PhonePad"
      Input.TextInput.TextKeyboardType.NamePhonePad -> "NamePhonePad"
      Input.TextInput.TextKeyboardType.EmailAddress -> "EmailAddress"
      Input.TextInput.TextKeyboardType.DecimalPad -> "DecimalPad"
      Input.TextInput.TextKeyboardType.Twitter -> "Twitter"
      Input.TextInput.TextKeyboardType.WebSearch -> "WebSearch"
    }
  }

  /**
   * Returns SQLite's last inserted rowid rather than the text id, or -1 when OR IGNORE dropped the
   * row.
   */
  private fun insertSingle(entry: FormInput.TextInput, connection: SQLiteConnection): Long {
    return insertionAdapter.insertAndReturnId(connection, entry)
  }

  /**
   * Returns one rowid per entry in input order, with -1 for each ignored entry; an empty list
   * yields an empty list.
   */
  private fun insertAll(entries: List<FormInput.TextInput>, connection: SQLiteConnection): List<Long> {
    return insertionAdapter.insertAndReturnIdsList(connection, entries)
  }

  /**
   * Returns the count of rows changed by the keyed update.
   */
  private fun updateSingle(entry: FormInput.TextInput, connection: SQLiteConnection): Int {
    return updateAdapter.handle(connection, entry)
  }

  /**
   * The batch shares one transaction: ignored conflicts let it continue, but a thrown error rolls
   * back every row and propagates.
   */
  override suspend fun insertAll(entries: List<FormInput.TextInput>): List<Long> {
    return performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { conn -> insertAll(entries, conn) }
    )
  }

  /**
   * Runs the single insert in its own write transaction, suspending the caller until it completes.
   */
  override suspend fun insert(entry: FormInput.TextInput): Long {
    return performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { conn -> insertSingle(entry, conn) }
    )
  }

  /**
   * An OR ABORT failure surfaces here as an exception after the transaction rolls back.
   */
  override suspend fun update(entry: FormInput.TextInput): Int {
    return performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { conn -> updateSingle(entry, conn) }
    )
  }

  companion object {
    /**
     * Lists no converter classes because this class maps its enums and flags to columns itself.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
