/*
 * Wraps a SharedPreferences instance so that reads go straight to it. Every write goes through one
 * lazily created Editor that is kept and reused, and it commits right away unless the caller
 * passes commit false. Writes staged that way wait in the shared Editor until a later committing
 * call writes them along with its own change.
 */
package com.lorvirio.alarmmobilecore.android.database;

import android.content.SharedPreferences;

import java.util.Set;

public class BasePreferencesAdapter
{
	/*
	 * Small wrapper around SharedPreferences.
	 */
	private SharedPreferences.Editor mEditor;
	private SharedPreferences mSharedPreferences;

	/**
	 * Initialize this object with the SharedPreferences object you pass in.
	 *
	 * @param sharedPreferences SharedPreferences object.
	 */
	public BasePreferencesAdapter(SharedPreferences sharedPreferences)
	{
		mSharedPreferences = sharedPreferences;
	}

	/**
	 * Creates the internal SharedPreferences.Editor object if it doesn't exist yet.
	 */
	private void ensureEditor()
	{
		// The Editor is created on the first write and never reset, so each later edit, including
		// any uncommitted change, builds on the same instance.
		if (mEditor == null)
			mEditor = mSharedPreferences.edit();
	}

	/**
	 * Returns the key values in this SharedPreferences.
	 */
	public Set<String> getKeySet()
	{
		// Keys of every stored entry, whatever type its value has.
		return mSharedPreferences.getAll().keySet();
	}

	public void putString(String key, String value)
	{
		// Delegates with commit true, so the value is written synchronously before this returns.
		putString(key, value, true);
	}

	public void putString(String key, String value, boolean commit)
	{
		ensureEditor();
		mEditor.putString(key, value);

		// With commit false the value is only staged in the Editor, and getString keeps returning
		// the old value until some later call commits.
		if (commit)
			mEditor.commit();
	}

	public String getString(String key, String defaultValue)
	{
		return mSharedPreferences.getString(key, defaultValue);
	}

	public void putLong(String key, long value)
	{
		putLong(key, value, true);
	}

	public void putLong(String key, long value, boolean commit)
	{
		ensureEditor();
		mEditor.putLong(key, value);

		if (commit)
			mEditor.commit();
	}

	public long getLong(String key, long defaultValue)
	{
		return mSharedPreferences.getLong(key, defaultValue);
	}

	public void putInt(String key, int value)
	{
		putInt(key, value, true);
	}

	public void putInt(String key, int value, boolean commit)
	{
		ensureEditor();
		mEditor.putInt(key, value);

		if (commit)
			mEditor.commit();
	}

	public int getInt(String key, int defaultValue)
	{
		return mSharedPreferences.getInt(key, defaultValue);
	}

	public void putStringSet(String key, Set<String> values)
	{
		putStringSet(key, values, true);
	}

	public void putStringSet(String key, Set<String> values, boolean commit)
	{
		ensureEditor();
		mEditor.putStringSet(key, values);

		if (commit)
			mEditor.commit();
	}

	public Set<String> getStringSet(String key, Set<String> defaultValues)
	{
		return mSharedPreferences.getStringSet(key, defaultValues);
	}

	public void putBoolean(String key, boolean value)
	{
		putBoolean(key, value, true);
	}

	public void putBoolean(String key, boolean value, boolean commit)
	{
		ensureEditor();
		mEditor.putBoolean(key, value);

		if (commit)
			mEditor.commit();
	}

	public boolean getBoolean(String key, boolean defaultValue)
	{
		return mSharedPreferences.getBoolean(key, defaultValue);
	}

	public void remove(String key)
	{
		ensureEditor();
		mEditor.remove(key);
		// remove and clear always commit, which also writes any values staged earlier with commit
		// false.
		mEditor.commit();
	}

	protected void clear()
	{
		ensureEditor();
		mEditor.clear();
		mEditor.commit();
	}
}
