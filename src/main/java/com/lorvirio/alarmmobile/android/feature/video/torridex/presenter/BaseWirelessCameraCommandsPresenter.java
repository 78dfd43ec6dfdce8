/*
 * Builds the requests sent to a wireless camera during installation. A subclass supplies each
 * command record, the connection check and the base URL. This class fills payload wildcards from a
 * replacement source and joins base URL, IP, port and command URI into one address. The
 * replacement source, the installation listener and the result callback all come from the one
 * CommandHelperWrapper given to the constructor. Wildcards are keyed by integer, and the same key
 * finds the value in the replacement map.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.jallenix.wizard.CommandHelperWrapper;
import app.model4.IntStringMap;
import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;

import java.util.List;
import java.util.Map;

public abstract class BaseWirelessCameraCommandsPresenter {

	protected List<WirelessJalleNixCommand> commands;
	/**
	 * Maps a key to a bare wildcard name. replaceWildcards wraps the name and looks up the same
	 * key in the replacement source.
	 */
	protected Map<Integer, String> wildcards;
	protected ReplacementSource replacementSource;
	protected InstallationListener listener;
	protected ResultCallback callback;

	/**
	 * Read only by buildCommandUrl, which takes the IP and port from it.
	 */
	private final PotentialConnectionInfo potentialConnection;

	public BaseWirelessCameraCommandsPresenter(List<WirelessJalleNixCommand> commands, Map<Integer, String> wildcards, CommandHelperWrapper wrapper,
			PotentialConnectionInfo connectionInfo) {
		this.commands = commands;
		this.wildcards = wildcards;
		this.replacementSource = wrapper.getProvisioner();
		this.listener = wrapper.getCommandListener();
		this.callback = wrapper.getPingListener();
		potentialConnection = connectionInfo;
	}

	private String wrapWildcard(String wildcard) {
		// For a name such as ip, the token searched for in the payload is $*ip*$.
		return "$*" + wildcard + "*$";
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	protected void onStart() {

	}

	protected abstract CommandRecord buildCommand(int i);
	protected abstract boolean checkConnection(boolean isOnCameraAP, PotentialConnectionInfo connection);
	protected abstract String getBaseUrl();

	/**
	 * Replaces any found wildcards in the payload with values from the replacement source
	 * */
	protected String replaceWildcards(String payload) {
		// A null payload yields an empty string rather than null, so callers always get a string
		// to send.
		if (payload == null) {
			return "";
		}
		String newPayload = payload;
		IntStringMap replacements = replacementSource.getReplacements();

		// When the source has no replacement map, the payload is returned unchanged with its
		// tokens still in it.
		if (replacements != null) {
			for (Integer key : wildcards.keySet()) {
				String wildcard = wrapWildcard(wildcards.get(key));
				// Only tokens present in the payload are looked up. A key with no value logs an
				// error and the token is replaced by an empty string, so it is removed.
				if (newPayload.contains(wildcard)) {
					String replacement = replacements.get(key);
					if (replacement == null) {
						Logger2.logError("no replacement value found for the wildcard: " + wildcard + ", to replace in the payload");
						replacement = "";
					}
					// String.replace swaps every occurrence. For example, "a=$*ip*$&b=$*ip*$" with
					// value 10 becomes "a=10&b=10".
					newPayload = newPayload.replace(wildcard, replacement);
				}
			}
		}

		return newPayload;
	}


	protected String buildCommandUrl(final WirelessJalleNixCommand command) {
		return  getBaseUrl() + potentialConnection.getIp() + ":" + potentialConnection.getPort() + command.getUri();
	}

	public interface ResultCallback {
		void onResult(Boolean hasPassed);
	}

	public interface ReplacementSource {
		IntStringMap getReplacements();
	}

	public interface InstallationListener {

		void onCameraAdded(String dealerCameraId);

		void onComplete();
		void onCommandReady(CommandRecord command);

		void onMessage(String message);
		void onStatusChanged(String statusMessage);

		void onSuccess();
		void onError(String errorMessage);
	}
	/**
	 * Immutable description of one command: its id, name and whether it is required.
	 */
	public static class CommandRecord {
		private final int id;
		private final String name;
		private final boolean required;

		public CommandRecord(int id, String name, boolean required) {
			this.id = id;
			this.name = name;
			this.required = required;
		}

		public int getId() { return id; }
		public String getName() {
			return name;
		}
		public boolean isRequired() {
			return required;
		}
	}

}
