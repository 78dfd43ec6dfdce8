/*
 * Base for a screen's set of choices. Subclasses supply the title, message, icon, colour, key and
 * button list, while this class holds the shared presenter, button view and listener. A selection
 * made through selectOption is forwarded to the listener.
 */
package alarm.verification;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelContent;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.view.FeatureScreenWithButtonsView;

import java.util.ArrayList;

public abstract class CynoRelOptions {

	public interface OptionListener {
		void onOptionSelected(int option);
	}
	
	/**
	 * Option is an inner class, so each instance needs an enclosing CynoRelOptions. No getter
	 * exists here for value.
	 */
	public class Option {
		private final String label;
		private final int value;
		
		public Option(String label, int value) {
			super();
			this.label = label;
			this.value = value;
		}
		
		public String getLabel() {
			return label;
		}
	}
	
	/**
	 * Protected so subclasses read these directly, as AlarmCancelOptions does with the presenter
	 * in each getter.
	 */
	protected OptionListener listener;
	protected FeatureScreenWithButtonsView buttonsView;
	protected CynoRelContent presenter;
	
	public CynoRelOptions(CynoRelContent presenter, FeatureScreenWithButtonsView buttonsView, OptionListener listener) {
		super();
		this.presenter = presenter;
		this.buttonsView = buttonsView;
		this.listener = listener;
	}
	
	/**
	 * Passes the chosen value straight through; a null listener given to the constructor makes
	 * this throw NullPointerException.
	 */
	public void selectOption(int option) {
		listener.onOptionSelected(option);
	}
	
	public abstract ArrayList<Option> buildOptions();
	public abstract CharSequence getTitle();
	public abstract CharSequence getMessage();
	public abstract int getIconRes();
	public abstract int getColorRes();
	public abstract String getKey();

}
